<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="html" %>
<%-- page tags, repeat, nested and define, fed by /tags.do --%>
<html><head><html:meta title="Page tags"/></head>
<body>
<p id="path"><html:contextpath format="{0}/scripts"/></p>
<p id="time"><html:timelabel name="tagForm" property="birthday" timeFormat="yyyy/MM/dd HH:mm"/></p>
<p id="day"><html:timelabel name="day" timeFormat="yyyy/MM/dd HH:mm"/></p>
<p id="label"><html:label name="tagForm" property="note" lightText="tags" styleClass="note"/></p>
<p id="empty"><html:label name="tagForm" property="name"/></p>
<p id="all"><html:checkall forName="colors" handler="null"/></p>
<ul id="repeat"><html:repeat name="cities" id="c"><li>${c.value}=${c.label}</li></html:repeat></ul>
<p id="nested"><html:nested name="tagForm"><html:label property="city" span="false"/></html:nested></p>
<html:define id="city" name="tagForm" property="city"/>
<p id="define">${city}</p>
<p id="link"><html:link src="/tags/form.do">form</html:link>
<html:link src="/tags/form.do?name={0}" ref="&who" dialog="true" target="w" dialogWidth="300" dialogHeight="200">dialog</html:link></p>
<html:iframe frameName="f" src="/tags/dyna.do?name={0}" refs="&who" height="200"/>
<html:applet src="/applets/{0}.class" ref="clock" codeBase="/applets" width="100" height="50"/>
<html:clock size="80"/>
</body></html>
