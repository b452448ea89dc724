/*
 * Collects the views of the map_fromto layout, including an osmdroid MapView, into one object with
 * typed fields. inflate creates the layout and forwards its root to bind, while bind also serves
 * callers that already have the view. bind checks twelve required children by id in a fixed order
 * and builds the binding only if all exist. Otherwise it throws a NullPointerException naming the
 * first id that was not found, so a returned binding never has an absent view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

/**
 * Final fields set once through the private constructor, which is called only from bind.
 */
public final class MapFromtoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout LoutBottom;
    @NonNull
    public final Button btnDirection;
    @NonNull
    public final Button btnSaveDetails;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final Button btnTSearch;
    @NonNull
    public final EditText edtHeader;
    @NonNull
    public final EditText edtTHeader;
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final TextView txtTAddress;
    @NonNull
    public final TextView txtTlocation;
    @NonNull
    public final TextView txtlocation;
    /**
     * The RelativeLayout root given to bind; getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Arguments come from bind after each has been checked for null. Several share a type
     * (btnSearch and btnTSearch, edtHeader and edtTHeader, four TextViews), so reordering them
     * would compile but bind views to the wrong fields.
     */
    private MapFromtoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LoutBottom,
            @NonNull Button btnDirection, @NonNull Button btnSaveDetails, @NonNull Button btnSearch,
            @NonNull Button btnTSearch, @NonNull EditText edtHeader, @NonNull EditText edtTHeader,
            @NonNull MapView map, @NonNull TextView txtAddress, @NonNull TextView txtTAddress,
            @NonNull TextView txtTlocation, @NonNull TextView txtlocation) {
        this.rootView = rootView;
        this.LoutBottom = LoutBottom;
        this.btnDirection = btnDirection;
        this.btnSaveDetails = btnSaveDetails;
        this.btnSearch = btnSearch;
        this.btnTSearch = btnTSearch;
        this.edtHeader = edtHeader;
        this.edtTHeader = edtTHeader;
        this.map = map;
        this.txtAddress = txtAddress;
        this.txtTAddress = txtTAddress;
        this.txtTlocation = txtTlocation;
        this.txtlocation = txtlocation;
    }

    /**
     * Typed as RelativeLayout, the class bind casts the root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapFromtoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapFromtoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root; true would return
        // parent, which bind would then wrongly search and cast.
        View root = inflater.inflate(R.layout.map_fromto, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed here must be a RelativeLayout, and the twelve ids must appear among its
     * descendants.
     */
    @NonNull
    public static MapFromtoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // Each failed lookup breaks out of this block to the error code below with id still set to
        // the missing view's id.
        missingId:
        {
            // Lookups run in this order and stop at the first failure, so with both LoutBottom and
            // map missing only LoutBottom is reported.
            id = R.id.LoutBottom;
            LinearLayout LoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (LoutBottom == null) {
                break missingId;
            }
            id = R.id.btnDirection;
            Button btnDirection = ViewBindings.findChildViewById(rootView, id);
            if (btnDirection == null) {
                break missingId;
            }
            id = R.id.btnSaveDetails;
            Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDetails == null) {
                break missingId;
            }
            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btnTSearch;
            Button btnTSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnTSearch == null) {
                break missingId;
            }
            id = R.id.edtHeader;
            EditText edtHeader = ViewBindings.findChildViewById(rootView, id);
            if (edtHeader == null) {
                break missingId;
            }
            id = R.id.edtTHeader;
            EditText edtTHeader = ViewBindings.findChildViewById(rootView, id);
            if (edtTHeader == null) {
                break missingId;
            }
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.txtAddress;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }
            id = R.id.txtTAddress;
            TextView txtTAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtTAddress == null) {
                break missingId;
            }
            id = R.id.txtTlocation;
            TextView txtTlocation = ViewBindings.findChildViewById(rootView, id);
            if (txtTlocation == null) {
                break missingId;
            }
            id = R.id.txtlocation;
            TextView txtlocation = ViewBindings.findChildViewById(rootView, id);
            if (txtlocation == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; a root of another type fails here
            // with ClassCastException.
            return new MapFromtoBinding((RelativeLayout) rootView, LoutBottom, btnDirection,
                    btnSaveDetails, btnSearch, btnTSearch, edtHeader, edtTHeader, map, txtAddress,
                    txtTAddress, txtTlocation, txtlocation);
        }
        // Only a break gets here, so id names the view that was not found.
        String missingId;
        // getResourceName gives the package:type/entry form, for instance one ending in id/map
        // when the map view is absent.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }
}
