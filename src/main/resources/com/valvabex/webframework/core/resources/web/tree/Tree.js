// 树: WebTree(变量, 根标题, 根图片, 根, 右键菜单, 延迟加载, 菜单名), 延迟加载的子节点取自/services/menu.do
function TreeNode() { $node(this, arguments); this.k = []; }
function WebTree(v, t, i, r, c, l, m) {
	this.v = v; this.root = {title: t, image: i, id: r, k: [], unwrap: true}; this.c = c; this.l = l; this.m = m; this.n = [];
}
WebTree.prototype.addNode = function (n) { this.n.push(n); };
WebTree.prototype.toHtml = function () {
	var m = {}, l = this.n, i, p, e;
	for (i = 0; i < l.length; i++) m[l[i].id] = l[i];
	for (i = 0; i < l.length; i++) (m[l[i].pid] || this.root).k.push(l[i]);
	document.write('<div id="' + this.v + '_tree"></div>');
	e = document.getElementById(this.v + '_tree');
	if (this.root.title) e.appendChild(this.item(this.root));
	else for (i = 0; i < this.root.k.length; i++) e.appendChild(this.item(this.root.k[i]));
};
WebTree.prototype.item = function (n) {
	var t = this, d = document.createElement('div'), s = d.appendChild(document.createElement('span')),
		a = d.appendChild($a(n)), c = d.appendChild(document.createElement('div')), i;
	c.style.marginLeft = '16px';
	for (i = 0; i < n.k.length; i++) c.appendChild(t.item(n.k[i]));
	s.style.cursor = 'pointer';
	s.onclick = function (o) {
		o = c.style.display == 'none';
		c.style.display = o ? '' : 'none';
		s.textContent = o ? '- ' : '+ ';
		if (o && t.l && n.count > 0 && !c.firstChild) {
			$get('/services/menu.do?menu=' + t.m + '&id=' + n.id, function (x) {
				var l = eval(x.responseText || '[]');
				for (i = 0; i < l.length; i++) c.appendChild(t.item(l[i]));
			});
		}
	};
	if (n.k.length || n.count > 0) {
		c.style.display = 'none';
		if (n.unwrap) s.onclick(); else s.textContent = '+ ';
	}
	a.oncontextmenu = function (e) {
		if (t.c) {
			t.c.show(e, n);
			return false;
		}
	};
	return d;
};
