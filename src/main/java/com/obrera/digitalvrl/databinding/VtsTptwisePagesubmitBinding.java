/*
 * Binds the vts_tptwise_pagesubmit layout, exposing its RGPType radio group, TBLPGSUBMIT table and
 * two buttons as typed final fields. inflate builds the view tree and delegates to bind. bind
 * finds the four children in order and constructs the object once all exist.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsTptwisePagesubmitBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPType;

  @NonNull
  public final TableLayout TBLPGSUBMIT;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Button btnexportXL;

  private VtsTptwisePagesubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RGPType, @NonNull TableLayout TBLPGSUBMIT,
      @NonNull Button btnShowDetails, @NonNull Button btnexportXL) {
    this.rootView = rootView;
    this.RGPType = RGPType;
    this.TBLPGSUBMIT = TBLPGSUBMIT;
    this.btnShowDetails = btnShowDetails;
    this.btnexportXL = btnexportXL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsTptwisePagesubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsTptwisePagesubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent affects layout params only; addView runs afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vts_tptwise_pagesubmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsTptwisePagesubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If RGPType is absent the block exits immediately with id still holding R.id.RGPType.
    missingId: {
      id = R.id.RGPType;
      RadioGroup RGPType = ViewBindings.findChildViewById(rootView, id);
      if (RGPType == null) {
        break missingId;
      }

      id = R.id.TBLPGSUBMIT;
      TableLayout TBLPGSUBMIT = ViewBindings.findChildViewById(rootView, id);
      if (TBLPGSUBMIT == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      // Last lookup; a null here still discards the three views already found.
      id = R.id.btnexportXL;
      Button btnexportXL = ViewBindings.findChildViewById(rootView, id);
      if (btnexportXL == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field is non-null.
      return new VtsTptwisePagesubmitBinding((LinearLayout) rootView, RGPType, TBLPGSUBMIT,
          btnShowDetails, btnexportXL);
    }
    // Builds the error text from the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
