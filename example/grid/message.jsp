<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<%@ taglib uri="/webframework/script" prefix="script" %>
<html><head>
<html:meta title="Message"/>
<script:script>
  function onClose() { return true; }
  <script:closehandler handler="onClose"/>
  <script:pagereload var="reload" target="top"/>
</script:script>
</head>
<body>
<html:messagedialog/>
<p id="rest">The rest of the page</p>
</body></html>
