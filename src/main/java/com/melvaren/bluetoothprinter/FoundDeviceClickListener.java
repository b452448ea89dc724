/*
 * Handles a tap on a discovered device in the printer selector: discovery stops, the tapped
 * device's address is saved as the preferred printer on the shared CieBluetoothPrinter instance,
 * and the selector's dialog closes.
 */
package com.melvaren.bluetoothprinter;

import android.view.View;
import android.widget.AdapterView;

class FoundDeviceClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies the Bluetooth adapter, the list of found addresses and the dialog that this
     * listener uses.
     */
    final CieBluetoothPrinter.DeviceSelector owner;

    FoundDeviceClickListener(CieBluetoothPrinter.DeviceSelector ds) {
        owner = ds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        DebugLog.logTrace();
        // Discovery is cancelled first, whether or not the position turns out to be valid.
        owner.adapter.cancelDiscovery();
        try {
            // This reads foundAddresses, not pairedAddresses. keepConnection is set only when the
            // lookup succeeds. An out-of-range position is logged, and the dialog still closes.
            String printerAddress = owner.foundAddresses.get(position);
            CieBluetoothPrinter.INSTANCE.keepConnection = true;
            CieBluetoothPrinter.INSTANCE.savePreferredPrinter(printerAddress);
        } catch (IndexOutOfBoundsException e) {
            DebugLog.logException(e);
        }
        owner.dialog.dismiss();
    }
}
