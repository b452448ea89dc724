/*
 * Holds typed references to the root LinearLayout of tpt_open_containerlock and to five views
 * found inside it: a button, two edit texts, an auto-complete field and a text view. Each inflate
 * overload creates the view tree and passes its root to bind. bind finds every child by id, builds
 * the binding only if all five exist, and otherwise throws naming the first one missing.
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

public final class TptOpenContainerlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btngetotp;

  @NonNull
  public final EditText edtpwd;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtOTP;

  private TptOpenContainerlockBinding(@NonNull LinearLayout rootView, @NonNull Button btngetotp,
      @NonNull EditText edtpwd, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull TextView txtOTP) {
    this.rootView = rootView;
    this.btngetotp = btngetotp;
    this.edtpwd = edtpwd;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtOTP = txtOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptOpenContainerlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent null and attach false: the root ends up detached, and the caller must place getRoot
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptOpenContainerlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned and handed to bind; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.tpt_open_containerlock, parent, false);
    // Requires a non-null parent when true; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptOpenContainerlockBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so a break carries the first missing id in this order;
    // e.g. btngetotp found but edtpwd missing leaves R.id.edtpwd and skips the remaining three.
    missingId: {
      id = R.id.btngetotp;
      Button btngetotp = ViewBindings.findChildViewById(rootView, id);
      if (btngetotp == null) {
        break missingId;
      }

      id = R.id.edtpwd;
      EditText edtpwd = ViewBindings.findChildViewById(rootView, id);
      if (edtpwd == null) {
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

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though all five
      // children were found.
      return new TptOpenContainerlockBinding((LinearLayout) rootView, btngetotp, edtpwd, edtvehno,
          edtvehsearch, txtOTP);
    }
    // Only reachable by a break; the id becomes a package:id/entry name such as one ending in
    // id/edtpwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
