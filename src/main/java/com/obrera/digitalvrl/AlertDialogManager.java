package com.obrera.digitalvrl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a message in a dialog with an OK button. With status true the dialog carries an icon:
 * the app logo, or the one given.
 */
public class AlertDialogManager {

    /**
     * The app logo is the icon, shown only when status is true.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        showAlertDialog(context, title, message, status, R.drawable.digitalvrl);
    }

    public void showAlertDialog(Context context, String title, String message, Boolean status, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // A null status counts as false, so it neither shows an icon nor fails unboxing.
        if (status != null && status) {
            builder.setIcon(icon);
        }
        builder.show();
    }
}
