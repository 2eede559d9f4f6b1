package com.valvabex.webframework.util;

/**
 * byte 缓存
 */
public class ByteBuffer {
	/*
	 * 初始值
	 */
	final protected int INITIALSIZE = 1024;
	/*
	 * 已经使用的数量
	 */
	protected int used = 0;
	/*
	 * 分配大小
	 */
	protected int size = 0;
	/*
	 * 缓冲区
	 */
	protected byte[] buff = null;

	/**
	 * 构造函数
	 */
	public ByteBuffer() {
		size = INITIALSIZE;
		buff = new byte[INITIALSIZE];
	}

	/**
	 * 本函数保证在合适的时间增加 buff大小，不过建议用户预留 buff大小
	 * 
	 * @param b
	 *            byte
	 */
	public void append(byte b) {
		if (used >= size) {
			doubleBuffer();
		}
		buff[used] = b;
		used++;
	}

	/**
	 * 追加字节数组中的前 i 个字节，空间不足时扩大 buff
	 * 
	 * @param c
	 *            byte[]
	 * @param i
	 *            int
	 */
	public void append(byte[] c, int i) {
		// This assumes i is at most c.length, so either branch leaves room. With used 1000 and
		// size 1024, a 2000-byte array grows the buffer to 5000 and a 100-byte array doubles it to
		// 2048.
		if ((used + i) > size) {
			if (c.length > used) {
				setSize(used + c.length * 2);
			} else {
				doubleBuffer();
			}
		}
		for (int j = 0; j < i; j++) {
			buff[used + j] = c[j];
		}
		used += i;
	}

	/**
	 * 取得有效数据长度。
	 * 
	 * @return int
	 */
	public int length() {
		return used;
	}

	/**
	 * 取得有效数据内容
	 * 
	 * @return byte[]
	 */
	public byte[] getContent() {
		byte[] bContent = new byte[used];
		System.arraycopy(buff, 0, bContent, 0, used);
		return bContent;
	}

	/**
	 * 清除数据，不释放已分配的空间
	 */
	public void clean() {
		used = 0;
	}

	/**
	 * 设置buff大小
	 * 
	 * @param i
	 *            int
	 */
	public void setSize(int i) {
		// Sizes below used are ignored. Any other size, even a smaller one, reallocates and keeps
		// the first used bytes.
		if (i < used)
			return;
		size = i;
		byte[] tmp = buff;
		buff = new byte[size];
		System.arraycopy(tmp, 0, buff, 0, used);
	}

	/**
	 * 加倍buff大小
	 */
	protected void doubleBuffer() {
		setSize(size * 2);
	}

	/**
	 * 
	 * 返回有效长度buff String
	 * 
	 * @return String
	 */
	public String toString() {
		// Decodes with the platform default charset.
		return new String(getContent());
	}
}
