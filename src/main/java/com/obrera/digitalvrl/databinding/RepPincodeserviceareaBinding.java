/*
 * Binds the rep_pincodeservicearea layout. inflate builds the LinearLayout-rooted tree and passes
 * it to bind, which resolves btnDetails, edtpincode and loutarealist in that order and returns an
 * instance only when all three exist. The fields are final and set once in the private
 * constructor, so a held instance always refers to the same three views and the same root.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepPincodeserviceareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final EditText edtpincode;

  @NonNull
  public final LinearLayout loutarealist;

  private RepPincodeserviceareaBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull EditText edtpincode, @NonNull LinearLayout loutarealist) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.edtpincode = edtpincode;
    this.loutarealist = loutarealist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepPincodeserviceareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepPincodeserviceareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root LayoutParams suited to
    // that parent while still returning the root itself. Attaching, when requested, is the
    // separate addView call, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.rep_pincodeservicearea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepPincodeserviceareaBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still set to the id that failed. For example,
    // a missing loutarealist leaves id equal to R.id.loutarealist, and the message below names
    // that resource.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.edtpincode;
      EditText edtpincode = ViewBindings.findChildViewById(rootView, id);
      if (edtpincode == null) {
        break missingId;
      }

      id = R.id.loutarealist;
      LinearLayout loutarealist = ViewBindings.findChildViewById(rootView, id);
      if (loutarealist == null) {
        break missingId;
      }

      return new RepPincodeserviceareaBinding((LinearLayout) rootView, btnDetails, edtpincode,
          loutarealist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
