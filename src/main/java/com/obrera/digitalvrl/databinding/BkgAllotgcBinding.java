/*
 * Gives typed access to the bkg_allotgc layout, a LinearLayout root containing a save button and
 * two text fields, edtFromGC and edtToGC. inflate creates the view tree and bind locates the three
 * children by id. bind constructs the binding only when all three are present; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class BkgAllotgcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveGC;

  @NonNull
  public final EditText edtFromGC;

  @NonNull
  public final EditText edtToGC;

  /**
   * Reachable only from bind, so the three references it stores are already known to be non-null.
   */
  private BkgAllotgcBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveGC,
      @NonNull EditText edtFromGC, @NonNull EditText edtToGC) {
    this.rootView = rootView;
    this.btnSaveGC = btnSaveGC;
    this.edtFromGC = edtFromGC;
    this.edtToGC = edtToGC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgAllotgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BkgAllotgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so this call returns its LinearLayout root; attaching
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bkg_allotgc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgAllotgcBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSaveGC;
      Button btnSaveGC = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGC == null) {
        break missingId;
      }

      id = R.id.edtFromGC;
      EditText edtFromGC = ViewBindings.findChildViewById(rootView, id);
      if (edtFromGC == null) {
        break missingId;
      }

      id = R.id.edtToGC;
      EditText edtToGC = ViewBindings.findChildViewById(rootView, id);
      if (edtToGC == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must have a LinearLayout at its top.
      return new BkgAllotgcBinding((LinearLayout) rootView, btnSaveGC, edtFromGC, edtToGC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
