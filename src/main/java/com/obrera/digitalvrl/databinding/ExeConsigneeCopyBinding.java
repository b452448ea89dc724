/*
 * Binds the exe_consignee_copy layout to a track button, an edit text and a details layout, all
 * under a LinearLayout root. Both inflate overloads end in bind, which looks each child up by id
 * and throws a NullPointerException naming the first missing one.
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

public final class ExeConsigneeCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btntrackgp;

  @NonNull
  public final EditText edttrackgcgp;

  @NonNull
  public final LinearLayout loutgcdetails;

  /**
   * Private, so the only way to get an instance is bind, after all three lookups have succeeded.
   */
  private ExeConsigneeCopyBinding(@NonNull LinearLayout rootView, @NonNull Button btntrackgp,
      @NonNull EditText edttrackgcgp, @NonNull LinearLayout loutgcdetails) {
    this.rootView = rootView;
    this.btntrackgp = btntrackgp;
    this.edttrackgcgp = edttrackgcgp;
    this.loutgcdetails = loutgcdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeConsigneeCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeConsigneeCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.exe_consignee_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeConsigneeCopyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The lookups go in the order btntrackgp, edttrackgcgp, loutgcdetails. id is updated before
    // each one, so the exception names the one that failed.
    missingId: {
      id = R.id.btntrackgp;
      Button btntrackgp = ViewBindings.findChildViewById(rootView, id);
      if (btntrackgp == null) {
        break missingId;
      }

      id = R.id.edttrackgcgp;
      EditText edttrackgcgp = ViewBindings.findChildViewById(rootView, id);
      if (edttrackgcgp == null) {
        break missingId;
      }

      id = R.id.loutgcdetails;
      LinearLayout loutgcdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutgcdetails == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ExeConsigneeCopyBinding((LinearLayout) rootView, btntrackgp, edttrackgcgp,
          loutgcdetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
