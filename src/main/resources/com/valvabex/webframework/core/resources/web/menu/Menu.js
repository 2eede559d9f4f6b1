// 菜单: Menu(变量, 根, 宽度), 节点按parentId组成嵌套的列表, 顶层为parentId等于根的节点, 样式见style/Menu_Office2003.css
function MenuNode() { $node(this, arguments); }
function Menu(v, r) { this.v = v; this.r = r; this.n = []; }
Menu.prototype.css = 'Menu';
Menu.prototype.addNode = function (n) { this.n.push(n); };
Menu.prototype.toHtml = function () {
	var k = {}, l = this.n, i;
	document.write('<ul id="' + this.v + '" class="' + this.css + '"></ul>');
	for (i = 0; i < l.length; i++) (k[l[i].pid] = k[l[i].pid] || []).push(l[i]);
	this.add(document.getElementById(this.v), k, this.r);
};
// 父节点为p的节点加入列表u, 父节点未显示的节点不显示; unwrap的节点不显示, 其子节点提升一级
Menu.prototype.add = function (u, k, p) {
	var l = k[p] || [], i, li, c;
	for (i = 0; i < l.length; i++) {
		if (l[i].unwrap) {
			this.add(u, k, l[i].id);
			continue;
		}
		li = u.appendChild(document.createElement('li'));
		li.appendChild($a(l[i]));
		this.add(c = document.createElement('ul'), k, l[i].id);
		if (c.firstChild) li.appendChild(c);
	}
};
// 右键菜单: show(事件, 节点)显示于鼠标处, 点击页面后隐藏
function PopupMenu(v, r) { Menu.call(this, v, r); }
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
