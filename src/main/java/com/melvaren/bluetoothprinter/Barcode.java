/*
 * Lists the barcode symbologies named as item types, with no behavior.
 */
package com.melvaren.bluetoothprinter;

/**
 * The Barcode item types
 * 
 */
public enum Barcode {
	AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}
