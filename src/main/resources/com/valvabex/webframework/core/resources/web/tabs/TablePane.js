// 选项卡: 由各页(id为<pane>_tabs_body_<n>)的title生成页签, 点击页签显示该页
function TablePane(id) {
	var n = document.getElementById(id + '_tabs_nav'), i, d, a;
	this.id = id;
	for (i = 0; (d = document.getElementById(id + '_tabs_body_' + i)); i++) {
		a = n.appendChild(document.createElement('a'));
		a.href = '#';
		a.style.marginRight = '1em';
		a.textContent = d.title;
		d.removeAttribute('title');
		a.onclick = this.show.bind(this, i);
	}
	this.show(0);
}
TablePane.prototype.show = function (k) {
	var l = document.getElementById(this.id + '_tabs_nav').children, i;
	for (i = 0; i < l.length; i++) {
		l[i].style.fontWeight = i == k ? 'bold' : '';
		document.getElementById(this.id + '_tabs_body_' + i).style.display = i == k ? 'block' : 'none';
	}
	return false;
};
