/*
 * Registers server-side AJAX function classes by name. The class is instantiated and its callback
 * script mapping loaded, then each eligible public method becomes a FunctionHandler whose
 * parameters get argument constructors chosen from their types. The client script is generated
 * next, and the finished FunctionAction is stored in the AjaxConext singleton. registerFunction is
 * the entry point and returns the cached action when the name is already registered.
 */
package com.valvabex.webframework.core.ajax.helper;

import com.valvabex.webframework.ajax.Function;
import com.valvabex.webframework.core.ajax.AjaxConext;
import com.valvabex.webframework.core.ajax.FunctionAction;
import com.valvabex.webframework.core.ajax.FunctionHandler;
import com.valvabex.webframework.core.ajax.FunctionParameter;
import com.valvabex.webframework.core.ajax.back.CallbackFactory;
import com.valvabex.webframework.core.ajax.cstr.ConstructorFactory;
import com.valvabex.webframework.util.ClassUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AjaxHelper {
	/**
	 * Synchronized on the class so that concurrent calls for the same name cannot both build it.
	 * If the class is not a Function, the new action is still returned but is never added to the
	 * context.
	 */
	public static synchronized FunctionAction registerFunction(String name) throws Exception {
		FunctionAction action=AjaxConext.getInstance().findAction(name);
		if(action == null){
			action=new FunctionAction();
			action.setType(name);
			initAjaxFunction(action);
		}
		return action;
	}
	@SuppressWarnings("unchecked")
	public static void initAjaxFunction(FunctionAction action) throws Exception{
		Object ajaxFunction=ClassUtil.getInstance(action.getType());
		if(ajaxFunction instanceof Function){
			action.setFunction((Function)ajaxFunction);
			//TODO:Callback描述文件位置需要规定
			action.setCallbackMapping(CallbackHelper.loadCallBackMapping(ajaxFunction.getClass().getName().replace('.', '/')));
			// getMethods includes inherited public methods, so final ones and those named like
			// Object's methods are filtered out before binding.
			Method[] methods=ajaxFunction.getClass().getMethods();
			for(int i=0;i<methods.length;i++){
				Method method=methods[i];
				if(Modifier.isFinal(method.getModifiers())){
					continue;
				}
				if(FilterMethod.match(method)){
					continue;
				}
				FunctionHandler functionHandler=new FunctionHandler();
				initFunctionHandler(functionHandler,method);
				action.addFunctionHandler(functionHandler);
			}
			//进行脚本生成
			action.setScript(ScriptHelper.getScriptText(action));
			AjaxConext.getInstance().addAction(action);
			if(log.isInfoEnabled()){
				log.info("Bind ajax function:"+action.getType()+",success");
			}
		}
	}
	/**
	 * 初始化FunctionHandler
	 * @param handler
	 * @param method 设定类型
	 */
	@SuppressWarnings("unchecked")
	private static void initFunctionHandler(FunctionHandler handler,Method method) {
		if(log.isInfoEnabled()){
			log.info("bind function method:"+method.getName());
		}
		handler.setName(method.getName());
		handler.setMethod(method);
		Class[] paramsClass=method.getParameterTypes();
		for(int i=0;i<paramsClass.length;i++){
			Class paramClass=paramsClass[i];
			boolean isArray=paramClass.isArray();
			// Array parameters choose their constructor from the component type, e.g. String[]
			// gets the String constructor with the array flag set.
			if(isArray){
				paramClass=paramClass.getComponentType();
			}
			FunctionParameter fp=new FunctionParameter();
			fp.setArray(isArray);
			fp.setIndex(i);
			fp.setArgconstructor(ConstructorFactory.createConstructor(paramClass));
			handler.addFunctionParameter(fp);
		}
		//Callback
		handler.setCallbackHandler(CallbackFactory.createCallbackHandler(method.getReturnType()));
	}

	/** Default Constructor */
	public AjaxHelper() {
	}

	/** Attribute: Log */
	private static final Log log = LogFactory.getLog(AjaxHelper.class);
}
