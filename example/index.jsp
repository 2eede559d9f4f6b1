<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Example</title></head>
<body>
<h1>Example web application</h1>
<ul>
  <li><a href="login.do">Log in</a></li>
  <li><a href="hello.do">Hello (needs a login)</a></li>
  <li><a href="hello.vm">A Velocity page</a></li>
  <li><a href="ajax.jsp">Ajax functions</a></li>
  <li><a href="menu/index.jsp?menu=dataset">Menus and trees</a> (dataset, <a href="menu/index.jsp?menu=event">event</a>, <a href="menu/index.jsp?menu=jdbc&amp;root=0">jdbc</a>)</li>
  <li><a href="grid.do">Data grid</a>, <a href="grid/paged.do">paged grid</a>, <a href="grid/tabs.jsp">tabs</a>, <a href="grid/files.jsp">file list</a>, <a href="grid/warn.do">message dialog</a></li>
  <li><a href="work.do">Validation image and web logger (needs a login)</a></li>
  <li><a href="template.do?name=Bob&amp;q=x">Templates and value expressions</a></li>
  <li><a href="tags.do?who=bob">Page tags</a>, <a href="tags/form.do">form and field tags</a>, <a href="tags/dyna.do">dynaform</a></li>
</ul>
</body></html>
