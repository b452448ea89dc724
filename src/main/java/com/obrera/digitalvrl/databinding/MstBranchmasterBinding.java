/*
 * Inflates or wraps the mst_branchmaster layout and exposes its button, checkbox, labels and
 * auto-complete input as typed final fields. inflate leads to bind, which finds each view by ID
 * under the root and calls the private constructor only once all of them are present. Otherwise
 * bind throws a NullPointerException that names the first missing view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MstBranchmasterBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, the type the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final CheckBox chkScanner;

  @NonNull
  public final TextView txtBCode;

  @NonNull
  public final TextView txtBId;

  @NonNull
  public final AutoCompleteTextView txtBranchName;

  private MstBranchmasterBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowDetails,
      @NonNull CheckBox chkScanner, @NonNull TextView txtBCode, @NonNull TextView txtBId,
      @NonNull AutoCompleteTextView txtBranchName) {
    this.rootView = rootView;
    this.btnShowDetails = btnShowDetails;
    this.chkScanner = chkScanner;
    this.txtBCode = txtBCode;
    this.txtBId = txtBId;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MstBranchmasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MstBranchmasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself afterwards, using parent only for layout
    // parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mst_branchmaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MstBranchmasterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, so only the first absent view in that order ends up in the
    // exception.
    missingId: {
      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.chkScanner;
      CheckBox chkScanner = ViewBindings.findChildViewById(rootView, id);
      if (chkScanner == null) {
        break missingId;
      }

      id = R.id.txtBCode;
      TextView txtBCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBCode == null) {
        break missingId;
      }

      id = R.id.txtBId;
      TextView txtBId = ViewBindings.findChildViewById(rootView, id);
      if (txtBId == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      AutoCompleteTextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a LinearLayout for this
      // cast to hold.
      return new MstBranchmasterBinding((LinearLayout) rootView, btnShowDetails, chkScanner,
          txtBCode, txtBId, txtBranchName);
    }
    // Resolves the numeric ID to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
