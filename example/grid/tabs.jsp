<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/ctrl" prefix="ctrl" %>
<html><head><title>Tabs</title></head>
<body>
<ctrl:tabpane ui="main">
  <ctrl:tabitem title="One">The first tab</ctrl:tabitem>
  <ctrl:tabitem title="Two">The second tab</ctrl:tabitem>
</ctrl:tabpane>
</body></html>
