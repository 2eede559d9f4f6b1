<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Hello</title></head>
<body>
<h1>Hello <%= request.getAttribute("greeting") == null ? "" : request.getAttribute("greeting") %></h1>
<form action="hello/greet.do" method="post">
  <input type="text" name="name"/> <input type="submit" value="Greet"/>
</form>
</body></html>
