/*
 * Drives a Bluetooth receipt printer over an RFCOMM serial-port link, turning text, tables,
 * barcodes, QR codes and images into printer byte commands. initService must run first with an
 * Activity context: it loads the saved printer address, asks the user to turn Bluetooth on if
 * needed, and otherwise starts a ServerSocketThread that listens for the printer. connectTo starts
 * a ConnectThread, and whichever thread gets a socket first hands it to onSocketConnected, which
 * starts a ConnectedThread that writes commands and copies incoming bytes into the shared rxBuffer
 * for the status queries. Connection state is one field guarded by the singleton's monitor, and
 * each change is broadcast through LocalBroadcastManager along with progress and error messages.
 * Formatting calls either write at once or, in batch mode, append to pendingBytes until batchPrint
 * sends them together.
 */
package com.melvaren.bluetoothprinter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Manages the Bluetooth SPP connection to an ESC/POS thermal receipt printer.
 * Uses a singleton {@link #INSTANCE} for global access and handles accept/connect,
 * write, status query, and raster image printing.
 */
public enum CieBluetoothPrinter {
    /**
     * Sole instance. Because the enum constant is the object, the synchronized methods and the
     * inner threads' synchronized (CieBluetoothPrinter.INSTANCE) blocks all lock one monitor.
     */
    INSTANCE;

    /**
     * ARGB colours written for set and clear modules when the barcode and QR bit matrices are
     * turned into bitmap pixels, and used to pre-fill those bitmaps.
     */
    private static final int BLACK = Color.BLACK;
    /**
     * BTP_NONE and BTP_BT_ON are the two values printerStatus takes. BTP_BT_ON means Bluetooth was
     * found enabled or the user accepted the enable prompt, and the connect, disconnect and
     * cleanup paths check for it.
     */
    private static final int BTP_BT_ON = 1;
    private static final int BTP_NONE = 0;
    /**
     * Request code for the enable-Bluetooth prompt. onActivityResult reacts only to results
     * carrying this code.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int WHITE = Color.WHITE;
    private static final int WIDTH = 360;

    /**
     * The standard Serial Port Profile UUID. It is used for the outgoing socket, for the server's
     * service record and for filtering paired devices in the selection dialog.
     */
    private static final UUID BT_SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Static 4096-byte ring buffer shared by ConnectedThread.run, which appends everything the
     * printer sends, and readBytesTimed, which drains it. The status getters clear it before
     * sending a query so that the reply is not mixed with earlier bytes.
     */
    private static ByteRingBuffer rxBuffer = new ByteRingBuffer(4096);

    private static int iFirmwareVersion = 0;

    /**
     * Command byte sequences, written verbatim by the methods that use them. In batch mode they
     * are appended to pendingBytes; otherwise they are sent through writeRawBytes.
     */
    private static byte[] RESET_PRINTER = {27, 64};
    private static byte[] PRINTER_TEST = {29, 65};
    private static byte[] ALIGNMENT_LEFT = {};
    private static byte[] ALIGNMENT_CENTER = {};
    private static byte[] ALIGNMENT_RIGHT = {};
    private static byte[] DOUBLE_HEIGHT = {};
    private static byte[] DOUBLE_WIDTH = {};
    private static byte[] DOUBLE_WH = {};
    private static byte[] BOLD_ON = {};
    private static byte[] BOLD_OFF = {};
    private static byte[] FONT_SIZE_LOW = {};
    private static byte[] FONT_SIZE_NORMAL = {};
    private static byte[] FONT_SIZE_HIGH = {};
    private static byte[] TAB = {9};
    private static byte[] LINE_FEED = {10};
    private static byte[] REVERSE_LINE_FEED = {};
    private static byte[] STYLE_FIXEDSYS = {27, 48};
    private static byte[] STYLE_COURIER = {27, 49};
    private static byte[] STYLE_HINDI = {27, 50};
    private static byte[] FONT_XSMALL = {};
    private static byte[] FONT_SMALL = {};
    private static byte[] FONT_MEDIUM = {};
    private static byte[] FONT_LARGE = {};
    private static byte[] FONT_XLARGE = {};
    private static byte[] BATTERY_STATUS = {27, 121};
    private static byte[] PLATTEN_STATUS = {27, 112};
    private static byte[] PAPER_STATUS = {27, 80};
    private static byte[] VERSION_NUMBER = {27, 86};
    private static byte[] TEMP_STATUS = {27, 104};
    private static byte[] PRINTER_BUFFER_STATUS = {29, 114};

    /**
     * bitWeight0 to bitWeight6 are indexed by a pixel value of 0 or 1 and give that pixel's weight
     * in a packed byte: 128 for the leftmost pixel down to 2 for the seventh. buildPaddedRaster
     * adds the eighth pixel directly as bit 0, so every pixel value must be 0 or 1.
     */
    private static int[] bitWeight0 = {0, 128};
    private static int[] bitWeight1 = {0, 64};
    private static int[] bitWeight2 = {0, 32};
    private static int[] bitWeight3 = {0, 16};
    private static int[] bitWeight4 = {0, 8};
    private static int[] bitWeight5 = {0, 4};
    private static int[] bitWeight6 = {0, 2};

    /**
     * Dialog helper for picking a printer. initService hands it the context, and selectPrinter
     * opens its dialog.
     */
    private DeviceSelector deviceSelector = DeviceSelector.INSTANCE;

    /**
     * The three thread fields are normally replaced or nulled under the instance monitor. Each
     * cancel or close call shuts that thread's socket before the field is dropped.
     */
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    private ServerSocketThread serverThread;
    private SharedPreferences preferences;
    private Context context;
    /**
     * Holds BtpConsts connection-state values. setConnectionState stores CONN_STATE_NONE in place
     * of NOT_CONNECTED, so NOT_CONNECTED is broadcast but never held here.
     */
    private int connectionState;
    /**
     * Bluetooth address of the preferred printer, with an empty string meaning none. It is
     * persisted under the preference key "mBtpDeviceName".
     */
    private String savedDeviceAddress;
    private BluetoothAdapter bluetoothAdapter;
    private int printerStatus;
    /**
     * Milliseconds that writeAll sleeps after each 512-byte chunk. It is set only in the
     * constructor, so resetState leaves it as it is.
     */
    private int writeDelayMs;
    /**
     * Paper width in pixels. Tables, barcodes and QR bitmaps are drawn this wide, and images are
     * aligned to it. setPrinterWidth changes it and resetState sets it back to the two-inch value.
     */
    private int printWidth;
    /**
     * Scratch array that ConnectedThread.run reads socket input into before copying it byte by
     * byte into rxBuffer.
     */
    private byte[] readBuffer;
    /**
     * Queue of command bytes gathered while batchMode is on. flushBatch unboxes it into an array,
     * and batchPrint empties it after sending.
     */
    private List<Byte> pendingBytes;
    private boolean batchMode;
    /**
     * Package-visible flag. When true, onActivityPause keeps the link open and onActivityResume
     * does not restart listening.
     */
    boolean keepConnection;
    /**
     * Set by initService while the enable-Bluetooth prompt is showing, so that the pause caused by
     * the prompt does not disconnect. The next onActivityResume clears it.
     */
    private boolean awaitingBluetoothEnable;

    /**
     * pendingBytes and readBuffer are created only here, so they survive resetState. resetState,
     * called last, then overrides several of the fields set above and also sets printWidth and
     * connectionState.
     */
    CieBluetoothPrinter() {
        this.bluetoothAdapter = null;
        this.serverThread = null;
        this.connectThread = null;
        this.connectedThread = null;
        this.printerStatus = BTP_NONE;
        this.savedDeviceAddress = "";
        this.writeDelayMs = 60;
        this.awaitingBluetoothEnable = false;
        this.keepConnection = false;
        this.pendingBytes = new ArrayList<>();
        this.readBuffer = new byte[4096];
        resetState();
    }

    // Detect if a CharSequence needs UTF-8 encoding instead of ISO-8859-1
    private static String encodingFor(CharSequence charSequence) {
        // Returns at the first char above 255. null means every char fits in one byte, and
        // printBarcode then passes no character-set hint. For example, "Café" gives null, while a
        // string holding any char above 255 gives "UTF-8".
        for (int i = 0; i < charSequence.length(); i++) {
            if (charSequence.charAt(i) > 255) {
                return "UTF-8";
            }
        }
        return null;
    }

    /**
     * Broadcasts state changes to the app via LocalBroadcastManager.
     */
    private synchronized void setConnectionState(int newState) {
        // Synchronized, so any thread may call it. Listeners receive newState unchanged even when
        // NOT_CONNECTED is stored as CONN_STATE_NONE, and the stored NONE lets onActivityResume
        // start listening again. It needs a non-null context, which initService sets and
        // resetState clears.
        DebugLog.logTrace("conn state" + this.connectionState + " -> " + newState);
        if (newState == BtpConsts.RECEIPT_PRINTER_NOT_CONNECTED) {
            this.connectionState = BtpConsts.RECEIPT_PRINTER_CONN_STATE_NONE;
        } else {
            this.connectionState = newState;
        }
        Intent localIntent = new Intent("com.loopedlabs.receiptprintermessages");
        localIntent.putExtra("RECEIPT_PRINTER_STATUS", newState);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
    }

    /**
     * Initiates an outgoing Bluetooth connection. Cancels any existing connection first.
     */
    private synchronized void connectTo(BluetoothDevice bluetoothDevice) {
        // A pending outgoing attempt is cancelled only when the state reads CONNECTING, and an
        // open link is closed as well. The server thread is left running, so an incoming
        // connection can still be accepted while this attempt is in progress.
        if (this.connectionState == BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTING && this.connectThread != null) {
            this.connectThread.cancelConnect();
            this.connectThread = null;
        }

        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }

        this.connectThread = new ConnectThread(bluetoothDevice);
        this.connectThread.start();
        setConnectionState(BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTING);
    }

    /**
     * Called when ConnectThread or ServerSocketThread establishes a socket.
     * Cleans up other threads and starts ConnectedThread for I/O.
     */
    private synchronized void onSocketConnected(BluetoothSocket socket, BluetoothDevice remoteDevice) {
        // ConnectThread.run calls this after nulling connectThread, so the first block does not
        // close the socket that just connected. ServerSocketThread.run calls it while holding the
        // same monitor, and closing the server socket here makes that thread's next accept fail
        // and its loop end. The device name is broadcast before the CONNECTED state.
        DebugLog.logTrace("bluetooth connection established to : " + remoteDevice.getAddress());

        if (this.connectThread != null) {
            this.connectThread.cancelConnect();
            this.connectThread = null;
        }

        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }

        if (this.serverThread != null) {
            this.serverThread.closeServer();
            this.serverThread = null;
        }

        this.connectedThread = new ConnectedThread(socket);
        this.connectedThread.start();

        broadcastPrinterName(remoteDevice.getName());
        setConnectionState(BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED);
    }

    /**
     * Expects one byte per pixel, each 0 or 1, which buildPaddedRaster packs eight to a byte. The
     * height argument is only logged; the row count comes from rasterBytes.length / width. The
     * raster goes out in one writeDataBytes call, while the reset and the trailing line feed use
     * the chunked writer. It returns true once the bytes are handed to the link.
     */
    private boolean printRasterAndFeed(int width, int height, byte[] rasterBytes) {
        DebugLog.logTrace();
        DebugLog.logTrace("" + width);
        DebugLog.logTrace("" + height);

        // Checked before anything is sent, so a missing link gives an error broadcast and false
        // without queueing or sending reset bytes.
        if (getConnectionState() != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
            broadcastError("Not connected to any bluetooth printer");
            return false;
        }

        byte[] rasterCommands = buildPaddedRaster(rasterBytes, width, height, 0);
        resetPrinter();
        writeDataBytes(rasterCommands);
        writeDataBytes(LINE_FEED);

        broadcastMessage("Print Completed");
        return true;
    }

    /**
     * Sends a pre-formatted bitmap block: {@code ESC + '+' + color + x_len + y_len + data}.
     */
    private boolean sendBitmapBlock(int width, int height, byte[] monoBytes, int color) {
        // Header layout example: width 384 gives xLen 48, so bytes 3 and 4 are 48 and 0; height
        // 300 gives bytes 5 and 6 of 44 and 1, since 300 = 1 × 256 + 44. width should be a
        // multiple of 8 because xLen drops any remainder. The block goes out in one writeDataBytes
        // call, which drops it and broadcasts NOT_CONNECTED when no link is up, yet the result is
        // still true.
        DebugLog.logTrace();
        DebugLog.logTrace("" + width);
        DebugLog.logTrace("" + height);

        byte[] bitmapBlock = new byte[7 + monoBytes.length];
        bitmapBlock[0] = 27;
        bitmapBlock[1] = 43;
        bitmapBlock[2] = (byte) color;
        int xLen = width / 8;
        bitmapBlock[3] = (byte) (xLen % 256);
        bitmapBlock[4] = (byte) (xLen / 256);
        bitmapBlock[5] = (byte) (height % 256);
        bitmapBlock[6] = (byte) (height / 256);

        for (int i = 0; i < monoBytes.length; i++) {
            bitmapBlock[i + 7] = monoBytes[i];
        }

        writeDataBytes(bitmapBlock);
        return true;
    }

    /**
     * Full pipeline: dither -> align bitmap to print width -> binarize -> raster commands -> print.
     */
    private boolean printAlignedBitmap(Bitmap inputBitmap, int alignment) {
        // Dithers before aligning and, unlike the Bitmap overload of printGrayScaleImage, does no
        // scaleImage step. The binarized bitmap is flattened to one byte per pixel for
        // printRasterAndFeed, which packs the bits itself.
        Bitmap aligned = BitmapProcessor.alignBitmap(BitmapProcessor.ditherBitmap(inputBitmap),
                this.printWidth, alignment, false);

        DebugLog.logTrace("3 bAligned");
        int width = aligned.getWidth();
        int height = aligned.getHeight();
        Bitmap binarized = BitmapProcessor.BinarizeImage(aligned, true, false, 0);
        byte[] grayBytes = bitmapToGrayBytes(binarized);
        DebugLog.logTrace("After compress");
        DebugLog.logTrace("b1 length : " + grayBytes.length);
        DebugLog.logTrace("" + width);
        DebugLog.logTrace("" + height);
        return printRasterAndFeed(width, height, grayBytes);
    }

    private static byte[] bitmapToGrayBytes(Bitmap inputBitmap) {
        // Reads every ARGB pixel row by row with a stride equal to the width, and
        // GrayscaleConverter fills one output byte per pixel. A 384 × 100 bitmap therefore yields
        // 38400 bytes in the row-major layout that buildPaddedRaster walks.
        int[] pixels = new int[inputBitmap.getWidth() * inputBitmap.getHeight()];
        byte[] grayPixels = new byte[inputBitmap.getWidth() * inputBitmap.getHeight()];
        inputBitmap.getPixels(pixels, 0, inputBitmap.getWidth(), 0, 0,
                inputBitmap.getWidth(), inputBitmap.getHeight());
        GrayscaleConverter.toGrayBytes(pixels, inputBitmap.getWidth(), inputBitmap.getHeight(), grayPixels);
        return grayPixels;
    }

    private void broadcastMessage(String message) {
        DebugLog.logTrace();
        // Every broadcast here uses the same action string. The RECEIPT_PRINTER_STATUS extra tells
        // listeners whether the intent carries a state, a message, an error or a device name.
        Intent localIntent = new Intent("com.loopedlabs.receiptprintermessages");
        localIntent.putExtra("RECEIPT_PRINTER_STATUS", BtpConsts.RECEIPT_PRINTER_NOTIFICATION_MSG);
        localIntent.putExtra("RECEIPT_PRINTER_MSG", message);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
    }

    /**
     * rasterBytes must already be packed eight pixels per byte, row-major, with width/8 bytes per
     * row. The trailing LINE_FEED advances the paper after the image. Tables and the direct and
     * binarized image prints go through here.
     */
    private boolean printRasterPadded(int width, int height, byte[] rasterBytes) {
        DebugLog.logTrace();
        DebugLog.logTrace("" + width);
        DebugLog.logTrace("" + height);

        if (getConnectionState() != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
            broadcastError("Not connected to any bluetooth printer");
            return false;
        }

        // Build ESC/POS GS v 0 raster command with one row per line
        byte[] escposCommands = buildRasterCommands(rasterBytes, width, height, 0);
        resetPrinter();
        writeDataBytes(escposCommands);
        writeDataBytes(LINE_FEED);

        broadcastMessage("Print Completed");
        return true;
    }

    // ESC/POS raster layout: {29 118 48 m xL xH yL yH data}
    private static byte[] buildPaddedRaster(byte[] rasterBytes, int width, int height, int color) {
        // The row count comes from the data length, not from height. Example: width 384 with 3840
        // input bytes gives 10 rows and 48 packed bytes per row, so each row is 56 bytes including
        // the 8-byte header and the result is 560 bytes. width is expected to be a multiple of 8
        // so that each row's pixels start a fresh output byte.
        int heightPixels = rasterBytes.length / width;
        int widthBytes = width / 8;
        DebugLog.logTrace("Length : " + rasterBytes.length);
        DebugLog.logTrace("Height : " + heightPixels);
        DebugLog.logTrace("Width  : " + width);
        DebugLog.logTrace("Bytes per line  : " + widthBytes);

        int paddedWidthBytes = widthBytes + 8;
        int paddedSize = paddedWidthBytes * heightPixels;
        byte[] paddedRaster = new byte[paddedSize];
        DebugLog.logTrace("Size : " + paddedRaster.length);
        DebugLog.logTrace(DebugLog.bytesToHex(paddedRaster));

        int srcIdx = 0;
        for (int row = 0; row < heightPixels; row++) {
            // Each image row becomes its own raster command one dot high (yL 1, yH 0), so the
            // output is heightPixels commands placed back to back.
            int destIdx = row * paddedWidthBytes;
            paddedRaster[destIdx + 0] = 29;
            paddedRaster[destIdx + 1] = 118;
            paddedRaster[destIdx + 2] = 48;
            // Only the low bit of color is kept; every caller in this class passes 0.
            paddedRaster[destIdx + 3] = (byte) (color & 1);
            paddedRaster[destIdx + 4] = (byte) (widthBytes % 256);
            paddedRaster[destIdx + 5] = (byte) (widthBytes / 256);
            paddedRaster[destIdx + 6] = 1;
            paddedRaster[destIdx + 7] = 0;

            for (int col = 0; col < widthBytes; col++) {
                // Packing example: pixels 1,0,1,1,0,0,0,1 give 128 + 32 + 16 + 1 = 177, stored as
                // the byte -79. srcIdx advances by 8 per output byte and is never reset between
                // rows, so the input must be contiguous rows.
                byte packed = (byte) (bitWeight0[rasterBytes[srcIdx + 0]] + bitWeight1[rasterBytes[srcIdx + 1]] + bitWeight2[rasterBytes[srcIdx + 2]] + bitWeight3[rasterBytes[srcIdx + 3]] + bitWeight4[rasterBytes[srcIdx + 4]] + bitWeight5[rasterBytes[srcIdx + 5]] + bitWeight6[rasterBytes[srcIdx + 6]] + rasterBytes[srcIdx + 7]);
                paddedRaster[destIdx + 8 + col] = packed;
                srcIdx += 8;
            }
        }
        return paddedRaster;
    }

    /**
     * Synchronized so that a state written by a Bluetooth thread is seen by the UI thread.
     */
    private synchronized int getConnectionState() {
        DebugLog.logTrace();
        return this.connectionState;
    }

    /**
     * Same action as the other broadcasts but flagged as an error message, with the text in
     * RECEIPT_PRINTER_MSG.
     */
    private void broadcastError(String errorMessage) {
        DebugLog.logTrace();
        Intent localIntent = new Intent("com.loopedlabs.receiptprintermessages");
        localIntent.putExtra("RECEIPT_PRINTER_STATUS", BtpConsts.RECEIPT_PRINTER_NOTIFICATION_ERROR_MSG);
        localIntent.putExtra("RECEIPT_PRINTER_MSG", errorMessage);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
    }

    /**
     * Same as printRasterPadded except that no line feed follows, so the paper stops right after
     * the image. printUnicodeText uses it.
     */
    private boolean printRasterUnpadded(int width, int height, byte[] rasterBytes) {
        DebugLog.logTrace();
        DebugLog.logTrace("" + width);
        DebugLog.logTrace("" + height);

        if (getConnectionState() != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
            broadcastError("Not connected to any bluetooth printer");
            return false;
        }

        byte[] escposCommands = buildRasterCommands(rasterBytes, width, height, 0);
        resetPrinter();
        writeDataBytes(escposCommands);
        broadcastMessage("Print Completed");
        return true;
    }

    // ESC/POS raster command: GS v 0 with one command line per row
    private static byte[] buildRasterCommands(byte[] rasterBytes, int width, int height, int color) {
        // Copies width/8 bytes per row after an 8-byte header. Example: width 384 and height 2
        // give 48 data bytes and 56-byte rows, 112 bytes in all. rasterBytes must hold at least
        // height × width/8 bytes or the copy runs past its end.
        int widthBytes = width / 8;
        DebugLog.logTrace("Length : " + rasterBytes.length);
        DebugLog.logTrace("Height : " + height);
        DebugLog.logTrace("Width  : " + width);
        DebugLog.logTrace("Bytes per line  : " + widthBytes);

        int rowSize = widthBytes + 8;
        int totalSize = height * rowSize;
        byte[] escposCommands = new byte[totalSize];
        DebugLog.logTrace("Size : " + escposCommands.length);
        DebugLog.logTrace(DebugLog.bytesToHex(escposCommands));

        int srcIdx = 0;
        for (int row = 0; row < height; row++) {
            int destIdx = row * rowSize;
            escposCommands[destIdx + 0] = 29;
            escposCommands[destIdx + 1] = 118;
            escposCommands[destIdx + 2] = 48;
            escposCommands[destIdx + 3] = (byte) (color & 1);
            escposCommands[destIdx + 4] = (byte) (widthBytes % 256);
            escposCommands[destIdx + 5] = (byte) (widthBytes / 256);
            escposCommands[destIdx + 6] = 1;
            escposCommands[destIdx + 7] = 0;

            for (int col = 0; col < widthBytes; col++) {
                escposCommands[destIdx + 8 + col] = rasterBytes[srcIdx++];
            }
        }
        return escposCommands;
    }

    private void onDestroyCleanup() {
        DebugLog.logTrace();
        // stopConnections runs before resetState because it broadcasts the NONE state through
        // context, which resetState sets to null.
        if (this.printerStatus >= BTP_BT_ON) {
            stopConnections();
        }
        resetState();
    }

    private void broadcastPrinterName(String deviceName) {
        DebugLog.logTrace();
        Intent localIntent = new Intent("com.loopedlabs.receiptprintermessages");
        localIntent.putExtra("RECEIPT_PRINTER_STATUS", BtpConsts.RECEIPT_PRINTER_CONN_DEVICE_NAME);
        localIntent.putExtra("RECEIPT_PRINTER_NAME", deviceName);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
    }

    /**
     * Clears context and printerStatus, so the next initService performs its full setup again. The
     * thread fields are nulled without closing them, which is why onDestroyCleanup stops
     * connections first.
     */
    private void resetState() {
        DebugLog.logTrace("initClassMembers");
        this.printWidth = BtpConsts.TWO_INCH_PRINTER;
        this.bluetoothAdapter = null;
        this.serverThread = null;
        this.connectThread = null;
        this.connectedThread = null;
        this.batchMode = false;
        this.connectionState = BtpConsts.RECEIPT_PRINTER_CONN_STATE_NONE;
        this.context = null;
        this.savedDeviceAddress = "";
        this.printerStatus = BTP_NONE;
        this.keepConnection = false;
    }

    private static final String NAME = "BT-RECEIPT-PRINTER";
    private static final int REQUEST_COARSE_LOCATION = 1000; // device discovery

    /**
     * Writes the address under the same key that initService reads. apply commits asynchronously.
     * SAVED becomes the stored connection state until the next change, and the address itself is
     * broadcast as the printer name.
     */
    final void savePreferredPrinter(String deviceAddress) {
        this.savedDeviceAddress = deviceAddress;
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        preferencesEditor.putString("mBtpDeviceName", this.savedDeviceAddress);
        preferencesEditor.apply();
        setConnectionState(BtpConsts.RECEIPT_PRINTER_SAVED);
        broadcastPrinterName(deviceAddress);
    }

    /**
     * An existing server thread is reused instead of replaced. The LISTEN state is what lets
     * ServerSocketThread hand an accepted socket to onSocketConnected. ConnectThread also calls
     * this after a failed attempt.
     */
    private synchronized void startAccepting() {
        DebugLog.logTrace();
        if (this.connectThread != null) {
            this.connectThread.cancelConnect();
            this.connectThread = null;
        }

        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }

        if (this.serverThread == null) {
            this.serverThread = new ServerSocketThread();
            this.serverThread.start();
        }

        setConnectionState(BtpConsts.RECEIPT_PRINTER_CONN_STATE_LISTEN);
    }

    static boolean isPrinterName(String deviceName) {
        // A device reporting no name (null) is rejected before the upper-case check.
        DebugLog.logTrace(deviceName);
        return deviceName != null && deviceName.toUpperCase(Locale.getDefault()).contains("");
    }

    private synchronized void stopConnections() {
        // Synchronized, so onSocketConnected cannot install a new ConnectedThread while these
        // three are being closed. Ends in the NONE state, which onActivityResume treats as free to
        // listen again.
        DebugLog.logTrace("stop");
        if (this.connectThread != null) {
            this.connectThread.cancelConnect();
            this.connectThread = null;
        }

        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }

        if (this.serverThread != null) {
            this.serverThread.closeServer();
            this.serverThread = null;
        }

        setConnectionState(BtpConsts.RECEIPT_PRINTER_CONN_STATE_NONE);
    }

    private void onConnectionFailed() {
        // NOT_FOUND is stored as is. ConnectThread then calls startAccepting, which moves the
        // state on to LISTEN.
        DebugLog.logTrace("Bluetooth connection failed");
        setConnectionState(BtpConsts.RECEIPT_PRINTER_NOT_FOUND);
    }

    private void onConnectionLost() {
        // The state is broadcast before the error text, so listeners see NOT_CONNECTED before the
        // "connection lost" message.
        DebugLog.logTrace("Bluetooth connection lost");
        setConnectionState(BtpConsts.RECEIPT_PRINTER_NOT_CONNECTED);
        broadcastError("Printer connection lost");
    }

    /**
     * Flushes queued bytes from batch mode to the printer.
     */
    private boolean flushBatch() {
        // The queue goes out through writeRawBytes, so a large batch is sent in 512-byte chunks
        // with the write delay between them. When no link is up the bytes are dropped there, but
        // batchPrint still clears the queue.
        byte[] batchBytes = new byte[this.pendingBytes.size()];
        for (int i = 0; i < this.pendingBytes.size(); i++) {
            batchBytes[i] = this.pendingBytes.get(i);
        }
        writeRawBytes(batchBytes);
        return true;
    }

    /**
     * Each PrintTable overload differs only in how many columns, two to six, it passes to
     * ColumnRowRenderer. The table is drawn printWidth wide, converted to packed raster bytes, and
     * printed through printRasterPadded with a trailing line feed.
     */
    public boolean PrintTable(PrintColumnParam columnA, PrintColumnParam columnB) {
        Bitmap tableBitmap = new ColumnRowRenderer(this.printWidth,
                columnA, columnB).render();
        byte[] tableBitmapBytes = BitmapProcessor.bitmapToRasterBytes(tableBitmap);
        tableBitmap.recycle();
        return printRasterPadded(tableBitmap.getWidth(), tableBitmap.getHeight(), tableBitmapBytes);
    }

    public boolean PrintTable(PrintColumnParam columnA, PrintColumnParam columnB, PrintColumnParam columnC) {
        Bitmap tableBitmap = new ColumnRowRenderer(this.printWidth,
                columnA, columnB, columnC).render();
        byte[] tableBitmapBytes = BitmapProcessor.bitmapToRasterBytes(tableBitmap);
        tableBitmap.recycle();
        return printRasterPadded(tableBitmap.getWidth(), tableBitmap.getHeight(), tableBitmapBytes);
    }

    public boolean PrintTable(PrintColumnParam columnA, PrintColumnParam columnB, PrintColumnParam columnC, PrintColumnParam columnD) {
        Bitmap tableBitmap = new ColumnRowRenderer(this.printWidth,
                columnA, columnB, columnC, columnD).render();
        byte[] tableBitmapBytes = BitmapProcessor.bitmapToRasterBytes(tableBitmap);
        tableBitmap.recycle();
        return printRasterPadded(tableBitmap.getWidth(), tableBitmap.getHeight(), tableBitmapBytes);
    }

    public boolean PrintTable(PrintColumnParam columnA, PrintColumnParam columnB, PrintColumnParam columnC, PrintColumnParam columnD, PrintColumnParam columnE) {
        Bitmap tableBitmap = new ColumnRowRenderer(this.printWidth,
                columnA, columnB, columnC, columnD, columnE).render();
        byte[] tableBitmapBytes = BitmapProcessor.bitmapToRasterBytes(tableBitmap);
        tableBitmap.recycle();
        return printRasterPadded(tableBitmap.getWidth(), tableBitmap.getHeight(), tableBitmapBytes);
    }

    public boolean PrintTable(PrintColumnParam columnA, PrintColumnParam columnB, PrintColumnParam columnC, PrintColumnParam columnD, PrintColumnParam columnE, PrintColumnParam columnF) {
        Bitmap tableBitmap = new ColumnRowRenderer(this.printWidth,
                columnA, columnB, columnC, columnD, columnE, columnF).render();
        byte[] tableBitmapBytes = BitmapProcessor.bitmapToRasterBytes(tableBitmap);
        tableBitmap.recycle();
        return printRasterPadded(tableBitmap.getWidth(), tableBitmap.getHeight(), tableBitmapBytes);
    }

    protected int readFromPrinter(byte[] responseBytes, int offset, int maxLength, int timeoutMs) {
        ConnectedThread connectedThread;
        // The state check and the thread snapshot happen under the lock, and the timed read runs
        // outside it so that a 200 ms poll does not block other synchronized calls. When not
        // connected it broadcasts NOT_CONNECTED and returns 0.
        synchronized (this) {
            if (this.connectionState != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
                setConnectionState(BtpConsts.RECEIPT_PRINTER_NOT_CONNECTED);
                return 0;
            }
            connectedThread = this.connectedThread;
        }

        return connectedThread.readBytesTimed(responseBytes, offset, maxLength, timeoutMs);
    }

    protected void writeRawBytes(byte[] dataBytes) {
        ConnectedThread connectedThread;
        synchronized (this) {
            // Data goes through writeAll in 512-byte chunks with a pause after each.
            // writeDataBytes below differs only in sending one unbroken write.
            DebugLog.logTrace("write data : " + DebugLog.bytesToHex(dataBytes));
            if (this.connectionState != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
                setConnectionState(BtpConsts.RECEIPT_PRINTER_NOT_CONNECTED);
                return;
            }
            connectedThread = this.connectedThread;
        }

        connectedThread.writeAll(dataBytes);
    }

    protected void writeDataBytes(byte[] dataBytes) {
        ConnectedThread connectedThread;
        // Used for raster and stored-image blocks: the whole array goes in one write call with no
        // pacing. The lock covers only the check and snapshot, not the write itself.
        synchronized (this) {
            DebugLog.logTrace("write data : " + DebugLog.bytesToHex(dataBytes));
            if (this.connectionState != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
                setConnectionState(BtpConsts.RECEIPT_PRINTER_NOT_CONNECTED);
                return;
            }
            connectedThread = this.connectedThread;
        }

        connectedThread.writeChunk(dataBytes);
    }

    public boolean batchPrint() {
        // Returns false without sending when batch mode is off or the queue is empty. Otherwise it
        // returns true after handing the bytes on, whether or not a link was up.
        if (!this.batchMode || this.pendingBytes.size() <= 0) {
            return false;
        }
        flushBatch();
        this.pendingBytes.clear();
        return true;
    }

    public void clearPreferredPrinter() {
        // Stores the empty address so the next initService finds no saved printer. The disconnect
        // that follows acts only when Bluetooth is on and a link is connected or connecting.
        DebugLog.logTrace();
        this.savedDeviceAddress = "";
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        preferencesEditor.putString("mBtpDeviceName", this.savedDeviceAddress);
        preferencesEditor.apply();
        broadcastError("Cleared Favorite Printer");
        disconnectFromPrinter();
    }

    public void connectToPrinter() {
        // Branch order: Bluetooth off prompts the user, an unconfirmed printerStatus only logs, a
        // saved address is dialled, and with no saved address the device dialog opens. context
        // must be an Activity because it is cast for startActivityForResult and the dialog.
        if (!this.bluetoothAdapter.isEnabled()) {
            Intent bluetoothEnableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            ((Activity) this.context).startActivityForResult(bluetoothEnableIntent, REQUEST_ENABLE_BT);
        } else if (this.printerStatus != BTP_BT_ON) {
            DebugLog.logTrace("mPrinterStatus");
        } else if (this.savedDeviceAddress.length() > 0) {
            DebugLog.logTrace("Saved Bluetooth Device : " + this.savedDeviceAddress);
            connectTo(this.bluetoothAdapter.getRemoteDevice(this.savedDeviceAddress));
        } else {
            DebugLog.logTrace("No Saved Bluetooth Device");
            selectPrinter((Activity) this.context);
        }
    }

    public void connectToPrinter(String savedDeviceAddress) {
        // Does nothing while already connected. The address given is kept in memory but not
        // written to preferences. An empty address only starts listening.
        if (!this.bluetoothAdapter.isEnabled()) {
            Intent bluetoothEnableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            ((Activity) this.context).startActivityForResult(bluetoothEnableIntent, REQUEST_ENABLE_BT);
        } else if (this.printerStatus == BTP_BT_ON && getConnectionState() != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
            startAccepting();
            if (savedDeviceAddress.length() > 0) {
                this.savedDeviceAddress = savedDeviceAddress;
                DebugLog.logTrace("Saved Bluetooth Device : " + savedDeviceAddress);
                connectTo(this.bluetoothAdapter.getRemoteDevice(savedDeviceAddress));
            }
        }
    }

    public void disconnectFromPrinter() {
        // Waits 500 ms on the calling thread before closing the sockets, including when a
        // ConnectedThread write failure calls it. An interrupt during the wait is only printed. In
        // any state other than CONNECTED or CONNECTING it does nothing.
        if (this.printerStatus == BTP_BT_ON) {
            if (getConnectionState() == BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED || getConnectionState() == BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTING) {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                stopConnections();
            }
        }
    }

    public String getBatteryStatus() {
        // Query pattern shared with the other status getters: clear rxBuffer, send the request
        // through the chunked writer, then wait up to 200 ms for at most 20 reply bytes. An empty
        // string means no reply or no link.
        rxBuffer.clear();
        String batteryVoltage = "";
        writeRawBytes(BATTERY_STATUS);
        byte[] responseBytes = new byte[20];
        int bytesRead = readFromPrinter(responseBytes, 0, 20, 200);
        if (bytesRead > 0) {
            // The whole 20-byte array is decoded with the platform charset, so positions beyond
            // bytesRead come out as NUL characters in the string.
            batteryVoltage = new String(responseBytes);
            broadcastMessage(batteryVoltage);
            DebugLog.logTrace(batteryVoltage);
            return batteryVoltage;
        }
        return batteryVoltage;
    }

    public String getFirmwareVersion() {
        // Same query pattern as getBatteryStatus, with the read length also logged.
        rxBuffer.clear();
        String firmwareVersion = "";
        writeRawBytes(VERSION_NUMBER);
        byte[] responseBytes = new byte[20];
        int bytesRead = readFromPrinter(responseBytes, 0, 20, 200);
        DebugLog.logTrace("read len : " + bytesRead);
        if (bytesRead > 0) {
            firmwareVersion = new String(responseBytes);
            DebugLog.logTrace(firmwareVersion);
            broadcastMessage(firmwareVersion);
            return firmwareVersion;
        }
        return firmwareVersion;
    }

    public String getPaperStatus() {
        // Same query pattern as getBatteryStatus, sizing the read from the response array.
        rxBuffer.clear();
        String paperStatus = "";
        writeRawBytes(PAPER_STATUS);
        byte[] responseBytes = new byte[20];
        int bytesRead = readFromPrinter(responseBytes, 0, responseBytes.length, 200);
        if (bytesRead > 0) {
            paperStatus = new String(responseBytes);
            broadcastMessage(paperStatus);
            DebugLog.logTrace(paperStatus);
            return paperStatus;
        }
        return paperStatus;
    }

    public String getPlattenStatus() {
        // Same query pattern as getBatteryStatus for the platten query.
        rxBuffer.clear();
        String plattenStatus = "";
        writeRawBytes(PLATTEN_STATUS);
        byte[] responseBytes = new byte[20];
        int bytesRead = readFromPrinter(responseBytes, 0, responseBytes.length, 200);
        if (bytesRead > 0) {
            plattenStatus = new String(responseBytes);
            broadcastMessage(plattenStatus);
            DebugLog.logTrace(plattenStatus);
            return plattenStatus;
        }
        return plattenStatus;
    }

    public String getPrintHeadTemperature() {
        // Uses a 22-byte reply buffer instead of 20. The byte substitution below is applied only
        // to the bytes actually read, before the text is decoded and given a "Print Head " prefix.
        rxBuffer.clear();
        String tempStatus = "";
        writeRawBytes(TEMP_STATUS);
        byte[] responseBytes = new byte[22];
        int bytesRead = readFromPrinter(responseBytes, 0, responseBytes.length, 200);
        DebugLog.logTrace("read len : " + bytesRead);
        if (bytesRead > 0) {
            for (int i = 0; i < bytesRead; i++) {
                if (responseBytes[i] == -80) {
                    responseBytes[i] = 67;
                }
            }
            tempStatus = new String(responseBytes);
            tempStatus = "Print Head " + tempStatus.replaceAll("", "");
            DebugLog.logTrace(tempStatus);
            broadcastMessage(tempStatus);
            return tempStatus;
        }
        return tempStatus;
    }

    public int getPrinterStatus() {
        // Returns BTP_NONE (0) until Bluetooth is confirmed on, then BTP_BT_ON (1).
        DebugLog.logTrace();
        return this.printerStatus;
    }

    public boolean initService(Context context) throws BluetoothNotSupportedException {
        DebugLog.logTrace();
        // A second call returns true without touching context, state or listening.
        if (this.printerStatus != BTP_NONE) {
            broadcastMessage("Bluetooth Printer is already initialized - " + this.printerStatus);
            return true;
        } else if (context == null) {
            throw new IllegalArgumentException("Context cannot be Null");
        } else {
            // A device without a Bluetooth adapter fails here with BluetoothNotSupportedException
            // before any field is set.
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (this.bluetoothAdapter == null) {
                throw new BluetoothNotSupportedException();
            }
            this.context = context;
            this.printerStatus = BTP_NONE;
            // Preferences come from the application context, while this.context keeps the Activity
            // that later casts and the enable prompt need.
            this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            this.savedDeviceAddress = this.preferences.getString("mBtpDeviceName", "");
            DebugLog.logTrace(this.savedDeviceAddress);
            this.connectionState = BtpConsts.RECEIPT_PRINTER_CONN_STATE_NONE;
            this.deviceSelector.setContext(this.context);
            broadcastMessage("Bluetooth Printer is initialized OK");
            // With Bluetooth off, printerStatus stays BTP_NONE until onActivityResult sees
            // RESULT_OK. With it on, listening starts at once.
            if (!this.bluetoothAdapter.isEnabled()) {
                this.awaitingBluetoothEnable = true;
                Intent bluetoothEnableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                ((Activity) context).startActivityForResult(bluetoothEnableIntent, REQUEST_ENABLE_BT);
            } else {
                this.printerStatus = BTP_BT_ON;
                startAccepting();
            }
            return true;
        }
    }

    public void onActivityDestroy() {
        // Stops connections and wipes all state, including the context, so initService has to run
        // again before any further use.
        DebugLog.logTrace();
        onDestroyCleanup();
    }

    public void onActivityPause() {
        DebugLog.logTrace();
        // Skips the disconnect while the enable prompt is up, since that prompt itself pauses the
        // activity.
        if (this.keepConnection || this.awaitingBluetoothEnable) {
            return;
        }
        disconnectFromPrinter();
    }

    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant of the location request made by checkLocationPermission starts discovery,
        // driving DeviceSelector's own scan button.
        if (requestCode == REQUEST_COARSE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DeviceSelector.INSTANCE.startScan(DeviceSelector.INSTANCE.scanButton);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Activity activity) {
        DebugLog.logTrace();
        // RESULT_OK only marks Bluetooth as on; it does not start listening or connecting.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                this.printerStatus = BTP_BT_ON;
            } else {
                broadcastError("Bluetooth not enabled, permission denied");
            }
        }
    }

    public void onActivityResume() {
        DebugLog.logTrace();
        DebugLog.logTrace("mPrinterStatus : " + this.printerStatus + "; state : " + getConnectionState());
        // Restarts listening only when the link is idle (NONE) and Bluetooth is on. The resume
        // that follows the enable prompt only clears the flag, so listening then starts on a later
        // resume or through connectToPrinter(String).
        if (!this.keepConnection && !this.awaitingBluetoothEnable && this.printerStatus >= BTP_BT_ON && getConnectionState() == BtpConsts.RECEIPT_PRINTER_CONN_STATE_NONE) {
            startAccepting();
        }
        if (this.awaitingBluetoothEnable) {
            this.awaitingBluetoothEnable = false;
        }
    }

    public boolean pixelLineFeed(int pixelLine) {
        int pixelLine1 = pixelLine;
        if (pixelLine1 < 0) {
            pixelLine1 = 0;
        }

        byte[] feedCommand = {};
        if (this.batchMode) {
            for (byte feedByte : feedCommand) {
                this.pendingBytes.add(feedByte);
            }
        } else {
            writeRawBytes(feedCommand);
        }
        return true;
    }

    public boolean printBarcode(String barcodeData, Barcode barcodeType, int widthInPixels, int heightInPixels) throws WriterException {
        // Alignment 0 places the barcode at the left edge.
        return printBarcode(barcodeData, barcodeType, widthInPixels, heightInPixels, 0);
    }

    public boolean printBarcode(String barcodeData, Barcode barcodeType, int widthInPixels, int heightInPixels, int alignment) throws WriterException {
        BarcodeFormat formatType;
        // Each Barcode value maps to the ZXing format of the same name. Any value without a case
        // returns false before encoding.
        switch (barcodeType) {
            case AZTEC:
                formatType = BarcodeFormat.AZTEC;
                break;
            case CODABAR:
                formatType = BarcodeFormat.CODABAR;
                break;
            case CODE_39:
                formatType = BarcodeFormat.CODE_39;
                break;
            case CODE_93:
                formatType = BarcodeFormat.CODE_93;
                break;
            case CODE_128:
                formatType = BarcodeFormat.CODE_128;
                break;
            case DATA_MATRIX:
                formatType = BarcodeFormat.DATA_MATRIX;
                break;
            case EAN_8:
                formatType = BarcodeFormat.EAN_8;
                break;
            case EAN_13:
                formatType = BarcodeFormat.EAN_13;
                break;
            case ITF:
                formatType = BarcodeFormat.ITF;
                break;
            case MAXICODE:
                formatType = BarcodeFormat.MAXICODE;
                break;
            case PDF_417:
                formatType = BarcodeFormat.PDF_417;
                break;
            case RSS_14:
                formatType = BarcodeFormat.RSS_14;
                break;
            case RSS_EXPANDED:
                formatType = BarcodeFormat.RSS_EXPANDED;
                break;
            case UPC_A:
                formatType = BarcodeFormat.UPC_A;
                break;
            case UPC_E:
                formatType = BarcodeFormat.UPC_E;
                break;
            case UPC_EAN_EXTENSION:
                formatType = BarcodeFormat.UPC_EAN_EXTENSION;
                break;
            default:
                return false;
        }

        String requiredEncoding;
        // A null payload returns false instead of reaching the encoder.
        if (barcodeData != null) {
            requiredEncoding = encodingFor(barcodeData);
        } else {
            return false;
        }

        EnumMap<EncodeHintType, Object> barcodeHints = null;
        if (requiredEncoding != null) {
            barcodeHints = new EnumMap<>(EncodeHintType.class);
            barcodeHints.put(EncodeHintType.CHARACTER_SET, requiredEncoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix bitMatrix;
        try {
            // The requested width is capped at printWidth. An IllegalArgumentException from the
            // encoder, such as content the format rejects, returns false, while a WriterException
            // propagates to the caller.
            bitMatrix = writer.encode(barcodeData, formatType, Math.min(widthInPixels, this.printWidth), heightInPixels, barcodeHints);
        } catch (IllegalArgumentException unused) {
            return false;
        }

        int totalWidth = bitMatrix.getWidth();
        int totalHeight = bitMatrix.getHeight();
        int[] barcodePixels = new int[totalWidth * totalHeight];
        for (int row = 0; row < totalHeight; row++) {
            int offset = row * totalWidth;
            for (int col = 0; col < totalWidth; col++) {
                barcodePixels[offset + col] = bitMatrix.get(col, row) ? BLACK : WHITE;
            }
        }
        // The canvas is always printWidth wide and pre-filled white, so the margins beside the
        // barcode print blank.
        Bitmap barcodeBitmap = Bitmap.createBitmap(this.printWidth, totalHeight, Bitmap.Config.ARGB_8888);
        barcodeBitmap.eraseColor(WHITE);

        int paddedWidth;
        int xOffset;
        // Alignment 1 centres and 2 right-aligns; any other value leaves the barcode at the left
        // edge. Example with printWidth 384 and a 300-pixel barcode: centre gives xOffset 42,
        // right gives 84.
        switch (alignment) {
            case 1:
                paddedWidth = this.printWidth;
                if (totalWidth < paddedWidth) {
                    xOffset = (paddedWidth - totalWidth) / 2;
                } else {
                    xOffset = 0;
                }
                break;
            case 2:
                paddedWidth = this.printWidth;
                if (totalWidth < paddedWidth) {
                    xOffset = paddedWidth - totalWidth;
                } else {
                    xOffset = 0;
                }
                break;
            default:
                xOffset = 0;
                break;
        }

        barcodeBitmap.setPixels(barcodePixels, 0, totalWidth, xOffset, 0, totalWidth, totalHeight);
        // Prints through printDirect but returns true regardless of that call's outcome.
        printDirect(barcodeBitmap, true, 0);
        return true;
    }

    public boolean printBinarizedImage(Bitmap inputBitmap, boolean targetValueIsBlack, int deviationForThresh, int alignment) {
        // Works on a mutable ARGB copy, so the caller's bitmap is left untouched. A null result
        // from alignBitmap returns false.
        Bitmap aligned = BitmapProcessor.alignBitmap(inputBitmap.copy(Bitmap.Config.ARGB_8888, true), this.printWidth, alignment, targetValueIsBlack);
        if (aligned == null) {
            return false;
        }
        int width = aligned.getWidth();
        int height = aligned.getHeight();
        // printRasterPadded copies width/8 bytes per row, so BinarizeBWImage must return eight
        // pixels per byte. The aligned copy is recycled once its bytes are taken.
        byte[] monoBytes = BitmapProcessor.BinarizeBWImage(aligned);
        aligned.recycle();
        return printRasterPadded(width, height, monoBytes);
    }

    public boolean printBinarizedImage(String imagePath, boolean targetValueIsBlack, int deviationForThresh, int alignment) {
        // Loads from a path, then thresholds with the caller's target colour and deviation and
        // broadcasts "Printing..." before sending.
        Bitmap aligned = BitmapProcessor.alignBitmap(BitmapProcessor.LoadImage(imagePath), this.printWidth, alignment, targetValueIsBlack);
        if (aligned == null) {
            return false;
        }
        int width = aligned.getWidth();
        int height = aligned.getHeight();
        byte[] monoBytes = BitmapProcessor.BinarizeBWImage(aligned, targetValueIsBlack, deviationForThresh);
        broadcastMessage("Printing...");
        return printRasterPadded(width, height, monoBytes);
    }

    public boolean printDirect(Bitmap inputBitmap, boolean targetValueIsBlack, int deviationForThresh) {
        // No scaling or alignment is applied: the bitmap is printed at its own width, which should
        // be a multiple of 8 so that each row fills whole bytes. Barcode and QR output reaches
        // here already printWidth wide.
        Bitmap aligned = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (aligned == null) {
            return false;
        }
        int width = aligned.getWidth();
        int height = aligned.getHeight();
        byte[] monoBytes = BitmapProcessor.BinarizeBWImage(aligned);
        aligned.recycle();
        return printRasterPadded(width, height, monoBytes);
    }

    public boolean printDirect(String imagePath, boolean targetValueIsBlack, int deviationForThresh) {
        // A path that fails to load returns false. The loaded bitmap is thresholded at its own
        // size, without alignment.
        Bitmap loaded = BitmapProcessor.LoadImage(imagePath);
        if (loaded == null) {
            return false;
        }
        int width = loaded.getWidth();
        int height = loaded.getHeight();
        byte[] monoBytes = BitmapProcessor.BinarizeBWImage(loaded, targetValueIsBlack, deviationForThresh);
        broadcastMessage("Printing...");
        return printRasterPadded(width, height, monoBytes);
    }

    public boolean printGrayScaleImage(Bitmap inputBitmap, int alignment) {
        // Pipeline: scale, dither, align to printWidth, binarize, then one byte per pixel for
        // printRasterAndFeed, which packs the bits and ends with a line feed.
        Bitmap scaled = BitmapProcessor.scaleImage(inputBitmap);
        Bitmap dithered = BitmapProcessor.ditherBitmap(scaled);
        Bitmap aligned = BitmapProcessor.alignBitmap(dithered, this.printWidth, alignment, false);

        DebugLog.logTrace("3 bAligned");
        int width = aligned.getWidth();
        int height = aligned.getHeight();
        Bitmap binarized = BitmapProcessor.BinarizeImage(aligned, true, false, 0);
        byte[] grayBytes = bitmapToGrayBytes(binarized);
        DebugLog.logTrace("After compress");
        DebugLog.logTrace("b1 length : " + grayBytes.length);
        DebugLog.logTrace("" + width);
        DebugLog.logTrace("" + height);
        return printRasterAndFeed(width, height, grayBytes);
    }

    public boolean printGrayScaleImage(String imagePath, int alignment) {
        // Delegates to printAlignedBitmap, which skips the scaleImage step used by the Bitmap
        // overload.
        Bitmap loaded = BitmapProcessor.LoadImage(imagePath);
        return printAlignedBitmap(loaded, alignment);
    }

    public boolean printLineFeed() {
        DebugLog.logTrace();
        DebugLog.logTrace(DebugLog.bytesToHex(LINE_FEED));
        // In batch mode the single line-feed byte is queued instead of sent.
        if (this.batchMode) {
            for (byte feedByte : LINE_FEED) {
                this.pendingBytes.add(feedByte);
            }
        } else {
            writeRawBytes(LINE_FEED);
        }
        return true;
    }

    public boolean printQRcode(String qrData) throws WriterException {
        // Defaults to left alignment; the next overload supplies a 360-pixel size.
        return printQRcode(qrData, 0);
    }

    public boolean printQRcode(String qrData, int alignment) throws WriterException {
        return printQRcode(qrData, 360, alignment);
    }

    public boolean printQRcode(String qrData, int qrSize, int alignment) throws WriterException {
        int maxQrSize;
        // Clamps the requested size to the paper: for widths 576 and 832 any size outside 0 to the
        // width becomes the width, and every other width uses a 384 limit. Example: qrSize 500 on
        // the default case becomes 384, and -1 on a 576 width becomes 576.
        switch (this.printWidth) {
            case 576:
                if (qrSize < 0 || qrSize > 576) {
                    maxQrSize = 576;
                    break;
                } else {
                    maxQrSize = qrSize;
                    break;
                }
            case 832:
                if (qrSize < 0 || qrSize > 832) {
                    maxQrSize = 832;
                    break;
                } else {
                    maxQrSize = qrSize;
                    break;
                }
            default:
                if (qrSize >= 0 && qrSize <= 384) {
                    maxQrSize = qrSize;
                    break;
                } else {
                    maxQrSize = 384;
                    break;
                }
        }

        BitMatrix bitMatrix;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // The matrix is requested square at maxQrSize. An IllegalArgumentException returns
            // false, while a WriterException reaches the caller.
            bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, maxQrSize, maxQrSize, null);
        } catch (IllegalArgumentException unused) {
            return false;
        }

        int totalWidth = bitMatrix.getWidth();
        int totalHeight = bitMatrix.getHeight();
        int[] qrPixels = new int[totalWidth * totalHeight];
        for (int row = 0; row < totalHeight; row++) {
            int offset = row * totalWidth;
            for (int col = 0; col < totalWidth; col++) {
                qrPixels[offset + col] = bitMatrix.get(col, row) ? BLACK : WHITE;
            }
        }
        Bitmap qrCodeBitmap = Bitmap.createBitmap(this.printWidth, totalHeight, Bitmap.Config.ARGB_8888);
        qrCodeBitmap.eraseColor(WHITE);

        int paddedWidth;
        int xOffset;
        // Same placement rule as printBarcode: 1 centres, 2 right-aligns, anything else stays
        // left.
        switch (alignment) {
            case 1:
                paddedWidth = this.printWidth;
                if (totalWidth < paddedWidth) {
                    xOffset = (paddedWidth - totalWidth) / 2;
                } else {
                    xOffset = 0;
                }
                break;
            case 2:
                paddedWidth = this.printWidth;
                if (totalWidth < paddedWidth) {
                    xOffset = paddedWidth - totalWidth;
                } else {
                    xOffset = 0;
                }
                break;
            default:
                xOffset = 0;
                break;
        }

        qrCodeBitmap.setPixels(qrPixels, 0, totalWidth, xOffset, 0, totalWidth, totalHeight);
        // Prints through printDirect and reports true whatever that call returns.
        printDirect(qrCodeBitmap, true, 0);
        return true;
    }

    public boolean printSavedImage(int imageIndex) {
        int imageIndex1 = imageIndex;
        if (imageIndex1 < 0) {
            imageIndex1 = 0;
        }

        byte[] imageIndexBytes = {};
        if (this.batchMode) {
            for (byte imageIndexByte : imageIndexBytes) {
                this.pendingBytes.add(imageIndexByte);
            }
        } else {
            writeRawBytes(imageIndexBytes);
        }
        return true;
    }

    public boolean printTextLine(String textLine) {
        int textLen = textLine.length();

        // An empty string returns false and sends nothing, and a null string throws. No line break
        // is added, so callers follow up with printLineFeed.
        if (textLen <= 0) {
            return false;
        }

        // ISO-8859-1 encodes one byte per char, and chars above 255 become '?'. The substitution
        // below runs on these encoded bytes, not on the chars.
        byte[] textBytes = textLine.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < textBytes.length; i++) {
            if (textBytes[i] == -93) {
                textBytes[i] = -100;
            }
        }
        if (this.batchMode) {
            for (byte b : textBytes) {
                this.pendingBytes.add(b);
            }
        } else {
            writeRawBytes(textBytes);
        }
        return true;
    }

    public boolean printUnicodeText(String text) {
        // Defaults: black paint at text size 32 with normal alignment.
        TextPaint recommendedTextPaint = new TextPaint();
        recommendedTextPaint.setColor(BLACK);
        recommendedTextPaint.setTextSize(32);
        return printUnicodeText(text, Layout.Alignment.ALIGN_NORMAL, recommendedTextPaint);
    }

    public boolean printUnicodeText(String text, Layout.Alignment alignment, TextPaint textPaint) {
        DebugLog.logTrace();

        // Empty text and a missing link are both rejected before any rendering work is done, each
        // with its own broadcast.
        if (text == null || text.length() == 0) {
            broadcastMessage("No text to print");
            return false;
        }

        if (getConnectionState() != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
            broadcastError("Not connected to any bluetooth printer");
            return false;
        }
        // The text is drawn into a bitmap with the stored context, so scripts the printer's own
        // fonts lack still print. A null bitmap returns false, and output goes through
        // printRasterUnpadded, which adds no trailing line feed.
        Bitmap unicodeTextBitmap = BitmapProcessor.renderTextBitmap(this.context, text, alignment, textPaint);
        if (unicodeTextBitmap == null) {
            return false;
        }

        int width = unicodeTextBitmap.getWidth();
        int height = unicodeTextBitmap.getHeight();
        byte[] unicodeBytes = BitmapProcessor.bitmapToRasterBytes(unicodeTextBitmap);
        unicodeTextBitmap.recycle();
        return printRasterUnpadded(width, height, unicodeBytes);
    }

    public boolean printerTest() {
        // Queued in batch mode, otherwise sent at once through the chunked writer.
        if (this.batchMode) {
            for (byte testByte : PRINTER_TEST) {
                this.pendingBytes.add(testByte);
            }
        } else {
            writeRawBytes(PRINTER_TEST);
        }
        return true;
    }

    public boolean resetPrinter() {
        // Every raster print calls this before its image, so in batch mode those reset bytes land
        // in the queue.
        if (this.batchMode) {
            for (byte resetByte : RESET_PRINTER) {
                this.pendingBytes.add(resetByte);
            }
        } else {
            writeRawBytes(RESET_PRINTER);
        }
        return true;
    }

    public boolean saveBinarizedImage(String imagePath, boolean targetValueIsBlack, int deviationForThresh, int alignment, int imageSelection) {
        // The image is aligned for storage, thresholded, and sent as a bitmap block.
        // imageSelection fills the header byte that sendBitmapBlock names color.
        Bitmap saveAligned = BitmapProcessor.alignBitmapForSave(BitmapProcessor.LoadImage(imagePath), this.printWidth, alignment, true, targetValueIsBlack);
        if (saveAligned == null) {
            return false;
        }
        int saveBinarizedWidth = saveAligned.getWidth();
        int saveBinarizedHeight = saveAligned.getHeight();
        byte[] saveMonoBytes = BitmapProcessor.BinarizeBWImage(saveAligned, targetValueIsBlack, deviationForThresh);
        return sendBitmapBlock(saveBinarizedWidth, saveBinarizedHeight, saveMonoBytes, imageSelection);
    }

    public boolean saveGrayScaleImage(String imagePath, int alignment, int imageSelection) {
        // Each stage that yields null (load, dither, align) returns false. The dithered, aligned
        // bitmap becomes packed raster bytes before being sent as a block.
        Bitmap grayLoaded = BitmapProcessor.LoadImage(imagePath);
        if (grayLoaded == null) {
            return false;
        }
        Bitmap grayDithered = BitmapProcessor.ditherBitmap(grayLoaded);
        if (grayDithered == null) {
            return false;
        }
        Bitmap grayAligned = BitmapProcessor.alignBitmapForSave(grayDithered, this.printWidth, alignment, true, false);
        if (grayAligned == null) {
            return false;
        }
        int width = grayAligned.getWidth();
        int height = grayAligned.getHeight();
        byte[] monoBytes = BitmapProcessor.ditheredToRasterBytes(grayAligned);
        return sendBitmapBlock(width, height, monoBytes, imageSelection);
    }

    public boolean saveImage(String imagePath, boolean targetValueIsBlack, int deviationForThresh, int imageSelection) {
        // Sends the loaded image at its own size, without alignment, using the caller's threshold
        // settings.
        Bitmap saveLoaded = BitmapProcessor.LoadImage(imagePath);
        int width = saveLoaded.getWidth();
        int height = saveLoaded.getHeight();
        byte[] saveBitmapBytes = BitmapProcessor.BinarizeBWImage(saveLoaded, targetValueIsBlack, deviationForThresh);
        return sendBitmapBlock(width, height, saveBitmapBytes, imageSelection);
    }

    public void selectPrinter(Activity activity) {
        // Opens the paired and discovered device dialog on the given activity.
        DebugLog.logTrace();
        this.deviceSelector.showDeviceDialog(activity);
    }

    public void sendBytes(byte[] data) {
        // Raw passthrough: it ignores batch mode and always uses the chunked writer.
        writeRawBytes(data);
    }

    public boolean setAlignmentCenter() {
        // The three alignment setters follow the same pattern: queue in batch mode, otherwise
        // write through the chunked writer.
        if (this.batchMode) {
            for (byte alignmentByte : ALIGNMENT_CENTER) {
                this.pendingBytes.add(alignmentByte);
            }
        } else {
            writeRawBytes(ALIGNMENT_CENTER);
        }
        return true;
    }

    public boolean setAlignmentLeft() {
        if (this.batchMode) {
            for (byte alignmentByte : ALIGNMENT_LEFT) {
                this.pendingBytes.add(alignmentByte);
            }
        } else {
            writeRawBytes(ALIGNMENT_LEFT);
        }
        return true;
    }

    public boolean setAlignmentRight() {
        if (this.batchMode) {
            for (byte alignmentByte : ALIGNMENT_RIGHT) {
                this.pendingBytes.add(alignmentByte);
            }
        } else {
            writeRawBytes(ALIGNMENT_RIGHT);
        }
        return true;
    }

    public boolean setAutoOffTime(int timeToAutoOff) {
        int autoOffTimeMinor = timeToAutoOff;

        byte[] autoOffTimeBytes = {};
        if (autoOffTimeMinor < 0) {
            autoOffTimeMinor = 0;
        }

        if (this.batchMode) {
            for (byte autoOffByte : autoOffTimeBytes) {
                this.pendingBytes.add(autoOffByte);
            }
        } else {
            writeRawBytes(autoOffTimeBytes);
        }
        return true;
    }

    public boolean setBoldOff() {
        if (this.batchMode) {
            for (byte boldByte : BOLD_OFF) {
                this.pendingBytes.add(boldByte);
            }
        } else {
            writeRawBytes(BOLD_OFF);
        }
        return true;
    }

    public boolean setBoldOn() {
        if (this.batchMode) {
            for (byte boldByte : BOLD_ON) {
                this.pendingBytes.add(boldByte);
            }
        } else {
            writeRawBytes(BOLD_ON);
        }
        return true;
    }

    public boolean setCharRightSpacing(int charSpacing) {
        int spacing = charSpacing;

        if (spacing < 0) {
            spacing = 0;
        }

        byte[] spacingBytes = {};
        if (this.batchMode) {
            for (byte spacingByte : spacingBytes) {
                this.pendingBytes.add(spacingByte);
            }
        } else {
            writeRawBytes(spacingBytes);
        }
        return true;
    }

    public void setDebugService(boolean onDebugService) {
        // Toggles DebugLog globally. When on, the device dialog also shows addresses.
        DebugLog.setDebugMode(onDebugService);
        DebugLog.logTrace(onDebugService ? "Bluetooth Printer Service Debug - ON" : "Bluetooth Printer Service Debug - OFF");
    }

    public boolean setFontStyle(boolean fontBold, boolean fontUnderline, FontStyle fontSize, FontType fontType) {
        // Builds a 3-byte command whose last byte sums flags: bold 8, underline 128, double height
        // 16, double width 32, both 48, FONT_B 1. Example: bold, underline, DOUBLE_WIDTH and
        // FONT_B give 8 + 128 + 32 + 1 = 169, stored as the byte -87.
        byte[] fontStyleBytes = new byte[3];
        fontStyleBytes[0] = 27;
        fontStyleBytes[1] = 33;
        byte styleByte = 0;
        DebugLog.logTrace("Style - 0 : " + DebugLog.bytesToHex(styleByte));
        if (fontBold) {
            styleByte = (byte) (styleByte + 8);
        }
        DebugLog.logTrace("Style - 1 : " + DebugLog.bytesToHex(styleByte));
        if (fontUnderline) {
            styleByte = (byte) (styleByte + 128);
        }
        DebugLog.logTrace("Style - 2 : " + DebugLog.bytesToHex(styleByte));
        // A FontStyle value with no case here adds nothing to the style byte.
        switch (fontSize) {
            case DOUBLE_HEIGHT:
                styleByte = (byte) (styleByte + 16);
                break;
            case DOUBLE_WIDTH:
                styleByte = (byte) (styleByte + 32);
                break;
            case DOUBLE_WIDTH_HEIGHT:
                styleByte = (byte) (styleByte + 48);
                break;
        }
        DebugLog.logTrace("Style - 3 : " + DebugLog.bytesToHex(styleByte));
        switch (fontType) {
            case FONT_A:
                styleByte = (byte) (styleByte + 0);
                break;
            case FONT_B:
                styleByte = (byte) (styleByte + 1);
                break;
        }
        DebugLog.logTrace("Style - 4 : " + DebugLog.bytesToHex(styleByte));
        fontStyleBytes[2] = styleByte;
        if (this.batchMode) {
            for (byte b : fontStyleBytes) {
                this.pendingBytes.add(b);
            }
        } else {
            writeRawBytes(fontStyleBytes);
        }
        return true;
    }

    public boolean setLineSpacing(int lineSpacing) {
        int lineSpacingMinor = lineSpacing;
        if (lineSpacingMinor < 0) {
            lineSpacingMinor = 0;
        }

        byte[] lineSpacingBytes = {};
        if (this.batchMode) {
            for (byte lineSpacingByte : lineSpacingBytes) {
                this.pendingBytes.add(lineSpacingByte);
            }
        } else {
            writeRawBytes(lineSpacingBytes);
        }
        return true;
    }

    public boolean setPrintDensity(PrintDensity printDensity) {
        // The first six bytes are fixed and the seventh carries the level. A PrintDensity value
        // without a case leaves it at 0, the same as NORMAL.
        byte[] densityBytes = new byte[7];
        densityBytes[0] = 29;
        densityBytes[1] = 40;
        densityBytes[2] = 75;
        densityBytes[3] = 2;
        densityBytes[4] = 0;
        densityBytes[5] = 49;
        switch (printDensity) {
            case FADE:
                densityBytes[6] = -5;
                break;
            case NORMAL:
                densityBytes[6] = 0;
                break;
            case STRONG:
                densityBytes[6] = 6;
                break;
        }

        if (this.batchMode) {
            for (byte densityByte : densityBytes) {
                this.pendingBytes.add(densityByte);
            }
        } else {
            writeRawBytes(densityBytes);
        }

        return true;
    }

    public void setPrintMode(int printMode) {
        // Mode 1 starts batching and empties the queue. Mode 0 stops batching but keeps queued
        // bytes, and batchPrint then refuses to send them. Other values change nothing.
        switch (printMode) {
            case 0:
                this.batchMode = false;
                break;
            case 1:
                this.batchMode = true;
                this.pendingBytes.clear();
                break;
        }
    }

    public boolean setPrinterWidth(PrinterWidth printerWidth) {
        DebugLog.logTrace();
        int printerWidthPixels;
        // Maps each paper size to its BtpConsts pixel width and passes that width on to
        // BitmapProcessor as well. An unmatched value returns false and keeps the current width.
        switch (printerWidth) {
            case PRINT_WIDTH_48MM:
                printerWidthPixels = BtpConsts.TWO_INCH_PRINTER;
                break;
            case PRINT_WIDTH_72MM:
                printerWidthPixels = BtpConsts.THREE_INCH_PRINTER;
                break;
            case PRINT_WIDTH_104MM:
                printerWidthPixels = BtpConsts.FOUR_INCH_PRINTER;
                break;
            default:
                return false;
        }
        this.printWidth = printerWidthPixels;
        BitmapProcessor.setMaxImgPrintWidth(this.printWidth);
        return true;
    }

    public boolean setTab() {
        // Queues or sends the single TAB byte.
        if (this.batchMode) {
            for (byte tabByte : TAB) {
                this.pendingBytes.add(tabByte);
            }
        } else {
            writeRawBytes(TAB);
        }
        return true;
    }

    /**
     * Singleton that builds the printer-picking dialog in code. It lists bonded devices that
     * advertise the serial-port UUID and runs discovery for other devices, and its item listeners,
     * cancel and dismiss listeners, and discovery receiver are helper classes that receive this
     * instance.
     */
    enum DeviceSelector {
        INSTANCE;

        BluetoothAdapter adapter;
        private ArrayAdapter pairedAdapter;
        ArrayAdapter foundAdapter;

        /**
         * Listeners and the discovery receiver are created once with the enum, so the receiver
         * unregistered in cleanupDiscovery is the same object registered in showDeviceDialog.
         */
        private AdapterView.OnItemClickListener pairedClickListener = new PairedDeviceClickListener(this);

        private AdapterView.OnItemClickListener foundClickListener = new FoundDeviceClickListener(this);

        private Activity activity;
        AlertDialog dialog;
        ProgressBar progressBar;
        private TextView pairedLabel;
        private ListView pairedList;
        private TextView otherLabel;
        private ListView otherList;
        private Button scanButton;
        List<String> foundAddresses;
        List<String> pairedAddresses;
        private Context context;

        private final BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);

        /**
         * Each call builds fresh lists, views and adapters, and takes the activity as both context
         * and parent. That replaces the context set by initService, so later status broadcasts use
         * this activity.
         */
        private void showDeviceDialog(Activity parent) {
            DebugLog.logTrace();
            this.foundAddresses = new ArrayList();
            this.pairedAddresses = new ArrayList();
            this.context = parent;
            this.activity = parent;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent);
            dialogBuilder.setTitle("List of devices");
            LinearLayout innerLayout = new LinearLayout(this.context);
            innerLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(layoutParams);
            this.scanButton = new Button(this.context);
            this.scanButton.setLayoutParams(layoutParams);
            this.scanButton.setText("Scan Receipt Printers");
            this.scanButton.setOnClickListener(new ScanClickListener(this));
            this.pairedAdapter = new ArrayAdapter(this.context, android.R.layout.simple_list_item_1);
            this.foundAdapter = new ArrayAdapter(this.context, android.R.layout.simple_list_item_1);
            this.pairedList = new ListView(this.context);
            this.pairedList.setLayoutParams(layoutParams);
            this.pairedList.setAdapter(this.pairedAdapter);
            this.pairedList.setOnItemClickListener(this.pairedClickListener);
            this.pairedList.setPadding(10, 3, 10, 0);

            this.otherList = new ListView(this.context);
            this.otherList.setLayoutParams(layoutParams);
            this.otherList.setAdapter(this.foundAdapter);
            this.otherList.setOnItemClickListener(this.foundClickListener);
            this.otherList.setPadding(10, 3, 10, 0);
            int backColor = this.context.getResources().getColor(android.R.color.background_dark);
            this.pairedLabel = new TextView(this.context);
            this.pairedLabel.setTextColor(backColor);
            this.pairedLabel.setText("Paired Devices");
            this.pairedLabel.setPadding(10, 10, 10, 0);
            this.otherLabel = new TextView(this.context);
            this.otherLabel.setTextColor(backColor);
            this.otherLabel.setText("Other Available Devices");
            this.otherLabel.setVisibility(View.GONE);
            this.otherLabel.setPadding(10, 10, 10, 0);

            this.progressBar = new ProgressBar(this.context);
            this.progressBar.setIndeterminate(true);
            this.progressBar.setVisibility(View.INVISIBLE);
            this.progressBar.setLayoutParams(layoutParams);

            innerLayout.addView(this.pairedLabel, 0);
            innerLayout.addView(this.pairedList, 1);
            innerLayout.addView(this.otherLabel, 2);
            innerLayout.addView(this.otherList, 3);
            innerLayout.addView(this.progressBar, 4);
            innerLayout.addView(this.scanButton, 5);

            dialogBuilder.setView(innerLayout);

            IntentFilter discoveryIntentFilter = new IntentFilter("android.bluetooth.device.action.FOUND");
            discoveryIntentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            discoveryIntentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            // Registered on the activity for found, bond-change and discovery-finished events.
            // cleanupDiscovery unregisters it through the same context.
            this.activity.registerReceiver(this.discoveryReceiver, discoveryIntentFilter);
            this.adapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> bondedDevices = this.adapter.getBondedDevices();
            BluetoothDevice[] pairedDevices = bondedDevices.toArray(new BluetoothDevice[bondedDevices.size()]);
            DebugLog.logTrace("Paired Count : " + pairedDevices.length);
            if (pairedDevices.length > 0) {
                for (BluetoothDevice currentDevice : pairedDevices) {
                    // A paired device is listed only if its cached UUIDs include the serial-port
                    // UUID and it has a name.
                    boolean hasSppUuid = hasSppUuid(fetchDeviceUuids(currentDevice));
                    if (hasSppUuid && CieBluetoothPrinter.isPrinterName(currentDevice.getName())) {
                        if (DebugLog.isDebugMode()) {
                            this.pairedAdapter.add(currentDevice.getName() + "\n" + currentDevice.getAddress());
                        } else {
                            this.pairedAdapter.add(currentDevice.getName());
                        }
                        // The address is added at the same position as the listed name, keeping
                        // pairedAddresses index-aligned with the adapter rows. The "No paired
                        // devices found" placeholder has no matching address.
                        this.pairedAddresses.add(currentDevice.getAddress());
                    }
                }
            } else {
                this.pairedAdapter.add("No paired devices found");
            }
            dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
            dialogBuilder.setOnDismissListener(new DialogDismissListener(this));
            this.dialog = dialogBuilder.create();
            this.dialog.show();
        }

        void startScan(View thisView) {
            // Hides the button that was clicked and shows the progress spinner and the "Other
            // Available Devices" label. A discovery already running is cancelled so that a new one
            // starts cleanly.
            DebugLog.logTrace();
            thisView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.activity.setProgressBarIndeterminateVisibility(true);
            this.otherLabel.setVisibility(View.VISIBLE);
            if (this.adapter.isDiscovering()) {
                this.adapter.cancelDiscovery();
            }
            this.adapter.startDiscovery();
        }

        void broadcastStatusMessage(String message) {
            // Uses the error-message status for every message. context must already be set, either
            // by setContext or by showDeviceDialog.
            DebugLog.logTrace();
            Intent localIntent = new Intent("com.loopedlabs.receiptprintermessages");
            localIntent.putExtra("RECEIPT_PRINTER_STATUS", BtpConsts.RECEIPT_PRINTER_NOTIFICATION_ERROR_MSG);
            localIntent.putExtra("RECEIPT_PRINTER_MSG", message);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
        }

        private boolean hasSppUuid(ParcelUuid[] deviceUuids) {
            // null UUIDs, for example when the device has no cached service records, count as no
            // match.
            if (deviceUuids == null) {
                return false;
            }

            boolean hasSppUuid = false;
            for (ParcelUuid deviceUuid : deviceUuids) {
                if (deviceUuid.getUuid().equals(CieBluetoothPrinter.BT_SPP_UUID)) {
                    hasSppUuid = true;
                    break;
                }
            }

            return hasSppUuid;
        }

        private ParcelUuid[] fetchDeviceUuids(BluetoothDevice device) {
            DebugLog.logTrace("address : " + device.getAddress());

            // getUuids returns cached records and can return null. That null is passed on
            // unchanged, and the next step treats it as no match.
            ParcelUuid[] deviceUuids = device.getUuids();
            if (deviceUuids == null) {
                DebugLog.logTrace("" + device.getName());
            } else {
                for (int i = 0; i < deviceUuids.length; i++) {
                    DebugLog.logTrace(i + " : " + device.getUuids()[i].getUuid().toString() + "\n");
                }
            }
            return deviceUuids;
        }

        final void cleanupDiscovery() {
            // Safe to call more than once: unregistering a receiver that is not registered throws
            // IllegalArgumentException, which is swallowed.
            DebugLog.logTrace();

            if (this.adapter != null) {
                this.adapter.cancelDiscovery();
            }

            if (this.context != null) {
                try {
                    this.context.unregisterReceiver(this.discoveryReceiver);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }

        public void setContext(Context context) {
            // Used by initService so that broadcasts work before any dialog has been shown.
            this.context = context;
        }

        protected boolean checkLocationPermission() {
            // Returns false while the permission request is pending. The grant arrives in
            // onActivityRequestPermissionsResult, which starts the scan.
            int permission = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_COARSE_LOCATION);
                return false;
            }

            return true;
        }
    }

    /**
     * Makes one outgoing connection attempt on its own thread, so the blocking connect stays off
     * the caller's thread.
     */
    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private final BluetoothSocket socket;

        public ConnectThread(BluetoothDevice bluetoothDevice) {
            this.device = bluetoothDevice;
            BluetoothSocket cSocket = null;

            try {
                // Opens an insecure RFCOMM socket to the serial-port UUID. If creation fails, the
                // field stays null.
                cSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(CieBluetoothPrinter.BT_SPP_UUID);
            } catch (IOException e) {
                DebugLog.logException("create() failed", e);
            }
            this.socket = cSocket;
        }

        public void cancelConnect() {
            DebugLog.logTrace();

            try {
                this.socket.close();
            } catch (IOException e) {
                DebugLog.logException("close() of connect socket failed", e);
            }
        }

        @Override
        public void run() {
            setName("ConnectThread");
            // Discovery is cancelled first because an ongoing inquiry slows or disrupts an RFCOMM
            // connect.
            CieBluetoothPrinter.this.bluetoothAdapter.cancelDiscovery();

            try {
                String socketStatus;
                if (this.socket.isConnected()) {
                    socketStatus = "Connect Thread - already connected";
                } else {
                    socketStatus = "Connect Thread - not connected";
                }
                DebugLog.logTrace(socketStatus);
                // Blocks until connected or failed. cancelConnect from another thread closes the
                // socket, and that makes this call throw.
                this.socket.connect();
            } catch (IOException e) {
                // On failure the state becomes NOT_FOUND, the socket is closed, and listening
                // resumes, leaving the state at LISTEN.
                CieBluetoothPrinter.this.onConnectionFailed();
                try {
                    this.socket.close();
                } catch (IOException closeException) {
                    DebugLog.logException("unable to close() socket during connection failure", closeException);
                }
                CieBluetoothPrinter.INSTANCE.startAccepting();
                return;
            }

            // connectThread is nulled under the monitor before the hand-off, so onSocketConnected
            // does not cancel this thread and close the socket that just connected.
            synchronized (CieBluetoothPrinter.INSTANCE) {
                CieBluetoothPrinter.this.connectThread = null;
            }

            CieBluetoothPrinter.this.onSocketConnected(this.socket, this.device);
        }
    }

    /**
     * Owns the connected socket. run copies incoming bytes into rxBuffer, and the write methods
     * send commands from whichever thread calls them.
     */
    private class ConnectedThread extends Thread {
        private boolean cancelled = false;
        private final InputStream inputStream;
        private final OutputStream outputStream;
        private final BluetoothSocket socket;

        public ConnectedThread(BluetoothSocket bluetoothSocket) {
            this.socket = bluetoothSocket;
            InputStream tmpInputStream = null;
            OutputStream tmpOutputStream = null;
            // If the stream getters throw, the fields stay null and the failure is only logged.
            try {
                tmpInputStream = bluetoothSocket.getInputStream();
                tmpOutputStream = bluetoothSocket.getOutputStream();
            } catch (IOException e) {
                DebugLog.logException("temp sockets not created", e);
            }
            this.inputStream = tmpInputStream;
            this.outputStream = tmpOutputStream;
        }

        // Write all data in chunks with a delay between each chunk
        private void writeAll(byte[] dataBytes) {
            // Example with 1200 bytes: chunks of 512, 512 and 176 are written, each followed by a
            // writeDelayMs sleep, the last one included. An empty array writes nothing. An
            // IOException disconnects, and an interrupt stops the loop with the rest unsent.
            DebugLog.logTrace();
            try {
                int startIdx = 0;
                byte[] chunkBuffer = nextChunk(0, dataBytes);
                while (chunkBuffer != null) {
                    this.outputStream.write(chunkBuffer);
                    startIdx += chunkBuffer.length;
                    chunkBuffer = nextChunk(startIdx, dataBytes);
                    Thread.sleep(CieBluetoothPrinter.this.writeDelayMs);
                }
            } catch (IOException e) {
                CieBluetoothPrinter.this.disconnectFromPrinter();
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }

        private byte[] nextChunk(int startIndex, byte[] dataBytes) {
            // Returns the next slice of at most 512 bytes starting at startIndex, or null once
            // nothing is left, which ends writeAll's loop.
            int bufferLen = 512;
            byte[] outBuffer = null;
            int remainingDataLength = dataBytes.length - startIndex;
            if (remainingDataLength > 0) {
                if (startIndex < dataBytes.length) {
                    if (remainingDataLength <= 512) {
                        bufferLen = remainingDataLength;
                    }
                    DebugLog.logTrace("--- 2 --- : startIdx : " + startIndex + " ; BufLen : " + bufferLen);
                    outBuffer = Arrays.copyOfRange(dataBytes, startIndex, bufferLen + startIndex);
                }
            }
            return outBuffer;
        }

        private void writeChunk(byte[] dataBytes) {
            DebugLog.logTrace();
            try {
                // One unpaced write of the whole array. On IOException it disconnects instead of
                // throwing.
                this.outputStream.write(dataBytes);
            } catch (IOException e) {
                CieBluetoothPrinter.this.disconnectFromPrinter();
            }
        }

        public byte readByte() {
            return CieBluetoothPrinter.rxBuffer.read();
        }

        public synchronized int readBytesTimed(byte[] responseBytes, int offset, int maxLength, int timeoutMs) {
            // Busy-polls rxBuffer, taking one byte per pass, until maxLength bytes have arrived or
            // timeoutMs has passed. Example: with maxLength 20 and 200 ms, a 5-byte reply returns
            // 5 after the full 200 ms. Synchronized on this thread object, so two queries cannot
            // interleave their reads.
            long readStartTime = System.currentTimeMillis();
            int nBytes = 0;

            while (true) {
                boolean withinTimeout = System.currentTimeMillis() - readStartTime < timeoutMs;
                if (!withinTimeout) {
                    break;
                }
                boolean bufferEmpty = isRxBufferEmpty();
                if (!bufferEmpty) {
                    int i = nBytes + 1;
                    responseBytes[nBytes] = readByte();
                    DebugLog.logTrace(DebugLog.bytesToHex(responseBytes[i - 1]) + " : " + i);
                    nBytes = i;
                }
                if (nBytes == maxLength) {
                    break;
                }
            }
            DebugLog.logTrace("read time : " + (System.currentTimeMillis() - readStartTime));
            return nBytes;
        }

        public boolean isRxBufferEmpty() {
            return CieBluetoothPrinter.rxBuffer.isEmpty();
        }

        public void cancel() {
            // The flag is set before the socket closes, so the read loop stops after its current
            // pass.
            this.cancelled = true;
            try {
                this.socket.close();
            } catch (Exception ignored) {
            }
        }

        @Override
        public void run() {
            // Polls available() and drains up to 4096 bytes per read into rxBuffer until no more
            // are waiting, then loops again. An IOException, such as a closed socket, reports the
            // connection lost, tries to disconnect and ends the thread.
            while (!this.cancelled) {
                try {
                    do {
                        boolean dataAvailable = this.inputStream.available() > 0;
                        if (!dataAvailable) {
                            break;
                        }
                        int bytesRead = this.inputStream.read(CieBluetoothPrinter.this.readBuffer);
                        DebugLog.logTrace("Read Len : " + bytesRead + "; data : " + DebugLog.bytesToHex(CieBluetoothPrinter.this.readBuffer));
                        for (int i = 0; i < bytesRead; i++) {
                            CieBluetoothPrinter.rxBuffer.write(CieBluetoothPrinter.this.readBuffer[i]);
                        }
                    } while (true);
                } catch (IOException e) {
                    DebugLog.logException("disconnected", e);
                    CieBluetoothPrinter.this.onConnectionLost();
                    CieBluetoothPrinter.this.disconnectFromPrinter();
                    return;
                }
            }
        }
    }

    /**
     * Listens for the printer to connect in, and hands accepted sockets to onSocketConnected while
     * the state allows it.
     */
    private class ServerSocketThread extends Thread {
        private final BluetoothServerSocket serverSocket;

        public ServerSocketThread() {
            BluetoothServerSocket tmp = null;
            DebugLog.logTrace();

            try {
                // Secure RFCOMM listener registered under NAME with the serial-port UUID. On
                // failure the field stays null.
                tmp = CieBluetoothPrinter.this.bluetoothAdapter.listenUsingRfcommWithServiceRecord(CieBluetoothPrinter.NAME, CieBluetoothPrinter.BT_SPP_UUID);
            } catch (IOException e) {
                DebugLog.logException("listen() failed", e);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            this.serverSocket = tmp;
        }

        public void closeServer() {
            // Closing the server socket makes a blocked accept throw, which ends run's loop.
            try {
                this.serverSocket.close();
            } catch (IOException e) {
                DebugLog.logException("close() of server failed", e);
            }
        }

        @Override
        public void run() {
            setName("ServerSocketThread");

            // Loops until a link is up. The state is read here without the lock, and the lock is
            // taken only to act on an accepted socket.
            while (CieBluetoothPrinter.this.connectionState != BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED) {
                BluetoothSocket bluetoothSocket;
                try {
                    bluetoothSocket = this.serverSocket.accept();
                } catch (IOException e) {
                    break;
                }

                if (bluetoothSocket != null) {
                    synchronized (CieBluetoothPrinter.INSTANCE) {
                        // An incoming socket is closed while idle (NONE) or already connected, and
                        // is adopted while listening or connecting. Any other state falls through
                        // with no action.
                        switch (CieBluetoothPrinter.this.connectionState) {
                            case BtpConsts.RECEIPT_PRINTER_CONN_STATE_NONE:
                            case BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTED:
                                try {
                                    bluetoothSocket.close();
                                } catch (IOException e) {
                                    DebugLog.logException("Could not close unwanted socket", e);
                                }
                                break;
                            case BtpConsts.RECEIPT_PRINTER_CONN_STATE_LISTEN:
                            case BtpConsts.RECEIPT_PRINTER_CONN_STATE_CONNECTING:
                                CieBluetoothPrinter.this.onSocketConnected(bluetoothSocket, bluetoothSocket.getRemoteDevice());
                                break;
                        }
                    }
                }
            }
        }
    }
}
