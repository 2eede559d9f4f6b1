// 树: WebTree(变量, 根标题, 根图片, 根, 右键菜单, 延迟加载, 菜单名), 延迟加载的子节点取自/services/menu.do
function TreeNode() { $node(this, arguments); this.k = []; }
function WebTree(v, t, i, r, c, l, m) {
	this.v = v; this.root = {title: t, image: i, id: r, k: []}; this.c = c; this.l = l; this.m = m; this.n = [];
}
WebTree.prototype.addNode = function (n) { this.n.push(n); };
// 父节点为根的节点(延迟加载时全部节点)在顶层, 父节点不在列表中的节点不显示
WebTree.prototype.toHtml = function () {
	var m = {}, l = this.n, i, p, e;
	for (i = 0; i < l.length; i++) m[l[i].id] = l[i];
	m[this.root.id] = this.root;
	for (i = 0; i < l.length; i++) {
		p = this.l ? this.root : m[l[i].pid];
		if (p) p.k.push(l[i]);
	}
	document.write('<div id="' + this.v + '_tree"></div>');
	e = document.getElementById(this.v + '_tree');
	if (this.root.title) e.appendChild(this.item(this.root));
	else this.add(e, this.root.k);
};
// 节点加入容器c; unwrap的节点不显示, 其子节点提升一级
WebTree.prototype.add = function (c, l) {
	for (var i = 0; i < l.length; i++) {
		if (!l[i].unwrap) c.appendChild(this.item(l[i]));
		else if (this.l && l[i].count > 0) this.load(c.appendChild(document.createElement('div')), l[i]);
		else this.add(c, l[i].k);
	}
};
// 延迟加载: 子节点取自/services/menu.do
WebTree.prototype.load = function (c, n) {
	var t = this;
	$get('/services/menu.do?menu=' + encodeURIComponent(t.m) + '&id=' + encodeURIComponent(n.id), function (x) {
		t.add(c, eval(x.responseText || '[]'));
	});
};
WebTree.prototype.item = function (n) {
	var t = this, d = document.createElement('div'), s = d.appendChild(document.createElement('span')),
		a = d.appendChild($a(n)), c = d.appendChild(document.createElement('div'));
	c.style.marginLeft = '16px';
	t.add(c, n.k);
	s.style.cursor = 'pointer';
	s.onclick = function (o) {
		o = c.style.display == 'none';
		c.style.display = o ? '' : 'none';
		s.textContent = o ? '- ' : '+ ';
		if (o && t.l && n.count > 0 && !c.firstChild) t.load(c, n);
	};
	if (n.k.length || n.count > 0) {
		c.style.display = 'none';
		if (n == t.root) s.onclick(); else s.textContent = '+ ';
	}
	a.oncontextmenu = function (e) {
		if (t.c) {
			t.c.show(e, n);
			return false;
		}
	};
	return d;
};
