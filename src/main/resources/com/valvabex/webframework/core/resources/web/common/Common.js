// 公共脚本: 标签生成的页面脚本所调用的函数
var win = {ContextPath: '', msg: {}};
// 未引入MessageDialog.js时的消息框
'info warn error stop question'.replace(/\w+/g, function (k) {
	win.msg[k] = function (t, m) { alert(m || t); };
});
// 打开窗口: 名称, 地址, 宽, 高, 可调大小, 滚动条
win.open = function (n, u, w, h, r, s) {
	window.open(u || '', n, 'width=' + w + ',height=' + h + ',resizable=' + (r ? 1 : 0) + ',scrollbars=' + (s ? 1 : 0));
};
function $url(u) { return u.charAt(0) == '/' ? win.ContextPath + u : u; }
function $get(u, f) {
	var x = new XMLHttpRequest();
	x.open('GET', win.ContextPath + u);
	x.onload = function () { f(x); };
	x.send();
}
// 提交表单: 地址, 表单, 验证, 目标[, 对话框, 宽, 高, 可调大小, 滚动条]
function $action(u, f, v, t, d, w, h, r, s) {
	if (v) {
		v = eval(v);
		if (v.validate ? !v.validate() : !v) return;
	}
	if (d) win.open(t, '', w, h, r, s);
	f.setAttribute('action', u);
	f.setAttribute('target', t || '_self');
	f.submit();
}
// 设置名为n的控件的值, 返回其表单
function $set(n, v) {
	var e = document.getElementsByName(n)[0];
	e.value = v;
	return e.form;
}
function $page(g, n) { $set(g + '_current', n).submit(); }
function $sort(g, f) {
	var s = document.getElementsByName(g + '_sort')[0], o = s.form[g + '_order'];
	o.value = s.value == f && o.value == 'asc' ? 'desc' : 'asc';
	$set(g + '_sort', f).submit();
}
// 名称与值以$分隔, s为真时提交
function $vs(n, v, s) {
	n = n.split('$');
	v = v.split('$');
	for (var i = 0, f; i < n.length; i++) f = $set(n[i], v[i]);
	if (s) f.submit();
}
var Check = {
	All: function (n, c, h) {
		var l = document.getElementsByName(n);
		for (var i = 0; i < l.length; i++) {
			if (l[i].checked != c.checked) {
				l[i].checked = c.checked;
				if (h) h(l[i]);
			}
		}
	},
	CacheAll: function (n, c, h) {
		Check.All(n, c, function (e) { Check.Cache(e, h); });
	},
	Radio: function (c, h) {
		var l = document.getElementsByName(c.name);
		for (var i = 0; i < l.length; i++) if (l[i] != c) l[i].checked = false;
		if (h) h(c);
	},
	// 选中的值以逗号分隔, 存于全选框之后的隐藏域
	Cache: function (c, h) {
		var e = c.closest('table').querySelector('input[onclick^="Check.CacheAll"]+input'),
			a = e.value ? e.value.split(',') : [], i = a.indexOf(c.value);
		if (c.checked && i < 0) a.push(c.value);
		if (!c.checked && i >= 0) a.splice(i, 1);
		e.value = a.join(',');
		if (h) h(c);
	},
	Mult: function (c, h) { if (h) h(c); },
	// 同名复选框至多s个选中: 点选后多出的其它选中框取消
	Segment: function (c, s) {
		var l = document.getElementsByName(c.name), n = c.checked ? 1 : 0;
		for (var i = 0; i < l.length; i++) if (l[i] != c && l[i].checked && ++n > s) l[i].checked = false;
	}
};
var CloseHandler = {bind: function (h) { window.onbeforeunload = h; }};
function PageReload(t) { this.target = t; }
PageReload.prototype.reload = function () { this.target.location.reload(); };
// 菜单与树的节点参数: id,parentId,rule,title,image,action,target,childcount,discription,unwrap
function $node(n, a) {
	var k = 'id pid rule title image action target count disc unwrap'.split(' ');
	for (var i = 0; i < k.length; i++) n[k[i]] = a[i];
}
function $a(n) {
	var a = document.createElement('a');
	if (n.image) a.appendChild(document.createElement('img')).src = $url(n.image);
	a.appendChild(document.createTextNode(n.title || ''));
	if (n.action) a.href = $url(n.action);
	if (n.target) a.target = n.target;
	if (n.disc) a.title = n.disc;
	return a;
}
