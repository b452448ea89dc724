/*
 * Binds the it_requestquery layout, whose root is a RelativeLayout, to typed references for a save
 * button, two EditText fields, an AutoCompleteTextView and four LinearLayout containers. As in the
 * other bindings, inflating ends in bind. bind finds each child under the root in declaration
 * order and throws a NullPointerException that names the first id it fails to find. relMain is
 * never looked up: it is the root itself, so it holds the same object that getRoot returns.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ItRequestqueryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; every looked-up view is searched for beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveRequest;

  @NonNull
  public final EditText edtSubject;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final LinearLayout loutFirst;

  @NonNull
  public final LinearLayout loutSecond;

  @NonNull
  public final LinearLayout loutThird;

  /**
   * bind takes this field by casting the root rather than by a lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final AutoCompleteTextView txtPackage;

  @NonNull
  public final EditText txtRequest;

  private ItRequestqueryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveRequest,
      @NonNull EditText edtSubject, @NonNull LinearLayout loutBottom,
      @NonNull LinearLayout loutFirst, @NonNull LinearLayout loutSecond,
      @NonNull LinearLayout loutThird, @NonNull RelativeLayout relMain,
      @NonNull AutoCompleteTextView txtPackage, @NonNull EditText txtRequest) {
    this.rootView = rootView;
    this.btnSaveRequest = btnSaveRequest;
    this.edtSubject = edtSubject;
    this.loutBottom = loutBottom;
    this.loutFirst = loutFirst;
    this.loutSecond = loutSecond;
    this.loutThird = loutThird;
    this.relMain = relMain;
    this.txtPackage = txtPackage;
    this.txtRequest = txtRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItRequestqueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItRequestqueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.it_requestquery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItRequestqueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSaveRequest;
      Button btnSaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRequest == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      // The id resource uses an underscore while the field drops it, and the error message shows
      // the resource name. A missing bottom container is therefore reported as lout_bottom, not
      // loutBottom.
      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.lout_first;
      LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loutFirst == null) {
        break missingId;
      }

      id = R.id.lout_second;
      LinearLayout loutSecond = ViewBindings.findChildViewById(rootView, id);
      if (loutSecond == null) {
        break missingId;
      }

      id = R.id.lout_third;
      LinearLayout loutThird = ViewBindings.findChildViewById(rootView, id);
      if (loutThird == null) {
        break missingId;
      }

      // No id is assigned before this cast, so id still holds lout_third's id. A root that is not
      // a RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = R.id.txtPackage;
      // The child with this id must be an AutoCompleteTextView, since the lookup's result type
      // follows this variable's type.
      AutoCompleteTextView txtPackage = ViewBindings.findChildViewById(rootView, id);
      if (txtPackage == null) {
        break missingId;
      }

      id = R.id.txtRequest;
      EditText txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as relMain, so both fields refer to one view.
      return new ItRequestqueryBinding((RelativeLayout) rootView, btnSaveRequest, edtSubject,
          loutBottom, loutFirst, loutSecond, loutThird, relMain, txtPackage, txtRequest);
    }
    // Only a break reaches this line, so id is the first of the eight looked-up ids, in the order
    // above, that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
