<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/file" prefix="file" %>
<html><head><title>Files</title></head>
<body>
<ul>
<file:filelist id="f" basePath="grid/files">
  <li><file:fileico name="f"/> <span class="name">${f.name}</span> <file:filesize name="f"/> <file:filedate name="f"/></li>
</file:filelist>
</ul>
</body></html>
