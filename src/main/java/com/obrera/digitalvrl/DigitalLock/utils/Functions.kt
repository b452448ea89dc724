package com.obrera.digitalvrl.DigitalLock.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Reads the whole asset into memory as text; use closes the reader even when reading throws.
 */
fun readFileFromAssets(context: Context, fileName: String): String {
    val inputStream = context.assets.open(fileName)
    return inputStream.bufferedReader().use { it.readText() }
}

fun log(message: String) {
    // Every message goes out at error level under the single tag "TAG".
    Log.e("TAG", message)
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT)
        .show()
}

/**
 * Returns the Snackbar without showing it; the caller must call show().
 */
fun snackBar(view: View, text: String, duration: Int): Snackbar {
    return Snackbar.make(view, text, duration)
}

/**
 * The dialog cannot be cancelled by back or outside taps; only the positive button dismisses it.
 */
fun alert(
    context: AppCompatActivity,
    title: String = "Warning",
    message: String = "No Such Lock Value",
    positiveButton: String = "OK"
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveButton) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
}
