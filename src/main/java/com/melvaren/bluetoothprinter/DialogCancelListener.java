package com.melvaren.bluetoothprinter;

import android.content.DialogInterface;

/**
 * Cleanup may also run from DialogDismissListener, so cleanupDiscovery has to tolerate repeat calls.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {

	final CieBluetoothPrinter.DeviceSelector owner;

	DialogCancelListener(CieBluetoothPrinter.DeviceSelector ds) {
		owner = ds;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The status goes out before cleanup; a dismiss that follows runs cleanupDiscovery a
		// second time.
		owner.broadcastStatusMessage("Set Favorite Printer cancelled");
		owner.cleanupDiscovery();
	}
}
