package com.valvabex.webframework.event.page;

import java.util.EventListener;

/**
 * 支持无状态的分页模型的接口<br>
 * 对数据量较少,排序、过滤较少的数据可在{@link #total(Page, Object)}将全表数据读出，<br>
 * 并将所有数据的ID的有序数组赋于{@link Page#setKeys(java.lang.Object[])}，在{@link Page#setSort(java.lang.String)}或{@link Page#setOrder(java.lang.String)} 发生变化时{@link Page#isInit()}将为{@code true}。<br>
 */
public interface PageEvent extends EventListener {
	/**
	 * 获取数据的总数或键值列表<br>
	 * 未调用{@link Page#setKeys(Object[])}时应设置{@link Page#setTotal(int)}。<br>
	 * @param page 当前分页情况
	 * @param language 当前会话所使用的语言代码
	 */
	public void total(Page page, Object language);

	/**
	 *分页获取数据
	 * @param page 当前分页情况
	 * @param language 当前会话所使用的语言代码
	 * @return 包含该api返回值JavaBean或{@link java.lang.Object}数组
	 */
	public Object page(Page page, Object language);

}
