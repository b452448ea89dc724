/*
 * Binds the vcard_viewcarddetails layout: a LinearLayout root holding a table with several
 * TableRows and TextViews, a Spinner, an EditText, a Button, an ImageView and another
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up seventeen
 * children by id in a fixed order and stops at the first one absent. It either returns a holder
 * with every view set or throws a NullPointerException carrying the resource name of the absent
 * view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Fields are final and public, and the holder is built only by bind, so a caller can read any of
 * them without a null check.
 */
public final class VcardViewcarddetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; every lookup in bind searches beneath it, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BLHT;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final TextView cmp;

  @NonNull
  public final TableRow Rcmp;

  @NonNull
  public final TableRow RowHT;

  @NonNull
  public final TableRow RowLine;

  @NonNull
  public final TableRow Rrmrk;

  @NonNull
  public final TableRow Rrprt;

  @NonNull
  public final EditText edtSearchK;

  @NonNull
  public final ImageView imagevw;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView messagescroll;

  @NonNull
  public final LinearLayout movingLayout;

  @NonNull
  public final TextView rmrk;

  @NonNull
  public final TextView rprt;

  @NonNull
  public final TableLayout TableSLT;

  @NonNull
  public final Spinner spnrsrchby;

  /**
   * Parameters follow bind's lookup order, not the field order above, and bind passes them by
   * position. Five share the type TableRow and several share TextView, so swapping two of them
   * still compiles but binds the wrong views; any reordering must change both sides together.
   */
  private VcardViewcarddetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView BLHT,
      @NonNull TableRow Rcmp, @NonNull TableRow RowHT, @NonNull TableRow RowLine,
      @NonNull TableRow Rrmrk, @NonNull TableRow Rrprt, @NonNull TableLayout TableSLT,
      @NonNull Button btnDisplay, @NonNull TextView cmp, @NonNull EditText edtSearchK,
      @NonNull ImageView imagevw, @NonNull TextView line, @NonNull TextView messagescroll,
      @NonNull LinearLayout movingLayout, @NonNull TextView rmrk, @NonNull TextView rprt,
      @NonNull Spinner spnrsrchby) {
    this.rootView = rootView;
    this.BLHT = BLHT;
    this.Rcmp = Rcmp;
    this.RowHT = RowHT;
    this.RowLine = RowLine;
    this.Rrmrk = Rrmrk;
    this.Rrprt = Rrprt;
    this.TableSLT = TableSLT;
    this.btnDisplay = btnDisplay;
    this.cmp = cmp;
    this.edtSearchK = edtSearchK;
    this.imagevw = imagevw;
    this.line = line;
    this.messagescroll = messagescroll;
    this.movingLayout = movingLayout;
    this.rmrk = rmrk;
    this.rprt = rprt;
    this.spnrsrchby = spnrsrchby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcardViewcarddetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params; the caller must add it to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardViewcarddetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's root and not parent, which the inflater
    // would return if it attached.
    View root = inflater.inflate(R.layout.vcard_viewcarddetails, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardViewcarddetailsBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so at a break it holds the id that was not found.
    int id;
    // Every null result breaks to the throw after the block. With seventeen lookups, the message
    // reports only the earliest absent one in this order.
    missingId: {
      id = R.id.BLHT;
      TextView BLHT = ViewBindings.findChildViewById(rootView, id);
      if (BLHT == null) {
        break missingId;
      }

      id = R.id.Rcmp;
      TableRow Rcmp = ViewBindings.findChildViewById(rootView, id);
      if (Rcmp == null) {
        break missingId;
      }

      id = R.id.RowHT;
      TableRow RowHT = ViewBindings.findChildViewById(rootView, id);
      if (RowHT == null) {
        break missingId;
      }

      id = R.id.RowLine;
      TableRow RowLine = ViewBindings.findChildViewById(rootView, id);
      if (RowLine == null) {
        break missingId;
      }

      id = R.id.Rrmrk;
      TableRow Rrmrk = ViewBindings.findChildViewById(rootView, id);
      if (Rrmrk == null) {
        break missingId;
      }

      id = R.id.Rrprt;
      TableRow Rrprt = ViewBindings.findChildViewById(rootView, id);
      if (Rrprt == null) {
        break missingId;
      }

      // TableSLT is searched for after the five rows. If both the table and a row are absent, the
      // row's id is the one reported.
      id = R.id.TableSLT;
      TableLayout TableSLT = ViewBindings.findChildViewById(rootView, id);
      if (TableSLT == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.cmp;
      TextView cmp = ViewBindings.findChildViewById(rootView, id);
      if (cmp == null) {
        break missingId;
      }

      id = R.id.edtSearchK;
      EditText edtSearchK = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchK == null) {
        break missingId;
      }

      id = R.id.imagevw;
      ImageView imagevw = ViewBindings.findChildViewById(rootView, id);
      if (imagevw == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.messagescroll;
      TextView messagescroll = ViewBindings.findChildViewById(rootView, id);
      if (messagescroll == null) {
        break missingId;
      }

      id = R.id.movingLayout;
      LinearLayout movingLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingLayout == null) {
        break missingId;
      }

      id = R.id.rmrk;
      TextView rmrk = ViewBindings.findChildViewById(rootView, id);
      if (rmrk == null) {
        break missingId;
      }

      id = R.id.rprt;
      TextView rprt = ViewBindings.findChildViewById(rootView, id);
      if (rprt == null) {
        break missingId;
      }

      id = R.id.spnrsrchby;
      Spinner spnrsrchby = ViewBindings.findChildViewById(rootView, id);
      if (spnrsrchby == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new VcardViewcarddetailsBinding((LinearLayout) rootView, BLHT, Rcmp, RowHT, RowLine,
          Rrmrk, Rrprt, TableSLT, btnDisplay, cmp, edtSearchK, imagevw, line, messagescroll,
          movingLayout, rmrk, rprt, spnrsrchby);
    }
    // For example, if spnrsrchby is the first view not found, id is R.id.spnrsrchby and the
    // message ends in ":id/spnrsrchby". getResourceName returns names in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
