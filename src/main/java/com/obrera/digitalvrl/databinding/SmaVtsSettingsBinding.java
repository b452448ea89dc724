/*
 * Binds the sma_vts_settings layout: four Buttons and a TextView under a LinearLayout root.
 * inflate turns the layout resource into views and delegates to bind, which resolves each child by
 * ID. bind stops at the first absent view and throws a NullPointerException naming it. Otherwise
 * it passes all five references to the private constructor, so every public field of a returned
 * binding is set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaVtsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBranch;

  @NonNull
  public final Button btnDrvDtls;

  @NonNull
  public final Button btnOthDtls;

  @NonNull
  public final Button btnVehDtls;

  @NonNull
  public final TextView textView1;

  private SmaVtsSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBranch,
      @NonNull Button btnDrvDtls, @NonNull Button btnOthDtls, @NonNull Button btnVehDtls,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnBranch = btnBranch;
    this.btnDrvDtls = btnDrvDtls;
    this.btnOthDtls = btnOthDtls;
    this.btnVehDtls = btnVehDtls;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaVtsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaVtsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching it gives the root layout params suited to that
    // parent. The actual addView follows only when attachToParent is true, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.sma_vts_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaVtsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Checks go btnBranch, btnDrvDtls, btnOthDtls, btnVehDtls, textView1. If both btnOthDtls and
    // textView1 were missing, only btnOthDtls would be reported, since the block exits at the
    // first failure.
    missingId: {
      id = R.id.btnBranch;
      Button btnBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnBranch == null) {
        break missingId;
      }

      id = R.id.btnDrvDtls;
      Button btnDrvDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnDrvDtls == null) {
        break missingId;
      }

      id = R.id.btnOthDtls;
      Button btnOthDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnOthDtls == null) {
        break missingId;
      }

      id = R.id.btnVehDtls;
      Button btnVehDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnVehDtls == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws a ClassCastException
      // instead of the missing-view error.
      return new SmaVtsSettingsBinding((LinearLayout) rootView, btnBranch, btnDrvDtls, btnOthDtls,
          btnVehDtls, textView1);
    }
    // Only the break paths reach here. id is the last value assigned before the break, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
