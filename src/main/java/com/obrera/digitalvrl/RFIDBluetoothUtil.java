package com.obrera.digitalvrl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Reads driver cards from a paired Bluetooth RFID reader over the serial port profile. Each line
 * the reader sends ("driverCode~page~securityCode") is broadcast locally as RFID_DATA_INTENT with
 * the text in the RFID_DATA extra, which FuelEntry listens for.
 */
@SuppressLint("MissingPermission")
public class RFIDBluetoothUtil {
    public static final String BRINT_KEY = "RFID_DATA_INTENT";
    public static final String BRDATA_KEY = "RFID_DATA";
    /** The serial port profile UUID that the Bluetooth specification defines. */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    Activity activity;
    BluetoothSocket socket;
    Thread reader;
    volatile boolean stopped = false;

    public RFIDBluetoothUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Connects to the paired reader (a bonded device whose name holds "RFID") and reads its lines
     * on a background thread. Throws when Bluetooth is missing or off, no reader is paired or the
     * reader does not answer.
     */
    public void startGettingData() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new Exception("Bluetooth not supported");
        }
        if (!adapter.isEnabled()) {
            throw new Exception("Bluetooth is off");
        }
        BluetoothDevice reader = null;
        // The first bonded device whose name contains "RFID" in any case wins. With several such
        // devices paired, the order of getBondedDevices decides which one is used.
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (device.getName() != null && device.getName().toUpperCase().contains("RFID")) {
                reader = device;
                break;
            }
        }
        if (reader == null) {
            throw new Exception("RFID reader not paired");
        }
        socket = reader.createRfcommSocketToServiceRecord(SPP_UUID);
        // connect() blocks until the link is up, or throws IOException. That exception then leaves
        // startGettingData to the caller.
        socket.connect();
        this.reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readCards();
            }
        }, "RFID");
        this.reader.start();
    }

    void readCards() {
        try {
            InputStream in = socket.getInputStream();
            StringBuilder line = new StringBuilder();
            int b;
            // stopped is checked only between bytes. A read that is blocked ends when
            // stopBluetooth closes the socket and read throws.
            while (!stopped && (b = in.read()) != -1) {
                // Either CR or LF ends a line, and the empty line between a CR and its LF is
                // skipped. For example, "D12~3~99\r\n" gives one broadcast of "D12~3~99".
                if (b == '\n' || b == '\r') {
                    if (line.toString().trim().length() > 0) {
                        sendCard(line.toString().trim());
                    }
                    line.setLength(0);
                } else {
                    // Each byte becomes one char, so only single-byte characters arrive intact.
                    // Text still pending when the stream ends is never sent.
                    line.append((char) b);
                }
            }
        } catch (IOException e) {
            // The reader went away or stopBluetooth closed the socket: reading simply ends.
        }
    }

    void sendCard(String data) {
        Intent intent = new Intent(BRINT_KEY);
        Bundle bundle = new Bundle();
        bundle.putString(BRDATA_KEY, data);
        intent.putExtras(bundle);
        // This is called on the reader thread. LocalBroadcastManager delivers the broadcast to
        // receivers on the main thread.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public void stopBluetooth() {
        // The flag is set before closing so that the loop stops even if a byte is already in hand.
        stopped = true;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
