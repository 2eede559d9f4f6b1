package com.valvabex.webframework.core.ajax.back;

/**
 * 将执行结果转化为可序列化对象的接口
 */

public interface CallbackHandler {

	/**
	 * 将执行结果转化为可序列化文本
	 * @param result
	 * @return 可序列化的执行结果文本
	 */
	public String toSerializable(Object result);

}
