// 日期选择: show(输入框, 模式 date|time, 颜色), hidden()
win.datetime = {
	show: function (i, m, c) {
		var t = this, d = t.d, r = i.getBoundingClientRect(),
			v = /(\d+)-(\d+)-(\d+)/.exec(i.value), now = new Date();
		if (!d) {
			d = t.d = document.body.appendChild(document.createElement('div'));
			d.style.cssText = 'position:absolute;background:#fff;border:1px solid #888;padding:2px;font:12px sans-serif';
			// 点击选择框不使输入框失去焦点
			d.onmousedown = function (e) { if (e.target.tagName != 'INPUT') e.preventDefault(); };
			d.addEventListener('focusout', function () { t.hidden(); });
		}
		t.i = i; t.m = m || 'date'; t.c = c || 'red';
		t.y = v ? +v[1] : now.getFullYear();
		t.n = v ? v[2] - 1 : now.getMonth();
		t.day = v ? +v[3] : 0;
		t.time = (/\d+:\d+(:\d+)?/.exec(i.value) || ['00:00:00'])[0];
		d.style.left = r.left + scrollX + 'px';
		d.style.top = r.bottom + scrollY + 'px';
		d.style.display = '';
		t.draw(0);
	},
	draw: function (k) {
		var t = this, f = new Date(t.y, t.n + k, 1), h = '', i, n;
		t.y = f.getFullYear(); t.n = f.getMonth();
		if (t.m.indexOf('date') >= 0 || t.m.indexOf('time') < 0) {
			n = new Date(t.y, t.n + 1, 0).getDate();
			h = '<a href="#" onclick="win.datetime.draw(-1);return false">&lt;</a> ' + t.y + '-' + (t.n + 1)
				+ ' <a href="#" onclick="win.datetime.draw(1);return false">&gt;</a><br>';
			for (i = 0; i < f.getDay(); i++) h += '<span style="display:inline-block;width:2em"></span>';
			for (i = 1; i <= n; i++) {
				h += '<a href="#" onclick="win.datetime.pick(' + i + ');return false" style="display:inline-block;width:2em'
					+ (i == t.day ? ';color:' + t.c : '') + '">' + i + '</a>' + ((f.getDay() + i) % 7 ? '' : '<br>');
			}
		}
		if (t.m.indexOf('time') >= 0) h += '<br><input size="8" value="' + t.time + '"> <a href="#" onclick="win.datetime.pick(0);return false">OK</a>';
		t.d.innerHTML = h;
	},
	pick: function (k) {
		var t = this, p = function (x) { return x < 10 ? '0' + x : x; }, s = [], e = t.d.querySelector('input');
		if (k || t.day) s.push(t.y + '-' + p(t.n + 1) + '-' + p(k || t.day));
		if (e) s.push(e.value);
		t.i.value = s.join(' ');
		// 空值的输入框名为 属性名__date, 选了日期后才以属性名提交
		t.i.name = t.i.name.replace(/__date$/, '');
		t.d.style.display = 'none';
	},
	hidden: function () {
		var d = this.d;
		setTimeout(function () { if (d && !d.contains(document.activeElement)) d.style.display = 'none'; }, 200);
	}
};
