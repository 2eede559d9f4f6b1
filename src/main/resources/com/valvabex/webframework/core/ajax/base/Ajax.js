/*
 * Ajax: the client side of the server functions (ajax.Function).
 * The script of a function type (/services/ajax.do?type=..&id=..) builds a FunctionContext of
 * AjaxFunctions; a call posts <function type name><parameter>..</parameter></function> as text/xml
 * to /services/ajax/event.do and evaluates the answer, which calls the server's Callback.<name>.
 * Type codes: 0 Session/Callback (given by the server, no page argument), 1 form, 2 control, 3 value.
 */
var Callback = {};

function FunctionContext(type) {
	this.type = type;
	this.functions = {};
}
FunctionContext.prototype.add = function (fun) {
	fun.type = this.type;
	this.functions[fun.name] = fun;
};
FunctionContext.prototype.items = function (name) {
	return this.functions[name];
};

function AjaxFunction(name, typeCodes) {
	this.name = name;
	this.typeCodes = typeCodes;
}
AjaxFunction.URL = '/services/ajax/event.do';
AjaxFunction.xml = function (text) {
	return String(text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;');
};
// a form: an HTML form (its named, enabled, checked fields) or an object whose properties hold a value or an array
AjaxFunction.properties = function (form, sb) {
	var values = {}, names = [], i, j, n, el;
	function put(name, value) {
		if (!values[name]) { values[name] = []; names.push(name); }
		values[name].push(value);
	}
	if (form && form.elements) {
		for (i = 0; i < form.elements.length; i++) {
			el = form.elements[i];
			if (!el.name || el.disabled || ((el.type == 'checkbox' || el.type == 'radio') && !el.checked)) continue;
			if (el.type == 'select-multiple') {
				for (j = 0; j < el.options.length; j++) if (el.options[j].selected) put(el.name, el.options[j].value);
			} else put(el.name, el.value);
		}
	} else if (form) {
		for (n in form) {
			if (form[n] == null) continue;
			el = [].concat(form[n]);
			for (j = 0; j < el.length; j++) put(n, el[j]);
		}
	}
	for (i = 0; i < names.length; i++) {
		sb.push('<property name="', AjaxFunction.xml(names[i]), '">');
		for (j = 0; j < values[names[i]].length; j++) sb.push('<value>', AjaxFunction.xml(values[names[i]][j]), '</value>');
		sb.push('</property>');
	}
};
AjaxFunction.prototype.execute = function (args) {
	var sb = ['<function type="', AjaxFunction.xml(this.type), '" name="', AjaxFunction.xml(this.name), '">'];
	for (var i = 0, a = 0; i < this.typeCodes.length; i++) {
		var code = this.typeCodes[i], arg = code == 0 ? null : args[a++];
		sb.push('<parameter>');
		if (code == 3 && arg != null) sb.push('<value>', AjaxFunction.xml(arg), '</value>');
		if (code == 1) AjaxFunction.properties(arg, sb);
		sb.push('</parameter>');
	}
	sb.push('</function>');
	var xhr = new XMLHttpRequest();
	xhr.open('POST', ((window.win && win.ContextPath) || '') + AjaxFunction.URL, true);
	xhr.setRequestHeader('Content-Type', 'text/xml; charset=UTF-8');
	xhr.onreadystatechange = function () {
		if (xhr.readyState == 4 && xhr.status == 200 && xhr.responseText) eval(xhr.responseText);
	};
	xhr.send(sb.join(''));
};
