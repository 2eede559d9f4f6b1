// 菜单: Menu(变量, 根, 宽度), 节点按parentId组成嵌套的列表, 样式见style/Menu_Office2003.css
function MenuNode() { $node(this, arguments); }
function Menu(v) { this.v = v; this.n = []; }
Menu.prototype.css = 'Menu';
Menu.prototype.addNode = function (n) { this.n.push(n); };
Menu.prototype.toHtml = function () {
	var m = {}, l = this.n, i, n, p, u;
	document.write('<ul id="' + this.v + '" class="' + this.css + '"></ul>');
	u = document.getElementById(this.v);
	for (i = 0; i < l.length; i++) {
		n = l[i];
		m[n.id] = n;
		n.li = document.createElement('li');
		n.li.appendChild($a(n));
	}
	for (i = 0; i < l.length; i++) {
		p = m[l[i].pid];
		(p ? p.ul || (p.ul = p.li.appendChild(document.createElement('ul'))) : u).appendChild(l[i].li);
	}
};
// 右键菜单: show(事件, 节点)显示于鼠标处, 点击页面后隐藏
function PopupMenu(v) { Menu.call(this, v); }
PopupMenu.prototype = Object.create(Menu.prototype);
PopupMenu.prototype.css = 'Menu PopupMenu';
PopupMenu.prototype.show = function (e, n) {
	var u = document.getElementById(this.v);
	this.node = n;
	u.style.left = e.pageX + 'px';
	u.style.top = e.pageY + 'px';
	u.style.display = 'block';
	document.addEventListener('click', function () { u.style.display = ''; }, {once: true});
};
