package com.melvaren.bluetoothprinter;

import android.content.DialogInterface;

/**
 * Cleanup may also run from DismissListener, so cleanupDiscovery has to tolerate repeat calls.
 */
class CancelListener implements DialogInterface.OnCancelListener {

	final CieBluetoothPrinter.DeviceSelector owner;

	CancelListener(CieBluetoothPrinter.DeviceSelector ds) {
		owner = ds;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.broadcastStatusMessage("Set Favorite Printer cancelled");
		owner.cleanupDiscovery();
	}
}
