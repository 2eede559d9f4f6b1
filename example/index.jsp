<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Example</title></head>
<body>
<h1>Example web application</h1>
<ul>
  <li><a href="login.do">Log in</a></li>
  <li><a href="hello.do">Hello (needs a login)</a></li>
  <li><a href="hello.vm">A Velocity page</a></li>
  <li><a href="work.do">Validation image and web logger (needs a login)</a></li>
</ul>
</body></html>
