// 客户端验证: 控件名, 信息元素id, 信息, 必填, 扩展验证函数名, 规则(ValidateRegulation的名称或正则表达式)
function Validate(n, id, m, r, v, g) {
	this.n = n; this.id = id; this.m = m; this.r = r; this.v = v; this.g = g;
}
Validate.R = {
	MAIL: /^[\w.+-]+@[\w-]+(\.[\w-]+)+$/, NUMBER: /^\d+$/, IP: /^(\d{1,3}\.){3}\d{1,3}$/,
	PHONE: /^[\d+()\- ]{5,20}$/, INTEGER: /^[-+]?\d+$/, DOUBLE: /^[-+]?\d+(\.\d+)?$/,
	ENGLISH: /^[A-Za-z ]+$/, CHINESE: /^[\u4e00-\u9fa5]+$/, IDCARD: /^\d{15}(\d{2}[\dxX])?$/,
	DATE: /^\d{4}-\d{1,2}-\d{1,2}$/, TIME: /^\d{1,2}:\d{1,2}(:\d{1,2})?$/,
	TIMESTAMP: /^\d{4}-\d{1,2}-\d{1,2} \d{1,2}:\d{1,2}(:\d{1,2}(\.\d+)?)?$/
};
Validate.prototype.value = function (e) { return e.value; };
Validate.prototype.validate = function (f) {
	var e = f.elements[this.n], s = this.value(e), o = document.getElementById(this.id),
		ok = s ? !this.g || (Validate.R[this.g] || new RegExp(this.g)).test(s) : !this.r;
	if (ok && this.v) ok = window[this.v](e) !== false;
	if (o) {
		if (o.t == null) o.t = o.textContent;
		o.textContent = ok ? o.t : this.m;
	}
	return ok;
};
// 单选或多选: 至少选中一项
function RadioValidate(n, id, m, v, mult) { Validate.call(this, n, id, m, true, v); }
RadioValidate.prototype = Object.create(Validate.prototype);
RadioValidate.prototype.value = function (e) {
	for (var l = e.length ? e : [e], i = 0; i < l.length; i++) if (l[i].checked) return 'on';
	return '';
};
// 表单的验证组, 提交时验证
function ValidateGroup(f) {
	var t = this;
	this.f = f; this.l = [];
	document.forms[f].addEventListener('submit', function (e) { if (!t.validate()) e.preventDefault(); });
}
ValidateGroup.prototype.add = function (v) { this.l.push(v); };
ValidateGroup.prototype.validate = function () {
	for (var i = 0, ok = true; i < this.l.length; i++) ok = this.l[i].validate(document.forms[this.f]) && ok;
	return ok;
};
