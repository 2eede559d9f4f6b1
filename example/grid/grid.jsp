<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<%@ taglib uri="/webframework/ctrl" prefix="ctrl" %>
<html><head><title>Grid</title></head>
<body>
<html:form action="/grid">
<ctrl:datagrid ui="people" name="rows" pageSize="10" headLineColor="#cccccc" singleLineColor="#ffffff" doubleLineColor="#eeeeee" overLineColor="#ffffcc">
  <ctrl:datarow>
    <ctrl:checkcolumn field="id" property="selectedIds"/>
    <ctrl:datacolumn field="name" headText="Name" unwrap="true"/>
    <ctrl:editcolumn field="name" headText="Edit" type="text" size="8"/>
    <ctrl:linkcolumn field="name" headText="Link" urlFormat="/grid.do?id={0}" linkFields="id"/>
    <ctrl:imagecolumn field="level" headText="Image" src="/images/level{0}.gif"/>
    <ctrl:selectcolumn field="level" headText="Level">
      <html:option value="0" label="Low"/><html:option value="1" label="Mid"/><html:option value="2" label="High"/>
    </ctrl:selectcolumn>
    <ctrl:timecolumn field="born" headText="Born" timeFormat="yyyy-MM-dd"/>
    <ctrl:uicolumn id="who" field="name" headText="Body">${who}!</ctrl:uicolumn>
    <ctrl:gridcolumn field="phones" headText="Phones" sort="false">
      <ctrl:datarow><ctrl:datacolumn field="number" headText="Number"/></ctrl:datarow>
    </ctrl:gridcolumn>
  </ctrl:datarow>
</ctrl:datagrid>
</html:form>
</body></html>
