package com.melvaren.bluetoothprinter;

import android.view.View;

// Starts a device scan when the location permission check passes
class ScanClickListener implements View.OnClickListener {

	final CieBluetoothPrinter.DeviceSelector owner;

	ScanClickListener(CieBluetoothPrinter.DeviceSelector ds) {
		owner = ds;
	}

	@Override
	public void onClick(View v) {

		// When the permission check returns false, the click starts no scan.
		if (owner.checkLocationPermission()) {
			// A refused check starts nothing; a later click runs the check again.
			owner.startScan(v);
		}
	}
}
