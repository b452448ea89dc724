/*
 * Binds the tpt_vehiclehalting layout, whose LinearLayout root must contain a descendant
 * TableLayout with ID TBLVEHHALTING. inflate builds the tree and delegates to bind, which returns
 * a holder of both views or throws naming the missing ID.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptVehiclehaltingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLVEHHALTING;

    private TptVehiclehaltingBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLVEHHALTING) {
        this.rootView = rootView;
        this.TBLVEHHALTING = TBLVEHHALTING;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TptVehiclehaltingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container-derived layout parameters and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TptVehiclehaltingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView call below, not the inflater, honours attachToParent, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.tpt_vehiclehalting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptVehiclehaltingBinding bind(@NonNull View rootView) {
        int id;
        // Although only one view is required, the label still sends the single failure case to the
        // exception, where id names TBLVEHHALTING.
        missingId: {
            id = R.id.TBLVEHHALTING;
            TableLayout TBLVEHHALTING = ViewBindings.findChildViewById(rootView, id);
            if (TBLVEHHALTING == null) {
                break missingId;
            }

            return new TptVehiclehaltingBinding((LinearLayout) rootView, TBLVEHHALTING);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
