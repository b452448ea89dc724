package com.melvaren.bluetoothprinter;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

	final CieBluetoothPrinter.DeviceSelector owner;

	DismissListener(CieBluetoothPrinter.DeviceSelector ds) {
		owner = ds;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Every dismissal, by selection or by cancel, stops discovery.
		owner.cleanupDiscovery();
	}
}
