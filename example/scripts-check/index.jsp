<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="ui" %>
<%@ taglib uri="/webframework/ctrl" prefix="ctrl" %>
<html><head><ui:meta title="Client scripts"/></head>
<body>
<ui:form action="/hello/greet">
 Mail: <ui:textbox property="name" require="true" regulation="MAIL"/>
 <ui:validate for="name" message="not a mail address" regulation="MAIL"/>
 Date: <ui:datetime property="name" type="date|time"/>
 <input type="checkbox" name="ids" value="1"/><input type="checkbox" name="ids" value="2"/> all: <ui:checkall forName="ids"/>
 <ui:submit action="/hello/greet" validate="validate_helloForm" value="Greet"/>
</ui:form>
<ctrl:tabpane ui="tp"><ctrl:tabitem title="One">first tab</ctrl:tabitem><ctrl:tabitem title="Two">second tab</ctrl:tabitem></ctrl:tabpane>
<ui:messagedialog/>
</body></html>
