<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/html" prefix="h" %>
<html><head><title>Template</title></head>
<body>
<h:template id="main">
<p id="value">+{$helloForm.name}</p>
<p id="control">+{value('Hello, ')}+{value($helloForm.name)}</p>
<p id="kinds">+{@template.title}|+{&q}</p>
-{row: <li>+{$helloForm.name}</li>}-
</h:template>
<h:template id="second"><p id="second">+{&q}</p></h:template>
<h:iframe frameName="f" src="/hello.do?name={0}&amp;title={1}&amp;q={2}" refs="$helloForm.name,@template.title,&q"/>
<h:define id="title" value="@template.title"/>
<p id="define"><%= pageContext.getAttribute("title") %></p>
</body></html>
