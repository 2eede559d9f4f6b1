<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<html><head><title>Work</title></head>
<body>
<% if (request.getAttribute("valid") != null) { %><p id="valid"><%= request.getAttribute("valid") %></p><% } %>
<form action="work/check.do" method="post">
  <html:imagevalidate property="code" sessionKey="work.code" safe="true"/> <input type="submit" value="Check"/>
</form>
<p><a href="work/log.do">Write to the web logger</a>, then read <a href="services/logging.do?name=work">its entries</a>.</p>
</body></html>
