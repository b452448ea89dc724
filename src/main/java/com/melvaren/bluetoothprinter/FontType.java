package com.melvaren.bluetoothprinter;

/**
 * The supported font types
 * 
 */
public enum FontType {
    /**
     * Font Type A
     */
    FONT_A,

    /**
     * Font Type B
     */
    FONT_B,

}
