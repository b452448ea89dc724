package com.melvaren.bluetoothprinter;

import android.util.Log;

/**
 * Logging for the printer library. Traces are written only in debug mode (setDebugService turns
 * it on); exceptions are always logged.
 */
public class DebugLog {

    private static final String TAG = "BluetoothPrinter";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    /**
     * Off by default and shared by the whole process.
     */
    private static boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Logs the calling method. */
    public static void logTrace() {
        if (debugMode) {
            Log.d(TAG, caller());
        }
    }

    /** Logs the calling method and a message. */
    public static void logTrace(String message) {
        if (debugMode) {
            Log.d(TAG, caller() + " : " + message);
        }
    }

    public static void logException(String message, Exception e) {
        // Error level whatever debugMode is.
        Log.e(TAG, caller() + " : " + message, e);
    }

    public static void logException(Exception e) {
        Log.e(TAG, caller(), e);
    }

    /** The bytes as upper-case hex pairs separated by spaces, e.g. "1B 40". */
    public static String bytesToHex(byte[] bytes) {
        // Null gives "", as does an empty array.
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masking after the shift drops sign extension; e.g. byte -85 gives "AB".
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String bytesToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }

    // The frame that called into DebugLog: [0] is caller(), [1] the log method.
    private static String caller() {
        // stack[2] is only right when caller() is called directly from a public log method;
        // another wrapper layer would name the wrong frame.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "";
        }
        StackTraceElement e = stack[2];
        String className = e.getClassName();
        // Simple class name, method and line, e.g. "Foo.bar:42".
        return className.substring(className.lastIndexOf('.') + 1) + "." + e.getMethodName() + ":" + e.getLineNumber();
    }
}
