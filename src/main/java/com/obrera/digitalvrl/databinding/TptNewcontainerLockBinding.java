/*
 * Holds typed references to the root LinearLayout of the tpt_newcontainer_lock layout and to nine
 * views found under it. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child by id and calls the private constructor only after all nine are found. Code
 * that already has an inflated view can call bind directly. All fields are final and set once, so
 * a binding keeps pointing at the views it was built from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptNewcontainerLockBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands back this same object, the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckAPI;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btngetdetails;

  @NonNull
  public final EditText edtLockNo;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtLockId;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so a binding can only come from bind, where every argument has already been checked
   * for null.
   */
  private TptNewcontainerLockBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckAPI,
      @NonNull Button btnUpdate, @NonNull Button btngetdetails, @NonNull EditText edtLockNo,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView txtID, @NonNull TextView txtLockId, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnCheckAPI = btnCheckAPI;
    this.btnUpdate = btnUpdate;
    this.btngetdetails = btngetdetails;
    this.edtLockNo = edtLockNo;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtID = txtID;
    this.txtLockId = txtLockId;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptNewcontainerLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against, and the root
    // is not attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptNewcontainerLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attach is always false, so
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.tpt_newcontainer_lock, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptNewcontainerLockBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so after a break id holds the first missing view in
    // this order and later views are never searched; e.g. with btnCheckAPI and btnUpdate present
    // but btngetdetails absent, id is R.id.btngetdetails.
    missingId: {
      id = R.id.btnCheckAPI;
      Button btnCheckAPI = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAPI == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btngetdetails;
      Button btngetdetails = ViewBindings.findChildViewById(rootView, id);
      if (btngetdetails == null) {
        break missingId;
      }

      id = R.id.edtLockNo;
      EditText edtLockNo = ViewBindings.findChildViewById(rootView, id);
      if (edtLockNo == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtLockId;
      TextView txtLockId = ViewBindings.findChildViewById(rootView, id);
      if (txtLockId == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups succeed.
      return new TptNewcontainerLockBinding((LinearLayout) rootView, btnCheckAPI, btnUpdate,
          btngetdetails, edtLockNo, edtvehno, edtvehsearch, txtID, txtLockId, txtMessage);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the example above reports one ending in id/btngetdetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
