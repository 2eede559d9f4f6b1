<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/ctrl" prefix="ctrl" %>
<%-- The menu tags over one menu of WEB-INF/menu: ?menu=dataset|event|jdbc (&root=0 for jdbc). --%>
<% String menu = request.getParameter("menu"), root = request.getParameter("root"); %>
<html><head><title>Menus</title></head>
<body>
<ctrl:menu var="mainMenu" menu="<%= menu %>" root="<%= root %>"/>
<ctrl:popupmenu var="popup" menu="<%= menu %>" root="<%= root %>"/>
<ctrl:navigation var="nav" menu="<%= menu %>" root="<%= root %>"/>
<ctrl:tree var="tree" menu="<%= menu %>" root="<%= root %>" rootTitle="Menu" contextMenu="popup"/>
<ctrl:tree var="lazyTree" menu="<%= menu %>" root="<%= root %>" rootTitle="Menu" lazy="true"/>
<%-- a menu file read by the tag itself, named here --%>
<ctrl:tree var="fileTree" uri="/WEB-INF/menu/dataset.menu.xml" menu="fromFile" rootTitle="File"/>
</body></html>
