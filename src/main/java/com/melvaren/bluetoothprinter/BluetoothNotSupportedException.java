package com.melvaren.bluetoothprinter;

/**
 * Indicates that Bluetooth is not supported on this device
 */
public class BluetoothNotSupportedException extends Exception {
    private static final long    serialVersionUID = 971941465975338344L;
    private static final String  sErrorMessage    = "Bluetooth Not Supported on this device";
    
    /**
     * This returns the fixed text without the class name. getMessage() stays null because no
     * message reaches the superclass.
     */
    @Override
    public String toString() {
        return sErrorMessage;
    }
}
