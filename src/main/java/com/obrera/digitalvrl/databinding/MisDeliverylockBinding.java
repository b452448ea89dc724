/*
 * Wraps the mis_deliverylock view tree with typed references to ten child views: a
 * HorizontalScrollView, a TableLayout, a TableRow, three Buttons, two EditTexts and two TextViews.
 * inflate builds the tree and hands its root to bind, which resolves each ID below the root in
 * field order. A single missing view stops the search and raises a NullPointerException naming it,
 * so a returned binding always has every field set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisDeliverylockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final TableLayout TBLDLYLOCK;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUnLock;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtpCode;

  /**
   * Looked up below the root by its own ID, separately from TBLDLYLOCK; the binding does not check
   * which container holds it.
   */
  @NonNull
  public final TableRow tableR;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtParty;

  /**
   * Private: only bind calls it, after all ten lookups succeeded, so every field is non-null for
   * the binding's lifetime.
   */
  private MisDeliverylockBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableLayout TBLDLYLOCK,
      @NonNull Button btnLock, @NonNull Button btnShow, @NonNull Button btnUnLock,
      @NonNull EditText edtReason, @NonNull EditText edtpCode, @NonNull TableRow tableR,
      @NonNull TextView txtHeader, @NonNull TextView txtParty) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.TBLDLYLOCK = TBLDLYLOCK;
    this.btnLock = btnLock;
    this.btnShow = btnShow;
    this.btnUnLock = btnUnLock;
    this.edtReason = edtReason;
    this.edtpCode = edtpCode;
    this.tableR = tableR;
    this.txtHeader = txtHeader;
    this.txtParty = txtParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisDeliverylockBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisDeliverylockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while false defers attaching to the addView below;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.mis_deliverylock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisDeliverylockBinding bind(@NonNull View rootView) {
    // The last looked-up ID names the missing view when a lookup fails.
    int id;
    missingId: {
      // Example: with TBLDLYLOCK absent from the layout, HScroll is found, the second lookup
      // breaks out with id = R.id.TBLDLYLOCK, and the eight later views are not searched.
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.TBLDLYLOCK;
      TableLayout TBLDLYLOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLDLYLOCK == null) {
        break missingId;
      }

      id = R.id.btnLock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnUnLock;
      Button btnUnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLock == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtpCode;
      EditText edtpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtpCode == null) {
        break missingId;
      }

      id = R.id.tableR;
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtParty;
      TextView txtParty = ViewBindings.findChildViewById(rootView, id);
      if (txtParty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout, which
      // getRoot also returns.
      return new MisDeliverylockBinding((LinearLayout) rootView, HScroll, TBLDLYLOCK, btnLock,
          btnShow, btnUnLock, edtReason, edtpCode, tableR, txtHeader, txtParty);
    }
    // The int ID becomes its full resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
