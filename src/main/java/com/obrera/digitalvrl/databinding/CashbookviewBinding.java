/*
 * Binds the cashbookview layout, exposing as typed fields its table, buttons, check box, three
 * EditTexts with their TextInputLayouts, and two TextViews. The inflate overloads only create the
 * view tree and hand it to bind. bind checks thirteen children in field order and builds the
 * instance only when all are present. MainLayout is not searched for; it is the root itself.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class CashbookviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final TableLayout TBLCashBook;

  @NonNull
  public final Button btnFindBranch;

  @NonNull
  public final CheckBox chkDenom;

  @NonNull
  public final Button dspBookData;

  @NonNull
  public final Button dspSuspenceData;

  @NonNull
  public final EditText edtBookId;

  @NonNull
  public final EditText edtBranch;

  @NonNull
  public final EditText edtdate;

  /**
   * The three input layouts are bound as independent views. bind looks each up by id and does not
   * check that it wraps the EditText of the matching name.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtBookId;

  @NonNull
  public final TextInputLayout inputLayoutEdtBranch;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCLB;

  private CashbookviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull TableLayout TBLCashBook, @NonNull Button btnFindBranch,
      @NonNull CheckBox chkDenom, @NonNull Button dspBookData, @NonNull Button dspSuspenceData,
      @NonNull EditText edtBookId, @NonNull EditText edtBranch, @NonNull EditText edtdate,
      @NonNull TextInputLayout inputLayoutEdtBookId,
      @NonNull TextInputLayout inputLayoutEdtBranch, @NonNull TextInputLayout inputLayoutEdtdate,
      @NonNull TextView txtBranchName, @NonNull TextView txtCLB) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.TBLCashBook = TBLCashBook;
    this.btnFindBranch = btnFindBranch;
    this.chkDenom = chkDenom;
    this.dspBookData = dspBookData;
    this.dspSuspenceData = dspSuspenceData;
    this.edtBookId = edtBookId;
    this.edtBranch = edtBranch;
    this.edtdate = edtdate;
    this.inputLayoutEdtBookId = inputLayoutEdtBookId;
    this.inputLayoutEdtBranch = inputLayoutEdtBranch;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.txtBranchName = txtBranchName;
    this.txtCLB = txtCLB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbookviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbookviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. Passing
    // the parent still lets that root get layout params suited to it.
    View root = inflater.inflate(R.layout.cashbookview, parent, false);
    // Requires a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbookviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for early returns. Any view not found breaks out with id naming
    // it, and only the success path reaches the constructor.
    missingId: {
      // A ClassCastException here, before any lookup, means the layout root is not a LinearLayout.
      LinearLayout MainLayout = (LinearLayout) rootView;

      id = R.id.TBLCashBook;
      TableLayout TBLCashBook = ViewBindings.findChildViewById(rootView, id);
      if (TBLCashBook == null) {
        break missingId;
      }

      id = R.id.btnFindBranch;
      Button btnFindBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnFindBranch == null) {
        break missingId;
      }

      id = R.id.chkDenom;
      CheckBox chkDenom = ViewBindings.findChildViewById(rootView, id);
      if (chkDenom == null) {
        break missingId;
      }

      id = R.id.dspBookData;
      Button dspBookData = ViewBindings.findChildViewById(rootView, id);
      if (dspBookData == null) {
        break missingId;
      }

      id = R.id.dspSuspenceData;
      Button dspSuspenceData = ViewBindings.findChildViewById(rootView, id);
      if (dspSuspenceData == null) {
        break missingId;
      }

      id = R.id.edtBookId;
      EditText edtBookId = ViewBindings.findChildViewById(rootView, id);
      if (edtBookId == null) {
        break missingId;
      }

      id = R.id.edtBranch;
      EditText edtBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBranch == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      // The XML ids for the input layouts use underscores, so they differ from the camel-case
      // field names they fill.
      id = R.id.input_layout_edtBookId;
      TextInputLayout inputLayoutEdtBookId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtBookId == null) {
        break missingId;
      }

      id = R.id.input_layout_edtBranch;
      TextInputLayout inputLayoutEdtBranch = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtBranch == null) {
        break missingId;
      }

      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtCLB;
      TextView txtCLB = ViewBindings.findChildViewById(rootView, id);
      if (txtCLB == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as MainLayout.
      return new CashbookviewBinding((LinearLayout) rootView, MainLayout, TBLCashBook, btnFindBranch,
          chkDenom, dspBookData, dspSuspenceData, edtBookId, edtBranch, edtdate, inputLayoutEdtBookId,
          inputLayoutEdtBranch, inputLayoutEdtdate, txtBranchName, txtCLB);
    }
    // getResourceName returns the package:type/entry form, so an absent txtCLB gives a message
    // ending in id/txtCLB after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
