/*
 * Handles Bluetooth broadcasts for a device-selection screen. Found devices that are not bonded
 * and whose name passes CieBluetoothPrinter.isPrinterName are appended to the owner's display list
 * and address list. When discovery ends with nothing listed, a placeholder entry is shown and the
 * progress bar is hidden. A bond state change to bonded sets keepConnection on the shared
 * CieBluetoothPrinter instance to false.
 */
package com.melvaren.bluetoothprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class DiscoveryReceiver extends BroadcastReceiver
{
    /**
     * Selector whose foundAdapter, foundAddresses and progressBar this receiver updates.
     */
    final CieBluetoothPrinter.DeviceSelector owner;

    DiscoveryReceiver(CieBluetoothPrinter.DeviceSelector owner_)
    {
        owner = owner_;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        DebugLog.logTrace("Discovery : "+action);

        if (BluetoothDevice.ACTION_FOUND.equals(action))
        {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Devices that are already bonded are not listed from discovery results.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED)
            {
                if (CieBluetoothPrinter.isPrinterName(device.getName()))
                {
                    // In debug mode the address is shown on a second line under the name.
                    String devText = DebugLog.isDebugMode() ? device.getName() + "\n" + device.getAddress() : device.getName();
                    // foundAdapter and foundAddresses are appended together, so position N in the
                    // list matches address N; keep them in step when adding or removing.
                    owner.foundAdapter.add(devText);
                    owner.foundAddresses.add(device.getAddress());
                }
            }
        }
        else
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
        {
            {
                // The placeholder is added without an address, so foundAddresses stays empty. The
                // progress bar is hidden in this branch only.
                if (owner.foundAdapter.getCount()==0)
                {
                    owner.foundAdapter.add("No devices found");
                    owner.progressBar.setVisibility(View.GONE);
                }
            }
        }
        else
        if (BluetoothDevice.ACTION_UUID.equals(action))
        {
            DebugLog.logTrace("ACTION_UUID");
        }
        else
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action))
        {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (bluetoothDevice.getBondState()==BluetoothDevice.BOND_BONDED)
            {
                // Runs for whichever device reached the bonded state.
                CieBluetoothPrinter.INSTANCE.keepConnection = false;
            }
        }
    }
};
