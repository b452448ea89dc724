/*
 * Binds the six required views of the map_haltingdetails layout, among them an osmdroid MapView,
 * to typed fields. inflate creates the layout and gives its root to bind, which looks each view up
 * by id in a set order. The binding is built only when all six are found; the first missing id is
 * reported by resource name in a NullPointerException, so a returned binding's fields are never
 * null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class MapHaltingdetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout LoutBottom;
    @NonNull
    public final TableLayout TBLVEHDTL;
    @NonNull
    public final LinearLayout loutMap;
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView txtDeviceId;
    @NonNull
    public final TextView txtTotalKM;
    /**
     * The RelativeLayout that bind received; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Called only by bind with views already checked for null; LoutBottom and loutMap are both
     * LinearLayout, so their order must match the call in bind.
     */
    private MapHaltingdetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout LoutBottom, @NonNull TableLayout TBLVEHDTL,
            @NonNull LinearLayout loutMap, @NonNull MapView map, @NonNull TextView txtDeviceId,
            @NonNull TextView txtTotalKM) {
        this.rootView = rootView;
        this.LoutBottom = LoutBottom;
        this.TBLVEHDTL = TBLVEHDTL;
        this.loutMap = loutMap;
        this.map = map;
        this.txtDeviceId = txtDeviceId;
        this.txtTotalKM = txtTotalKM;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapHaltingdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapHaltingdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the layout root; true would return parent,
        // and bind would then work on the wrong view.
        View root = inflater.inflate(R.layout.map_haltingdetails, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapHaltingdetailsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // A break here skips construction and leaves id holding the lookup that failed; with
        // TBLVEHDTL and txtTotalKM both missing, TBLVEHDTL is named first.
        missingId:
        {
            id = R.id.LoutBottom;
            LinearLayout LoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (LoutBottom == null) {
                break missingId;
            }
            id = R.id.TBLVEHDTL;
            TableLayout TBLVEHDTL = ViewBindings.findChildViewById(rootView, id);
            if (TBLVEHDTL == null) {
                break missingId;
            }
            id = R.id.loutMap;
            LinearLayout loutMap = ViewBindings.findChildViewById(rootView, id);
            if (loutMap == null) {
                break missingId;
            }
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.txtDeviceId;
            TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceId == null) {
                break missingId;
            }
            id = R.id.txtTotalKM;
            TextView txtTotalKM = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalKM == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed; the root must be a RelativeLayout for this
            // cast.
            return new MapHaltingdetailsBinding((RelativeLayout) rootView, LoutBottom, TBLVEHDTL,
                    loutMap, map, txtDeviceId, txtTotalKM);
        }
        String missingId;
        // Turns the failing int id into a package:type/entry name for the exception message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }
}
