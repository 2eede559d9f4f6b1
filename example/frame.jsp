<%@ page contentType="text/html; charset=UTF-8" import="com.valvabex.webframework.config.*" %>
<%-- what StrutsServlet read from WEB-INF/struts-frame.xml --%>
<% StrutsFrameConfig c = (StrutsFrameConfig) application.getAttribute("com.valvabex.webframework.config.StrutsFrameConfig"); %>
<html><head><title>struts-frame.xml</title></head>
<body><dl>
<dt>timeout-forward</dt><dd id="timeout"><%= c.getTimeoutForward() %></dd>
<dt>charset</dt><dd id="charset"><%= c.getEncodeConfig().getCharset() %></dd>
<dt>site</dt><dd id="site"><%= c.getMetaConfig().getSite() %></dd>
<dt>jsp allowed</dt><dd id="jsp"><%= c.getUploadConfig().isAllowFilePostfix("jsp") %></dd>
<dt>syn-server</dt><dd id="peer"><%= c.getSynServerPool().getServer("127.0.0.1").getServerUrl() %></dd>
<dt>modules</dt><dd id="modules"><%= c.getModuleConfigPool().size() %></dd>
<dt>plug-ins</dt><dd id="plugins"><%= c.getPlugInSize() %></dd>
</dl></body></html>
