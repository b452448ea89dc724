/*
 * Gives typed access to the views of the sma_short_ledger layout: a LinearLayout root plus
 * fourteen child views (three TableRows, one TableLayout and ten TextViews) in final fields. The
 * ids match those of the personal ledger binding except for the heading view txtvwShtHead. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves each child by id and either returns an instance through the private constructor or
 * throws a NullPointerException naming the first absent id. getRoot returns the root for the
 * caller to place or show.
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

public final class SmaShortLedgerBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts it to LinearLayout, and only getRoot exposes it.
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
    public final TextView txtvwShtHead;

    private SmaShortLedgerBinding(@NonNull LinearLayout rootView, @NonNull TableRow Row2,
            @NonNull TableRow Row3, @NonNull TableRow tableR, @NonNull TableLayout tablelt,
            @NonNull TextView txtBr, @NonNull TextView txtCr, @NonNull TextView txtDBT,
            @NonNull TextView txtDT, @NonNull TextView txtLine, @NonNull TextView txtNarr,
            @NonNull TextView txtTotal, @NonNull TextView txtTotalM, @NonNull TextView txtdrvname,
            @NonNull TextView txtvwShtHead) {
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
        this.txtvwShtHead = txtvwShtHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaShortLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root comes back detached and the caller must add
        // getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaShortLedgerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true inflate returns the
        // parent and bind would cast and search it instead of the layout's root. The parent is
        // still passed so the root's layout params suit it.
        View root = inflater.inflate(R.layout.sma_short_ledger, parent, false);
        if (attachToParent) {
            // Attaching happens here after inflation. attachToParent true with a null parent
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaShortLedgerBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by id.
        int id;
        // Each failed lookup breaks past the return to the code after the block, leaving id at the
        // failing lookup. For example, if all views through txtTotal resolve but txtTotalM does
        // not, id is R.id.txtTotalM and txtdrvname and txtvwShtHead are never looked up.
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

            id = R.id.txtvwShtHead;
            TextView txtvwShtHead = ViewBindings.findChildViewById(rootView, id);
            if (txtvwShtHead == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new SmaShortLedgerBinding((LinearLayout) rootView, Row2, Row3, tableR, tablelt,
                    txtBr, txtCr, txtDBT, txtDT, txtLine, txtNarr, txtTotal, txtTotalM, txtdrvname,
                    txtvwShtHead);
        }
        // Maps the numeric id to its resource name so the exception message names the missing view
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
