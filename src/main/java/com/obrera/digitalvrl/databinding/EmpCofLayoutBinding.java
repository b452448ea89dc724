/*
 * Binds emp_cof_layout, a LinearLayout root with a TableLayout, two Buttons, an EditText and five
 * TextViews, to public typed fields. The inflate overloads create the view tree and pass it to
 * bind. bind resolves all nine children by ID and only then calls the private constructor. If any
 * lookup returns null, bind throws instead of returning a partly filled binding, so every field of
 * a returned instance is non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpCofLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLDATES;

    @NonNull
    public final Button btnSaveLApp;

    @NonNull
    public final Button btnStatus;

    @NonNull
    public final EditText edtreason;

    @NonNull
    public final TextView txtLAEmpCode;

    @NonNull
    public final TextView txtLDAY;

    @NonNull
    public final TextView txtadjday;

    @NonNull
    public final TextView txtdsphead;

    @NonNull
    public final TextView txtwrkday;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind passes
     * only non-null views.
     */
    private EmpCofLayoutBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDATES,
                                @NonNull Button btnSaveLApp, @NonNull Button btnStatus,
                                @NonNull EditText edtreason, @NonNull TextView txtLAEmpCode,
                                @NonNull TextView txtLDAY, @NonNull TextView txtadjday,
                                @NonNull TextView txtdsphead, @NonNull TextView txtwrkday) {
        this.rootView = rootView;
        this.TBLDATES = TBLDATES;
        this.btnSaveLApp = btnSaveLApp;
        this.btnStatus = btnStatus;
        this.edtreason = edtreason;
        this.txtLAEmpCode = txtLAEmpCode;
        this.txtLDAY = txtLDAY;
        this.txtadjday = txtadjday;
        this.txtdsphead = txtdsphead;
        this.txtwrkday = txtwrkday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmpCofLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmpCofLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the view. The separate addView below runs only when asked and then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.emp_cof_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmpCofLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each of the nine steps writes its ID to id and then searches. Any null result breaks to
        // the code after the block with id still naming that view. If the first three views are
        // present but edtreason is absent, the thrown message names edtreason's ID, and no later
        // lookups run.
        missingId: {
            id = R.id.TBLDATES;
            TableLayout TBLDATES = ViewBindings.findChildViewById(rootView, id);
            if (TBLDATES == null) {
                break missingId;
            }

            id = R.id.btnSaveLApp;
            Button btnSaveLApp = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveLApp == null) {
                break missingId;
            }

            id = R.id.btnStatus;
            Button btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.edtreason;
            EditText edtreason = ViewBindings.findChildViewById(rootView, id);
            if (edtreason == null) {
                break missingId;
            }

            // The five TextView lookups follow the same pattern as the views above. The declared
            // type only sets the generic result type of findChildViewById, so a view of the wrong
            // class fails at this assignment, not with a missing-ID message.
            id = R.id.txtLAEmpCode;
            TextView txtLAEmpCode = ViewBindings.findChildViewById(rootView, id);
            if (txtLAEmpCode == null) {
                break missingId;
            }

            id = R.id.txtLDAY;
            TextView txtLDAY = ViewBindings.findChildViewById(rootView, id);
            if (txtLDAY == null) {
                break missingId;
            }

            id = R.id.txtadjday;
            TextView txtadjday = ViewBindings.findChildViewById(rootView, id);
            if (txtadjday == null) {
                break missingId;
            }

            id = R.id.txtdsphead;
            TextView txtdsphead = ViewBindings.findChildViewById(rootView, id);
            if (txtdsphead == null) {
                break missingId;
            }

            id = R.id.txtwrkday;
            TextView txtwrkday = ViewBindings.findChildViewById(rootView, id);
            if (txtwrkday == null) {
                break missingId;
            }

            // This line runs only if all nine lookups succeeded. The cast of the root throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new EmpCofLayoutBinding((LinearLayout) rootView, TBLDATES, btnSaveLApp, btnStatus,
                    edtreason, txtLAEmpCode, txtLDAY, txtadjday, txtdsphead, txtwrkday);
        }
        // This line is reached only through a break. getResourceName converts the recorded integer
        // ID into its name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
