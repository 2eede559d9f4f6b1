<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<%@ taglib uri="/webframework/ctrl" prefix="ctrl" %>
<html><head><title>Paged grid</title></head>
<body>
<html:form action="/grid/paged">
<ctrl:datagrid ui="paged" event="people" pageSize="3" sort="true">
  <ctrl:datarow>
    <ctrl:datacolumn field="id" headText="Id"/>
    <ctrl:datacolumn field="name" headText="Name"/>
  </ctrl:datarow>
  <ctrl:pagestyle mode="number" position="top" styleClass="pager"/>
  <ctrl:pagestyle mode="next" position="bottom" styleClass="pager"/>
</ctrl:datagrid>
</html:form>
</body></html>
