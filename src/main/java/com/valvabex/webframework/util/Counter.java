package com.valvabex.webframework.util;

/**
 * 计数器
 *
 */
public class Counter {
	private long value = 0;
	private int size = 1;
	private long begin = 0;

	/**
	 * 默认的计数器
	 */
	public Counter() {
	}

	/**
	 * 带有初始值的计数器
	 * 
	 * @param value
	 *            起始值
	 */
	public Counter(long value) {
		this.value = value;
		begin = value;
	}

	/**
	 * 带有初始值及自增量的计数器<br>
	 * 
	 * @param value
	 *            起始值
	 * @param size
	 *            自增量
	 */
	public Counter(long value, int size) {
		this.value = value;
		begin = value;
		// size may be zero or negative, which freezes the count or makes inc count down.
		this.size = size;
	}

	/**
	 * 为当前计数加上自增量
	 */
	public void inc() {
		value += size;
	}

	/**
	 * 为当前计数减去自增量
	 */
	public void dec() {
		value -= size;
	}

	/**
	 * 取当前计数的值。
	 * 
	 * @return long 当前计数的值
	 */
	public long value() {
		return value;
	}

	/**
	 * Goes back to the constructor's starting value, not to zero.
	 */
	public void reset() {
		value = begin;
	}
}
