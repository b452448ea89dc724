/*
 * Binds the exe_computer_load_popop layout, whose root is a RelativeLayout, to a table, a button,
 * three linear layouts, a scroll view and two text views. The root is also exposed as clpopwindow.
 * inflate builds the tree and calls bind. bind resolves eight children by id in a fixed order and
 * casts the root, so a wrong root type fails with ClassCastException and a missing child fails
 * with a NullPointerException naming its id. getRoot narrows its return type to RelativeLayout to
 * match.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeComputerLoadPopopBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLCOMPLOADPOPUP;

  /**
   * The same object as the root, taken by cast in bind.
   */
  @NonNull
  public final RelativeLayout clpopwindow;

  /**
   * Filled from the id end_data_send_button; the field name is that id in camel case, as is
   * loutFirst from lout_first.
   */
  @NonNull
  public final Button endDataSendButton;

  @NonNull
  public final LinearLayout lnpopupbottom;

  @NonNull
  public final LinearLayout loutFirst;

  @NonNull
  public final LinearLayout loutTop;

  @NonNull
  public final ScrollView tblmiddlelout;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtDate;

  private ExeComputerLoadPopopBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout TBLCOMPLOADPOPUP, @NonNull RelativeLayout clpopwindow,
      @NonNull Button endDataSendButton, @NonNull LinearLayout lnpopupbottom,
      @NonNull LinearLayout loutFirst, @NonNull LinearLayout loutTop,
      @NonNull ScrollView tblmiddlelout, @NonNull TextView txtBranchName,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.TBLCOMPLOADPOPUP = TBLCOMPLOADPOPUP;
    this.clpopwindow = clpopwindow;
    this.endDataSendButton = endDataSendButton;
    this.lnpopupbottom = lnpopupbottom;
    this.loutFirst = loutFirst;
    this.loutTop = loutTop;
    this.tblmiddlelout = tblmiddlelout;
    this.txtBranchName = txtBranchName;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeComputerLoadPopopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attaching. The caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeComputerLoadPopopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root that bind
    // expects. Adding to the parent is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.exe_computer_load_popop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeComputerLoadPopopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The children are checked in the order TBLCOMPLOADPOPUP, end_data_send_button, lnpopupbottom,
    // lout_first, loutTop, tblmiddlelout, txtBranchName, txtDate. Only the first absent one is
    // reported.
    missingId: {
      id = R.id.TBLCOMPLOADPOPUP;
      TableLayout TBLCOMPLOADPOPUP = ViewBindings.findChildViewById(rootView, id);
      if (TBLCOMPLOADPOPUP == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than searched for. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout clpopwindow = (RelativeLayout) rootView;

      id = R.id.end_data_send_button;
      Button endDataSendButton = ViewBindings.findChildViewById(rootView, id);
      if (endDataSendButton == null) {
        break missingId;
      }

      id = R.id.lnpopupbottom;
      LinearLayout lnpopupbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnpopupbottom == null) {
        break missingId;
      }

      id = R.id.lout_first;
      LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loutFirst == null) {
        break missingId;
      }

      id = R.id.loutTop;
      LinearLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.tblmiddlelout;
      ScrollView tblmiddlelout = ViewBindings.findChildViewById(rootView, id);
      if (tblmiddlelout == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Both the private root and clpopwindow receive the same RelativeLayout.
      return new ExeComputerLoadPopopBinding((RelativeLayout) rootView, TBLCOMPLOADPOPUP,
          clpopwindow, endDataSendButton, lnpopupbottom, loutFirst, loutTop, tblmiddlelout,
          txtBranchName, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
