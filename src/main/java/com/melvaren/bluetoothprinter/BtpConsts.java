/*
 * Collects shared constants: integer message codes, printer width values, fixed status and dialog
 * texts, a message name with its key strings, and connection-state codes. Nothing here is
 * computed, so changing a value changes what every reader of that code or key sees.
 */
package com.melvaren.bluetoothprinter;

public class BtpConsts {

	/**
	 * Values repeat across groups, since 1 is also PRINT_IN_BATCH and
	 * RECEIPT_PRINTER_CONN_STATE_LISTEN, so compare a code only against its own group.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_STATUS = 5;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int PRINTER_DISCONNECTED = 11;
	/**
	 * The widths are declared out of size order; by value, two-inch (384) is less than three-inch
	 * (576), which is less than four-inch (832).
	 */
	public static final int THREE_INCH_PRINTER = 576;
	public static final int FOUR_INCH_PRINTER = 832;
	public static final int TWO_INCH_PRINTER = 384;
	public static final int PRINT_IN_BATCH = 1;

	/**
	 * Fixed English status texts, all sharing the BPM_ prefix.
	 */
	public static final String BPM_INITIALIZED_OK = "Bluetooth Printer is initialized OK";
	public static final String BPM_ALREADY_INITIALIZED = "Bluetooth Printer is already initialized";
	public static final String BPM_NO_TEXT_TO_PRINT = "No text to print";
	public static final String BPM_PRINTER_NOT_CONNECTED = "Not connected to any bluetooth printer";
	public static final String BPM_PRINTER_CONNECTION_LOST = "Printer connection lost";
	public static final String BPM_HDL_IS_NULL = "Handler cannot be Null";
	public static final String BPM_CTX_IS_NULL = "Context cannot be Null";

	/**
	 * Key strings come first; entries marked with trailing comments label the device select
	 * dialog.
	 */
	public static final String DEVICE_NAME = "device_name";
	public static final String BTP_DEVICE_NAME = "mBtpDeviceName";
	public static final String STATUS_TEXT = "status_text";
	public static final String BT_NOT_ENABLED = "Bluetooth not enabled, permission denied";
	public static final String DEVICE_LIST="List of devices";					// Device Select Dialog
	public static final String paired_devices="Paired Devices";					// Device Select Dialog
	public static final String no_devices_found = "No devices found";			// Device Select Dialog
	public static final String no_paired_devices_found = "No paired devices found"; // Device Select Dialog
	public static final String scan_for_devices = "Scan Receipt Printers";		// Device Select Dialog
	public static final String NEW_DEVICES = "Other Available Devices";			// Device Select Dialog
	public static final String PRINTING = "Printing...";
	public static final String PRINTED = "Print Completed";

	/**
	 * The three RECEIPT_PRINTER_ strings below name the values carried with these messages.
	 */
	public static final String RECEIPT_PRINTER_MESSAGES = "com.loopedlabs.receiptprintermessages";

	public static final String RECEIPT_PRINTER_STATUS = "RECEIPT_PRINTER_STATUS";
	public static final String RECEIPT_PRINTER_MSG = "RECEIPT_PRINTER_MSG";
	public static final String RECEIPT_PRINTER_NAME = "RECEIPT_PRINTER_NAME";

	/**
	 * Connection states run 0 to 4: none, listen, connecting, connected, connect failed.
	 * Notification codes from 80 upward lie outside this range, so they never match a state.
	 */
	public static final int RECEIPT_PRINTER_CONN_STATE_NONE = 0;
	public static final int RECEIPT_PRINTER_CONN_STATE_LISTEN = 1;
	public static final int RECEIPT_PRINTER_CONN_STATE_CONNECTING = 2;
	public static final int RECEIPT_PRINTER_CONN_STATE_CONNECTED = 3;
	public static final int RECEIPT_PRINTER_CONN_STATE_CONNECT_FAILED = 4;
	public static final int RECEIPT_PRINTER_CONN_DEVICE_NAME = 97;
	public static final int RECEIPT_PRINTER_NOT_FOUND = 80;
	public static final int RECEIPT_PRINTER_SAVED = 96;
	public static final int RECEIPT_PRINTER_NOTIFICATION_ERROR_MSG = 95;

	public static final int RECEIPT_PRINTER_NOTIFICATION_MSG = 98;
	public static final int RECEIPT_PRINTER_NOT_CONNECTED = 99;
}
