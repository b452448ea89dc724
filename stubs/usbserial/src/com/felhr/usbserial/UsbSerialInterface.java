/*
 * Stand-in for the UsbSerial library (com.felhr.usbserial), which the Maven registry here does not
 * serve. A USB serial device is not rebuilt: a plain stand-in with the members that the app's
 * callers (JobShop/Job_WashingStatus, VTS/FuelEntry) use.
 */
package com.felhr.usbserial;

/** A serial port's setting values and its read callback. */
public interface UsbSerialInterface {
    int DATA_BITS_8 = 8;
    int STOP_BITS_1 = 1;
    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
