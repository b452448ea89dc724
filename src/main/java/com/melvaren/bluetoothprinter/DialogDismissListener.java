/*
 * Runs the owning device selector's discovery cleanup whenever its dialog is dismissed, for any
 * reason.
 */
package com.melvaren.bluetoothprinter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final CieBluetoothPrinter.DeviceSelector owner;

	DialogDismissListener(CieBluetoothPrinter.DeviceSelector ds) {
		owner = ds;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.cleanupDiscovery();
	}
}
