/*
 * Gives typed access to the views of the sma_personal_ledger layout: a LinearLayout root plus
 * fourteen child views (three TableRows, one TableLayout and ten TextViews), each held in a final
 * field. Either inflate overload builds the tree from the layout resource and passes its root to
 * bind. bind resolves every child by id and then either returns a filled instance through the
 * private constructor or throws. Callers read the fields directly and use getRoot to place or show
 * the whole tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaPersonalLedgerBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is typed LinearLayout because bind casts the view it receives,
     * and outside code reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableRow Row2;

    @NonNull
    public final TableRow Row3;

    @NonNull
    public final TableRow tableR;

    @NonNull
    public final TableLayout tablelt;

    @NonNull
    public final TextView txtBr;

    @NonNull
    public final TextView txtCr;

    @NonNull
    public final TextView txtDBT;

    @NonNull
    public final TextView txtDT;

    @NonNull
    public final TextView txtLine;

    @NonNull
    public final TextView txtNarr;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final TextView txtTotalM;

    @NonNull
    public final TextView txtdrvname;

    @NonNull
    public final TextView txtvwLedHead;

    private SmaPersonalLedgerBinding(@NonNull LinearLayout rootView, @NonNull TableRow Row2,
            @NonNull TableRow Row3, @NonNull TableRow tableR, @NonNull TableLayout tablelt,
            @NonNull TextView txtBr, @NonNull TextView txtCr, @NonNull TextView txtDBT,
            @NonNull TextView txtDT, @NonNull TextView txtLine, @NonNull TextView txtNarr,
            @NonNull TextView txtTotal, @NonNull TextView txtTotalM, @NonNull TextView txtdrvname,
            @NonNull TextView txtvwLedHead) {
        this.rootView = rootView;
        this.Row2 = Row2;
        this.Row3 = Row3;
        this.tableR = tableR;
        this.tablelt = tablelt;
        this.txtBr = txtBr;
        this.txtCr = txtCr;
        this.txtDBT = txtDBT;
        this.txtDT = txtDT;
        this.txtLine = txtLine;
        this.txtNarr = txtNarr;
        this.txtTotal = txtTotal;
        this.txtTotalM = txtTotalM;
        this.txtdrvname = txtdrvname;
        this.txtvwLedHead = txtvwLedHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaPersonalLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent. The caller must add
        // getRoot to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaPersonalLedgerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. With true, LayoutInflater
        // would return the parent instead of the layout's root, and bind would then cast and
        // search the wrong view. The parent is still passed so the root gets layout params suited
        // to it.
        View root = inflater.inflate(R.layout.sma_personal_ledger, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation. Calling with attachToParent true and a null
            // parent fails with NullPointerException at this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaPersonalLedgerBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by id.
        int id;
        // Each failed lookup breaks to the code after this block, where id still holds the id
        // being looked up. For example, if Row2 and Row3 resolve but tableR does not, id is
        // R.id.tableR and the remaining lookups never run.
        missingId: {
            id = R.id.Row2;
            TableRow Row2 = ViewBindings.findChildViewById(rootView, id);
            if (Row2 == null) {
                break missingId;
            }

            id = R.id.Row3;
            TableRow Row3 = ViewBindings.findChildViewById(rootView, id);
            if (Row3 == null) {
                break missingId;
            }

            id = R.id.tableR;
            TableRow tableR = ViewBindings.findChildViewById(rootView, id);
            if (tableR == null) {
                break missingId;
            }

            id = R.id.tablelt;
            TableLayout tablelt = ViewBindings.findChildViewById(rootView, id);
            if (tablelt == null) {
                break missingId;
            }

            id = R.id.txtBr;
            TextView txtBr = ViewBindings.findChildViewById(rootView, id);
            if (txtBr == null) {
                break missingId;
            }

            id = R.id.txtCr;
            TextView txtCr = ViewBindings.findChildViewById(rootView, id);
            if (txtCr == null) {
                break missingId;
            }

            id = R.id.txtDBT;
            TextView txtDBT = ViewBindings.findChildViewById(rootView, id);
            if (txtDBT == null) {
                break missingId;
            }

            id = R.id.txtDT;
            TextView txtDT = ViewBindings.findChildViewById(rootView, id);
            if (txtDT == null) {
                break missingId;
            }

            id = R.id.txtLine;
            TextView txtLine = ViewBindings.findChildViewById(rootView, id);
            if (txtLine == null) {
                break missingId;
            }

            id = R.id.txtNarr;
            TextView txtNarr = ViewBindings.findChildViewById(rootView, id);
            if (txtNarr == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.txtTotalM;
            TextView txtTotalM = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalM == null) {
                break missingId;
            }

            id = R.id.txtdrvname;
            TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
            if (txtdrvname == null) {
                break missingId;
            }

            id = R.id.txtvwLedHead;
            TextView txtvwLedHead = ViewBindings.findChildViewById(rootView, id);
            if (txtvwLedHead == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new SmaPersonalLedgerBinding((LinearLayout) rootView, Row2, Row3, tableR,
                    tablelt, txtBr, txtCr, txtDBT, txtDT, txtLine, txtNarr, txtTotal, txtTotalM,
                    txtdrvname, txtvwLedHead);
        }
        // Turns the numeric id into its full resource name, so the exception names the missing
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
