package com.melvaren.bluetoothprinter;

/**
 * The different printer widths supported
 * 
 */
public enum PrinterWidth {

	/**
	 * 48mm print width
	 */
	PRINT_WIDTH_48MM,

	/**
	 * 72mm print width
	 */
	PRINT_WIDTH_72MM,

	/**
	 * 104mm print width
	 */
	PRINT_WIDTH_104MM

}
