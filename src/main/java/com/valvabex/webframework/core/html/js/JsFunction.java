/*
 * Builds JavaScript source text through chained calls into one buffer: beginConstruct assigns a
 * new funtionName object to a variable, then beginMethod and setProperty write calls and
 * assignments on that variable. Each parameter is written with a trailing comma, and the end
 * methods trim the last comma before closing the call. beginConstruct must come first, since var
 * stays null until it runs.
 */
package com.valvabex.webframework.core.html.js;

/**
 * <p>Desc : with chain method.
*/
public class JsFunction {
    public JsFunction(String funtionName){
        this.funtionName = funtionName;
    }
    /**
     * For objName f and prefix validate_ this writes validate_f=new ValidateGroup( with no var
     * keyword, so the script assigns rather than declares.
     */
    public JsFunction beginConstruct(String objName,String packFirst){
        var = packFirst + objName;
        js.append(var).append("=new ").append(funtionName).append("(");
        return this;
    }
    public JsFunction setConstructParameter(Object obj){
        js.append(obj).append(',');
        return this;
    }
    /**
     * Writes the value between single quotes as text, e.g. 'f', with its comma.
     */
    public JsFunction setConstructString(Object obj){
        js.append("'").append(obj).append("',");
        return this;
    }
    /**
     * StringBuffer writes doubles through Double.toString, so 3 is written as 3.0.
     */
    public JsFunction setConstructParameter(double v){
        js.append(v).append(',');
        return this;
    }
    public JsFunction setConstructParameter(boolean v){
        js.append(v).append(',');
        return this;
    }
    public JsFunction endConstruct(){
        checkSplit();
        js.append(");\n");
        return this;
    }
    public JsFunction setMethodParameter(Object obj){
        js.append(obj).append(',');
        return this;
    }
    public JsFunction setMethodString(Object obj){
        js.append("'").append(obj).append("',");
        return this;
    }
    public JsFunction setMethodParameter(boolean v){
        js.append(v).append(',');
        return this;
    }
    public JsFunction setMethodParameter(double v){
        js.append(v).append(',');
        return this;
    }
    /**
     * Drops one trailing comma, so f.add(a,b, becomes f.add(a,b; with no parameters the last char
     * is ( and nothing changes.
     */
    private void checkSplit(){
        int last = js.length()-1;
        if(js.charAt(last)==',')
            js.deleteCharAt(last);
    }
    public JsFunction beginMethod(String methodName){
        js.append(var).append('.').append(methodName).append('(');
        return this;
    }
    public JsFunction endMethod(){
        checkSplit();
        js.append(");\n");
        return this;
    }
    public JsFunction setProperty(String name,Object value){
        // A null value writes nothing, while the boolean and double overloads always write.
        if(value!=null){
            setPropertyBegin(name);
            js.append(value);
            setPropertyEnd();
        }
        return this;
    }
    public JsFunction setPropertyString(String name,Object value){
        if(value!=null){
            setPropertyBegin(name);
            js.append("'").append(value).append("'");
            setPropertyEnd();
        }
        return this;
    }

    public JsFunction setProperty(String name,boolean value){
        setPropertyBegin(name);
        js.append(value);
        setPropertyEnd();
        return this;
    }
    private void setPropertyBegin(String name){
        js.append(var).append('.').append(name).append('=');
    }
    private void setPropertyEnd(){
        js.append(";\n");
    }
    public JsFunction setProperty(String name,double value){
        setPropertyBegin(name);
        js.append(value);
        setPropertyEnd();
        return this;
    }
    public void clear(){
        // An empty buffer means beginConstruct has not run, so there is nothing to reset.
        if(js.length()>0){
            js = new StringBuffer();
            var = null;
        }
    }
    public String toString(){
        return js.toString();
    }
    private StringBuffer        js = new StringBuffer();
    private String              var;
    private String              funtionName;
}
