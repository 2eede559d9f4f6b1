package com.valvabex.webframework.event.page;

/**
 * 缺省的页面事件类
 * @strtu.modullabel 缺省的页面事件类
 */
public class Page {
	/**
	 * Defaults to 10 rows per page; setSize raises anything below 1 to 1, so size is never 0 in
	 * resetTotalPage.
	 */
	private int size = 10;
	private int current;
	private int total;
	private int totalpage;
	private Object[] keys;
	private String sort;
	private String order;
	private boolean init;

	/**
	 * Set when page 1 is requested, or when sort or order changes while keys are held; callers
	 * read it to rebuild the key list.
	 */
	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	/**
	 * 获取当前页的页号
	 * @return Returns the current.
	 */
	public int getCurrent() {
		// Reading writes back: current is clamped to totalpage first, then 0 becomes 1. With no
		// records totalpage is 0, so the result is still page 1.
		if (current > totalpage) {
			current = totalpage;
		}
		if (current == 0) {
			current = 1;
		}
		return current;
	}

	/**
	 * 设置当前页的页号
	 * @param current The current to set.
	 */
	public void setCurrent(int current) {
		if (current < 1) {
			current = 1;
		}
		// Any value below 1 was raised to 1 above, so it also raises the init flag.
		if (current == 1) {
			setInit(true);//从第一页返回自动生成初始化信号
		}
		this.current = current;
	}

	/**
	 * 设置全部数据的主键
	 * @param keys 数据主键的有序排列
	 */
	public void setKeys(Object[] keys) {
		// A null array is ignored; otherwise total follows the key count.
		if (keys != null) {
			this.keys = keys;
			setTotal(keys.length);
		}
	}

	/**
	 * 获取当前分页的排序顺序
	 * @return Returns the order.
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * 设置当前分页的排序顺序
	 * @param order The order to set.
	 */
	public void setOrder(String order) {
		// Only a real change raises init, and only when keys are held.
		if (order != null && !order.equals(this.order)) {
			this.order = order;
			if (keys != null) {
				setInit(true);
			}
		}
	}

	/**
	 * 获取页面大小
	 * @return Returns the size.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * 设置页面大小
	 * @param size The size to set.
	 */
	public void setSize(int size) {
		if (size < 1) {
			size = 1;
		}
		if (this.size != size) {
			this.size = size;
			resetTotalPage();
		}
	}

	/**
	 * 获取排序的字段
	 * @return Returns the sort.
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * 设置排序的字段
	 * @param sort The sort to set.
	 */
	public void setSort(String sort) {
		if (sort != null && !sort.equals(this.sort)) {
			this.sort = sort;
			if (keys != null) {
				setInit(true);
			}
		}
	}

	/**
	 * 获取需要过滤的起始记录号
	 * @return 需要过滤的起始记录号
	 */
	public int startRow() {
		// With size 10 on page 2, rows 10 to 19 (zero-based, inclusive).
		return (getCurrent() - 1) * getSize();
	}

	/**
	 * 获取需要过滤的结束记录号
	 * @return 需要过滤的结束记录号
	 */
	public int endRow() {
		return getCurrent() * getSize() - 1;
	}

	/**
	 * 获取总记录数
	 * @return Returns the total.
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * 设置总记录数
	 * @param total The total to set.
	 */
	public void setTotal(int total) {
		if (total < 0) {
			total = 0;
		}
		if (this.total != total) {
			this.total = total;
			resetTotalPage();
		}
	}
	
	private void resetTotalPage() {
		// Ceiling division: total 25, size 10 gives 3 pages.
		totalpage = total / size;
		if (total % size > 0) {
			totalpage ++;
		}
	}
	
	public int getTotalPage() {
		return totalpage;
	}

	/**
	 * 获取当前页的数据主键
	 * @return 当前页的数据主键
	 */
	public Object[] getCurrentKeys() {
		if (keys == null) {
			return new Object[0];
		}
		int start = (getCurrent() -1) * getSize();
		int end = start + size;
		// The last page may be short: total 25, size 10, page 3 gives keys 20 to 24.
		if (end > total) {
			end = total;
		}
		Object[] result = new Object[end - start];
		int i = 0;
		while (start < end) {
			result[i++] = keys[start++];
		}
		return result;
	}
}
