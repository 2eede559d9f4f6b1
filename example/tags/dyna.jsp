<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<%-- a form built from ui/html controls by /tags/dyna.do --%>
<html><head><html:meta title="Dynamic form"/></head>
<body>
<html:dynaform action="/tags/dyna"/>
</body></html>
