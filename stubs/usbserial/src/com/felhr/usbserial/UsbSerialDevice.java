/*
 * Stand-in for the UsbSerial library (com.felhr.usbserial), which the Maven registry here does not
 * serve. A USB serial device is not rebuilt: a plain stand-in with the members that the app's
 * callers (JobShop/Job_WashingStatus, VTS/FuelEntry) use. It has no driver for any chip: the port
 * opens on a connection, takes its settings and its read callback, and no data ever arrives.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class UsbSerialDevice implements UsbSerialInterface {
    private final UsbDeviceConnection connection;

    private UsbSerialDevice(UsbDeviceConnection connection) {
        this.connection = connection;
    }

    /** A serial port over the device's connection; null without a device. */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        // Any device gets a port here; the library gives null for unsupported chips.
        return device == null ? null : new UsbSerialDevice(connection);
    }

    /** True when there is a connection to the device. */
    public boolean open() {
        return connection != null;
    }

    public void setBaudRate(int baudRate) {
    }

    public void setDataBits(int dataBits) {
    }

    public void setStopBits(int stopBits) {
    }

    public void setParity(int parity) {
    }

    public void setFlowControl(int flowControl) {
    }

    public void read(UsbReadCallback callback) {
    }
}
