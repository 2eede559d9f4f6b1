// 消息框: 记下MessageDialogImpl写出的调用, toHTML()时显示; 之后(如Ajax出错时)的消息即时显示
function MessageDialogAlert() { this.l = []; }
MessageDialogAlert.prototype = {
	add: function (k, t, m) { this.l.push([t || k, m]); if (this.d) this.d.remove(), this.toHTML(); },
	info: function (m) { this.add('Info', 0, m); },
	warn: function (m) { this.add('Warning', 0, m); },
	error: function (m) { this.add('Error', 0, m); },
	stop: function (t, m) { this.add('Stop', t, m); },
	// 确认后转到地址a
	question: function (t, m, a) { this.q = a || ''; this.add('Question', t, m); },
	close: function () { this.c = 1; },
	toHTML: function () {
		var d = this.d = document.createElement('div'), i, p;
		if (!this.l.length) return this.c && window.close();
		d.style.cssText = 'position:fixed;top:30%;left:35%;z-index:99;background:#fff;border:1px solid #888;padding:8px';
		for (i = 0; i < this.l.length; i++) {
			p = d.appendChild(document.createElement('p'));
			p.appendChild(document.createElement('b')).textContent = this.l[i][0];
			p.appendChild(document.createElement('div')).textContent = this.l[i][1];
		}
		d.appendChild(document.createElement('button')).textContent = 'OK';
		d.lastChild.onclick = function () { win.msg.hide(1); };
		if (this.q != null) {
			d.appendChild(document.createElement('button')).textContent = 'Cancel';
			d.lastChild.onclick = function () { win.msg.hide(); };
		}
		(document.body || document.documentElement).appendChild(d);
	},
	hide: function (ok) {
		this.d.remove();
		this.l = [];
		if (ok && this.q) location.href = this.q;
		if (this.c) window.close();
		this.q = null;
	}
};
