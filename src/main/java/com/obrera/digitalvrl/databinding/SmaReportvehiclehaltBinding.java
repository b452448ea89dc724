/*
 * Gives typed access to the views of the sma_reportvehiclehalt layout: a LinearLayout root, one
 * Button, one EditText, two RadioGroups and three TextViews, each held in a final field. The
 * inflate overloads create the tree from the layout resource and send its root to bind. bind
 * resolves all seven children by id and returns an instance only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing id. Callers read the input
 * and radio selections and fill the text views through these references.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaReportvehiclehaltBinding implements ViewBinding {
    /**
     * Root of the tree, cast to LinearLayout by bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnShowDetails;

    @NonNull
    public final EditText edtLRNUMBER;

    @NonNull
    public final RadioGroup rgpdoor;

    @NonNull
    public final RadioGroup rgpvehiclehalt;

    @NonNull
    public final TextView txtdrvname;

    @NonNull
    public final TextView txtlattitude;

    @NonNull
    public final TextView txtlongitude;

    private SmaReportvehiclehaltBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnShowDetails, @NonNull EditText edtLRNUMBER,
            @NonNull RadioGroup rgpdoor, @NonNull RadioGroup rgpvehiclehalt,
            @NonNull TextView txtdrvname, @NonNull TextView txtlattitude,
            @NonNull TextView txtlongitude) {
        this.rootView = rootView;
        this.btnShowDetails = btnShowDetails;
        this.edtLRNUMBER = edtLRNUMBER;
        this.rgpdoor = rgpdoor;
        this.rgpvehiclehalt = rgpvehiclehalt;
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
    public static SmaReportvehiclehaltBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give an unattached root that the caller must add to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaReportvehiclehaltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than the parent, which is
        // the view bind must receive.
        View root = inflater.inflate(R.layout.sma_reportvehiclehalt, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaReportvehiclehaltBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by id.
        int id;
        // Lookups run in a fixed order. For example, if btnShowDetails and edtLRNUMBER are found
        // but rgpdoor is not, the break leaves id at R.id.rgpdoor and rgpvehiclehalt is never
        // looked up.
        missingId: {
            id = R.id.btnShowDetails;
            Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDetails == null) {
                break missingId;
            }

            id = R.id.edtLRNUMBER;
            EditText edtLRNUMBER = ViewBindings.findChildViewById(rootView, id);
            if (edtLRNUMBER == null) {
                break missingId;
            }

            id = R.id.rgpdoor;
            RadioGroup rgpdoor = ViewBindings.findChildViewById(rootView, id);
            if (rgpdoor == null) {
                break missingId;
            }

            id = R.id.rgpvehiclehalt;
            RadioGroup rgpvehiclehalt = ViewBindings.findChildViewById(rootView, id);
            if (rgpvehiclehalt == null) {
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
            return new SmaReportvehiclehaltBinding((LinearLayout) rootView, btnShowDetails,
                    edtLRNUMBER, rgpdoor, rgpvehiclehalt, txtdrvname, txtlattitude, txtlongitude);
        }
        // Converts the failing id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
