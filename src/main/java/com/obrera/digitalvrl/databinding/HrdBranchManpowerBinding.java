/*
 * Holds typed references to the four child views of the hrd_branch_manpower layout, which has a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind resolves each id
 * in turn and creates the instance only when all four are present. A missing view ends the lookup
 * at once and is reported by resource name in a NullPointerException.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class HrdBranchManpowerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a view of another class
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLMANPOWER;

    @NonNull
    public final Button btnShowDetails;

    @NonNull
    public final AutoCompleteTextView txtBranch;

    @NonNull
    public final TextView txtHeader;

    private HrdBranchManpowerBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLMANPOWER, @NonNull Button btnShowDetails,
            @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.TBLMANPOWER = TBLMANPOWER;
        this.btnShowDetails = btnShowDetails;
        this.txtBranch = txtBranch;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrdBranchManpowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, so the root's XML layout parameters are dropped and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrdBranchManpowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent
        // while the returned view stays the layout's own root for bind. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.hrd_branch_manpower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrdBranchManpowerBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            // id is updated before each search. If TBLMANPOWER is present but btnShowDetails is
            // absent, the break leaves id holding R.id.btnShowDetails, and that entry is the one
            // named below.
            id = R.id.TBLMANPOWER;
            TableLayout TBLMANPOWER = ViewBindings.findChildViewById(rootView, id);
            if (TBLMANPOWER == null) {
                break missingId;
            }

            id = R.id.btnShowDetails;
            Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDetails == null) {
                break missingId;
            }

            id = R.id.txtBranch;
            AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBranch == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // Reached only with all four views non-null, which is what lets every field be
            // @NonNull.
            return new HrdBranchManpowerBinding((LinearLayout) rootView, TBLMANPOWER, btnShowDetails,
                    txtBranch, txtHeader);
        }
        // getResourceName converts the numeric id into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
