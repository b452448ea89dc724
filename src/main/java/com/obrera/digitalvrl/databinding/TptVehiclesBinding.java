/*
 * Binds the tpt_vehicles layout: a LinearLayout root holding a RadioGroup, a TableLayout and a
 * Button, all three required. inflate creates the tree and passes it to bind. bind looks up the
 * three descendants in field order and returns them with the root, or throws for the first one
 * missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptVehiclesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup RGPRptType;

    @NonNull
    public final TableLayout TBLTPTVehDetails;

    @NonNull
    public final Button btnShowDetails;

    /**
     * Reached only from bind, once all three lookups have succeeded, so none of the fields is ever
     * null.
     */
    private TptVehiclesBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPRptType,
            @NonNull TableLayout TBLTPTVehDetails, @NonNull Button btnShowDetails) {
        this.rootView = rootView;
        this.RGPRptType = RGPRptType;
        this.TBLTPTVehDetails = TBLTPTVehDetails;
        this.btnShowDetails = btnShowDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TptVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TptVehiclesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; when attaching is asked for, addView does
        // it, so the returned binding wraps the inflated root.
        View root = inflater.inflate(R.layout.tpt_vehicles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptVehiclesBinding bind(@NonNull View rootView) {
        // Holds whichever ID was looked up last, and a break carries it to the error message.
        int id;
        missingId: {
            id = R.id.RGPRptType;
            RadioGroup RGPRptType = ViewBindings.findChildViewById(rootView, id);
            if (RGPRptType == null) {
                break missingId;
            }

            id = R.id.TBLTPTVehDetails;
            TableLayout TBLTPTVehDetails = ViewBindings.findChildViewById(rootView, id);
            // Lookups run one after another, so when both RGPRptType and TBLTPTVehDetails are
            // missing the message reports only RGPRptType.
            if (TBLTPTVehDetails == null) {
                break missingId;
            }

            id = R.id.btnShowDetails;
            Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDetails == null) {
                break missingId;
            }

            return new TptVehiclesBinding((LinearLayout) rootView, RGPRptType, TBLTPTVehDetails,
                    btnShowDetails);
        }
        // getResourceName turns the integer ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
