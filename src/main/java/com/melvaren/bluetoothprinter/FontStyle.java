package com.melvaren.bluetoothprinter;

/**
 * The supported text font styles
 * 
 */
public enum FontStyle {

    /**
     * Normal font style
     */
    NORMAL,

    /**
     * Font with Double Width
     */
    DOUBLE_WIDTH,

    /**
     * Font with Double Height
     */
    DOUBLE_HEIGHT,

    /**
     * Font with Double Width and Double Height
     */
    DOUBLE_WIDTH_HEIGHT,
}
