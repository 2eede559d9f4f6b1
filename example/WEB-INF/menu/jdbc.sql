-- The table and rows of jdbc.menu.xml: mariadb example < example/WEB-INF/menu/jdbc.sql (run again, it gives the same rows).
CREATE TABLE IF NOT EXISTS menu_item (id VARCHAR(20) PRIMARY KEY, parent_id VARCHAR(20), title VARCHAR(50), kids INT, url VARCHAR(100));
START TRANSACTION;
DELETE FROM menu_item;
INSERT INTO menu_item VALUES ('a', '0', 'Sales', 1, NULL), ('a1', 'a', 'Orders', 0, '/orders.do'), ('b', '0', 'Stock', 0, '/stock.do');
COMMIT;
