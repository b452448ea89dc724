/*
 * Describes one printed column: its text lines, alignment, typeface, text size and a percent
 * weight. Constructors fill these package-visible fields and route percent and width through
 * clamping setters that swap out-of-range input for fixed defaults.
 */
package com.melvaren.bluetoothprinter;

import android.graphics.Typeface;
import android.text.Layout;

public class PrintColumnParam {
	
	String[] lines;
	Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
	Typeface typeface;
	int textSize = 26;
	/**
	 * Neither initializer survives construction. Every constructor calls setPercent, and textSize
	 * becomes either 22 or the result of setWidth.
	 */
	int weight = 33;
	
	public PrintColumnParam(String[] text, int percent) {
		this.lines = text;
		alignment = Layout.Alignment.ALIGN_NORMAL;
		typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		this.textSize = 22;
		setPercent(percent);
	}
	
	public PrintColumnParam(String[] text, int percent, Layout.Alignment alignment) {
		this.lines = text;
		this.alignment = alignment;
		typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		this.textSize = 22;
		setPercent(percent);
	}

	public PrintColumnParam(String[] text, int percent, Layout.Alignment alignment, int width) {
		this.lines = text;
		this.alignment = alignment;
		typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		setPercent(percent);
		setWidth(width);
	}

	public PrintColumnParam(String[] text, int percent, Layout.Alignment alignment, int width, Typeface typeface) {
		this.lines = text;
		this.alignment = alignment;
		this.typeface = typeface;
		setPercent(percent);
		setWidth(width);
	}
	
	private void setWidth(int width) {
		// Despite its name, width sets the text size. Values outside 18–38 fall back to 22, so 40
		// gives 22 while 30 stays 30.
		if(width < 18 || width > 38) 
			width = 22;
		this.textSize = width;
	}

	private void setPercent(int percent) {
		// A percent outside 0–100 becomes 16, so -5 gives 16 while 0 and 100 are kept.
		if(percent < 0 || percent > 100)
			percent = 16;
		this.weight = percent;
	}
	
}
