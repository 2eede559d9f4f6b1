// 上传进度: 表单提交时带上$uploadid, 并轮询/services/upload.do
function UploadProcess(n) { this.n = n; }
UploadProcess.prototype.bindEvent = function (f) {
	var t = this;
	document.forms[f].addEventListener('submit', function () {
		var a = this.getAttribute('action');
		this.setAttribute('action', a + (a.indexOf('?') < 0 ? '?' : '&') + '$uploadid=' + t.n);
		setInterval(function () { t.poll(); }, 1000);
	});
};
UploadProcess.prototype.toHtml = function () {
	document.write('<div id="upload_' + this.n + '"></div>');
};
UploadProcess.prototype.poll = function () {
	var n = this.n;
	$get('/services/upload.do?name=' + n, function (x) {
		var u = x.responseXML, v = function (k) { return u.getElementsByTagName(k)[0].getAttribute('value'); };
		if (u && !u.getElementsByTagName('null').length) {
			document.getElementById('upload_' + n).textContent = v('file-name') + ': ' + v('complete-percent') + '%, '
				+ v('upload-size') + '/' + v('total-size') + 'M, ' + v('upload-speed') + 'KB/s, ' + v('remain-time');
		}
	});
};
