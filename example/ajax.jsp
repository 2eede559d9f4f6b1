<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/webframework/ajax" prefix="ajax" %>
<html><head><title>Ajax</title>
<ajax:function type="com.valvabex.example.AjaxDemo" var="demo"/>
<script type="text/javascript">
function show(text){document.getElementById('out').innerHTML+=text.replace(/&/g,'&amp;').replace(/</g,'&lt;')+'\n';}
</script>
</head>
<body>
<h1>Server functions</h1>
<form id="personForm" onsubmit="return false">
  <input type="text" name="name" value="Eve"/> <input type="text" name="age" value="33"/>
</form>
<button id="add" onclick="demo.add(2, 3)">add(2,3)</button>
<button id="hello" onclick="demo.hello('Bob')">hello('Bob')</button>
<button id="letters" onclick="demo.letters('it\'s')">letters('it\'s')</button>
<button id="isEven" onclick="demo.isEven(4)">isEven(4)</button>
<button id="person" onclick="demo.person('Ann')">person('Ann')</button>
<button id="people" onclick="demo.people()">people()</button>
<button id="greet" onclick="demo.greet(document.getElementById('personForm'))">greet(form)</button>
<button id="visits" onclick="demo.visits()">visits(session)</button>
<button id="fail" onclick="demo.fail('It\'s &quot;broken&quot;')">fail</button>
<pre id="out"></pre>
</body></html>
