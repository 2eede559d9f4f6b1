/*
 * Draws a small captcha image in three layers: a light grey background, twenty random lines in
 * faint colours, and then size random characters in darker colours. The generated text is stored
 * in the HTTP session under the name given by the request's key parameter. Font, font size, width,
 * height and length are fields with setters, and each draw call reads their current values.
 */
package com.valvabex.webframework.core.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

/**
 * 验证码图片绘制器，随机码保存在会话中，键为请求参数key。
 */
public class ValidateChart extends ChartPainter {
	/**
	 * Alphabet for the code. It leaves out I, O, 0 and 1, which look alike.
	 */
	private static final String	CODES	= "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private static final Random	random	= new Random();
	private String				font	= "Times New Roman";
	private int					fontSize	= 16;
	private int					width	= 50;
	private int					height	= 18;
	private int					size	= 4;

	public BufferedImage draw(HttpServletRequest request) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(240, 240, 240));
		g.fillRect(0, 0, width, height);
		for (int i = 0; i < 20; i++) {
			g.setColor(randomColor(160));
			g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
		}
		g.setFont(new Font(font, Font.BOLD, fontSize));
		StringBuffer code = new StringBuffer();
		for (int i = 0; i < size; i++) {
			char c = CODES.charAt(random.nextInt(CODES.length()));
			code.append(c);
			g.setColor(randomColor(0));
			// Each character gets an equal slot of width/size pixels, offset by one. With the
			// defaults 50 and 4, integer division gives x values 1, 13, 26 and 38, and y is
			// (18+16)/2-2 = 15.
			g.drawString(String.valueOf(c), i * width / size + 1, (height + fontSize) / 2 - 2);
		}
		g.dispose();
		// The session value is the only record of the drawn text. It is keyed by the key
		// parameter, so separate image requests in one session can each keep their own entry.
		request.getSession().setAttribute(request.getParameter("key"), code.toString());
		return image;
	}

	/**
	 * Each RGB channel is base plus 0 to 95. Base 160 gives 160 to 255 for the faint noise lines,
	 * and base 0 gives 0 to 95 for the dark characters.
	 */
	private static Color randomColor(int base) {
		return new Color(base + random.nextInt(96), base + random.nextInt(96), base + random.nextInt(96));
	}

	public void setFont(String font) {
		this.font = font;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
