<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Login</title></head>
<body>
<form action="login/logon.do" method="post">
  <input type="text" name="name"/> <input type="submit" value="Log in"/>
</form>
</body></html>
