/*
 * Holds typed references to the six child views of the hrd_searchemployee layout, which has a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind resolves each id
 * in turn and constructs the instance only if every one is found. The first id that cannot be
 * resolved stops the lookups and is reported by name in a NullPointerException. Since the
 * constructor is private, bind is the only path to an instance.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class HrdSearchemployeeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to LinearLayout, so passing a view of another
     * class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLSearchEmployee;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final EditText edtKeyword;

    /**
     * Stored as a plain RadioGroup. bind only checks that a view of that class exists under
     * R.id.rgp.
     */
    @NonNull
    public final RadioGroup rgp;

    @NonNull
    public final Spinner spnrSearchBy;

    @NonNull
    public final TextView txtHeader;

    /**
     * Only assigns fields; all presence checks happen in bind before this is called.
     */
    private HrdSearchemployeeBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLSearchEmployee, @NonNull Button btnShow,
            @NonNull EditText edtKeyword, @NonNull RadioGroup rgp, @NonNull Spinner spnrSearchBy,
            @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.TBLSearchEmployee = TBLSearchEmployee;
        this.btnShow = btnShow;
        this.edtKeyword = edtKeyword;
        this.rgp = rgp;
        this.spnrSearchBy = spnrSearchBy;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrdSearchemployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are ignored and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrdSearchemployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater create suitable layout parameters, while attaching by hand
        // afterwards keeps root as the inflated view passed to bind.
        View root = inflater.inflate(R.layout.hrd_searchemployee, parent, false);
        // attachToParent true requires a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrdSearchemployeeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            // id changes before every lookup. For example, if the first three views are found but
            // rgp is not, id is R.id.rgp when the block exits, and that name appears in the
            // exception.
            id = R.id.TBLSearchEmployee;
            TableLayout TBLSearchEmployee = ViewBindings.findChildViewById(rootView, id);
            if (TBLSearchEmployee == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.edtKeyword;
            EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
            if (edtKeyword == null) {
                break missingId;
            }

            id = R.id.rgp;
            RadioGroup rgp = ViewBindings.findChildViewById(rootView, id);
            if (rgp == null) {
                break missingId;
            }

            id = R.id.spnrSearchBy;
            Spinner spnrSearchBy = ViewBindings.findChildViewById(rootView, id);
            if (spnrSearchBy == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view of the declared class.
            return new HrdSearchemployeeBinding((LinearLayout) rootView, TBLSearchEmployee, btnShow,
                    edtKeyword, rgp, spnrSearchBy, txtHeader);
        }
        // getResourceName turns the id number into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
