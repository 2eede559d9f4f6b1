<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<%-- the form and its field tags, fed by /tags/form.do --%>
<html><head><html:meta title="Form tags"/></head>
<body>
<html:form action="/tags/form" ui="tagForm">
<p>Name <html:textbox property="name" require="true" ui="nameBox"/></p>
<p>Password <html:password property="password" safe="true"/> <html:hidden property="city"/></p>
<p>File <html:filebox property="file" safe="true"/></p>
<p>Mode <html:numbox property="mode" size="3" regulation="^\d+$"/> Color <html:colorbox property="city"/></p>
<p>Birthday <html:datetime property="birthday" type="date|time"/></p>
<p>Note <html:textarea property="note" rows="3" cols="30"/> <html:validate for="note" require="true" message="Don't leave it empty"/></p>
<p>City <html:select property="city"><html:option name="cities" property="value" labelProperty="label"/></html:select>
<span id="cityText"><html:select property="city" type="text"><html:option value="bj" label="Beijing"/><html:option value="sh" label="Shanghai"/></html:select></span></p>
<p id="colorList"><html:select property="colors" type="checkbox" multiple="true"><html:option value="red"/><html:option value="green"/><html:option value="blue"/></html:select></p>
<p id="modes"><html:select property="modes" type="checkbox" multiple="true"><html:option value="1"/><html:option value="2"/></html:select>
<html:checkbox property="modes" value="2" label="Two"/></p>
<p>Colors <html:checkbox property="colors" value="red" label="Red"/> <html:checkbox property="colors" value="green" label="Green"/></p>
<p>Gender <html:radio property="gender" value="f" label="F"/> <html:radio property="gender" value="m" label="M"/>
<html:radiovalidate for="gender" message="Choose one"/></p>
<html:datebar property="birthday" methodProperty="mode"/>
<p>Code <html:imagevalidate property="code" safe="true" sessionKey="code"/></p>
<p><html:submit value="Save"/> <html:submit action="/tags/form" validate="validate_tagForm">Check</html:submit>
<html:submit>Send</html:submit> <html:submit> </html:submit>
<html:button value="Go" onclick="alert(1)"/> <html:reset value="Clear"/>
<html:imagebox src="/scripts/web/date/images/b_r.gif" action="/tags/form" title="Send"/></p>
</html:form>
</body></html>
