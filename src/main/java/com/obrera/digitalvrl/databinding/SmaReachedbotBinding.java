/*
 * Gives typed access to the views of the sma_reachedbot layout: a LinearLayout root, one
 * TableLayout, two Buttons and seven TextViews, each held in a final field. The inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind looks up all ten
 * children by id and either returns an instance or throws a NullPointerException naming the first
 * absent one. Callers attach listeners to the buttons and fill the text fields through these
 * references.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaReachedbotBinding implements ViewBinding {
    /**
     * Root of the tree, cast to LinearLayout in bind and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLBOT;

    @NonNull
    public final Button btnSaveDetails;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDelOffice;

    @NonNull
    public final TextView txtTSNO;

    @NonNull
    public final TextView txtVehNo;

    @NonNull
    public final TextView txtdrvname;

    @NonNull
    public final TextView txtlattitude;

    @NonNull
    public final TextView txtlongitude;

    /**
     * Only bind calls this, and only once every view argument has been found, so none of the
     * fields is null.
     */
    private SmaReachedbotBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLBOT,
            @NonNull Button btnSaveDetails, @NonNull Button btnShow, @NonNull TextView txtDate,
            @NonNull TextView txtDelOffice, @NonNull TextView txtTSNO, @NonNull TextView txtVehNo,
            @NonNull TextView txtdrvname, @NonNull TextView txtlattitude,
            @NonNull TextView txtlongitude) {
        this.rootView = rootView;
        this.TBLBOT = TBLBOT;
        this.btnSaveDetails = btnSaveDetails;
        this.btnShow = btnShow;
        this.txtDate = txtDate;
        this.txtDelOffice = txtDelOffice;
        this.txtTSNO = txtTSNO;
        this.txtVehNo = txtVehNo;
        this.txtdrvname = txtdrvname;
        this.txtlattitude = txtlattitude;
        this.txtlongitude = txtlongitude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaReachedbotBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller is responsible for adding getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaReachedbotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's own root is kept as the result by passing false. With true, inflate would
        // return the parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.sma_reachedbot, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaReachedbotBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            // The layout id is TBL_BOT while the field and local are TBLBOT. Renaming the id in
            // the layout requires changing this reference, or the lookup will not compile.
            id = R.id.TBL_BOT;
            TableLayout TBLBOT = ViewBindings.findChildViewById(rootView, id);
            if (TBLBOT == null) {
                break missingId;
            }

            id = R.id.btnSaveDetails;
            Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDetails == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDelOffice;
            TextView txtDelOffice = ViewBindings.findChildViewById(rootView, id);
            if (txtDelOffice == null) {
                break missingId;
            }

            id = R.id.txtTSNO;
            TextView txtTSNO = ViewBindings.findChildViewById(rootView, id);
            if (txtTSNO == null) {
                break missingId;
            }

            id = R.id.txtVehNo;
            TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
            if (txtVehNo == null) {
                break missingId;
            }

            id = R.id.txtdrvname;
            TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
            if (txtdrvname == null) {
                break missingId;
            }

            id = R.id.txtlattitude;
            TextView txtlattitude = ViewBindings.findChildViewById(rootView, id);
            if (txtlattitude == null) {
                break missingId;
            }

            id = R.id.txtlongitude;
            TextView txtlongitude = ViewBindings.findChildViewById(rootView, id);
            if (txtlongitude == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new SmaReachedbotBinding((LinearLayout) rootView, TBLBOT, btnSaveDetails,
                    btnShow, txtDate, txtDelOffice, txtTSNO, txtVehNo, txtdrvname, txtlattitude,
                    txtlongitude);
        }
        // When a lookup fails, id holds the id that failed. It is turned into a resource name for
        // the exception message; for example, a missing btnShow is reported by that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
