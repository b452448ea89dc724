package com.melvaren.bluetoothprinter;

/**
 * The different levels of print density supported
 * 
 */
public enum PrintDensity {

	/**
	 * Faded Print
	 */
	FADE,

	/**
	 * Normal Print
	 */
	NORMAL,

	/**
	 * Strong Print
	 */
	STRONG

}
