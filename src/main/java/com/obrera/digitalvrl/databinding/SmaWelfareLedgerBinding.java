/*
 * Binds the sma_welfare_ledger layout, whose LinearLayout root holds a TableLayout, three
 * TableRows and ten TextViews, to typed fields. Callers get an instance from inflate or by passing
 * an already inflated root to bind. bind resolves each of the fourteen children by ID in the order
 * the constructor takes them. It throws at the first one not found, so an instance never carries a
 * missing view.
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

public final class SmaWelfareLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow Row2;

  @NonNull
  public final TableRow Row3;

  /**
   * The field is named TBLWELFARE, but the resource ID it is found by is R.id.TBL_WELFARE. A
   * search for the field name alone in the layout will not find it.
   */
  @NonNull
  public final TableLayout TBLWELFARE;

  @NonNull
  public final TableRow tableR;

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

  private SmaWelfareLedgerBinding(@NonNull LinearLayout rootView, @NonNull TableRow Row2,
      @NonNull TableRow Row3, @NonNull TableLayout TBLWELFARE, @NonNull TableRow tableR,
      @NonNull TextView txtBr, @NonNull TextView txtCr, @NonNull TextView txtDBT,
      @NonNull TextView txtDT, @NonNull TextView txtLine, @NonNull TextView txtNarr,
      @NonNull TextView txtTotal, @NonNull TextView txtTotalM, @NonNull TextView txtdrvname,
      @NonNull TextView txtvwLedHead) {
    this.rootView = rootView;
    this.Row2 = Row2;
    this.Row3 = Row3;
    this.TBLWELFARE = TBLWELFARE;
    this.tableR = tableR;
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
  public static SmaWelfareLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaWelfareLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout param creation here. The root is attached on the next lines
    // when requested, which fails if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.sma_welfare_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaWelfareLedgerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Each of the fourteen lookups must pass before the constructor is reached. The first failure
    // skips straight past the return to the error at the end of the method.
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

      // The lookup uses the underscore ID, not the field name. Renaming either side must keep the
      // two in step.
      id = R.id.TBL_WELFARE;
      TableLayout TBLWELFARE = ViewBindings.findChildViewById(rootView, id);
      if (TBLWELFARE == null) {
        break missingId;
      }

      id = R.id.tableR;
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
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

      // The root is cast to LinearLayout without a lookup, so a layout whose root is another type
      // throws a ClassCastException here, after all fourteen children were found.
      return new SmaWelfareLedgerBinding((LinearLayout) rootView, Row2, Row3, TBLWELFARE, tableR,
          txtBr, txtCr, txtDBT, txtDT, txtLine, txtNarr, txtTotal, txtTotalM, txtdrvname,
          txtvwLedHead);
    }
    // id names the view whose lookup failed. If only txtNarr is missing, the first nine lookups
    // pass, id becomes R.id.txtNarr, and the message ends in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
