/*
 * Handles a tap on a paired-device row by stopping discovery, saving the tapped address as the
 * preferred printer, and closing the dialog.
 */
package com.melvaren.bluetoothprinter;

import android.view.View;
import android.widget.AdapterView;

class PairedDeviceClickListener implements AdapterView.OnItemClickListener {

	final CieBluetoothPrinter.DeviceSelector owner;

	PairedDeviceClickListener(CieBluetoothPrinter.DeviceSelector ds) {
		owner = ds;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		DebugLog.logTrace();
		owner.adapter.cancelDiscovery();
		try {
			// The position indexes pairedAddresses directly, so that list must match the row
			// order. An out-of-range position skips saving but still dismisses.
			String printerAddress = owner.pairedAddresses.get(position);
			CieBluetoothPrinter.INSTANCE.savePreferredPrinter(printerAddress);
		} catch (IndexOutOfBoundsException e) {
			// a position outside the list is ignored
		}
		owner.dialog.dismiss();
	}
}
