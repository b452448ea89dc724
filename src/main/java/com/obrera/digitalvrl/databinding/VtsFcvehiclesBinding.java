/*
 * Connects the vts_fcvehicles layout to four typed views. The inflate overloads create the tree
 * and pass its root to bind. Bind finds the four views in order and stops at the first missing id
 * with an exception naming it; otherwise it hands them to the constructor.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Obtained only through bind, directly or via inflate, because the constructor is private.
 */
public final class VtsFcvehiclesBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to LinearLayout, so the layout must use one at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and assigned once from the lookup in bind, so after construction none is
   * null.
   */
  @NonNull
  public final RadioGroup RGPVehType;

  @NonNull
  public final TableLayout TBLFCLIST;

  @NonNull
  public final Button btnShowPassing;

  @NonNull
  public final Spinner spnrReportOn;

  /**
   * Just stores what bind found, with no checks of its own.
   */
  private VtsFcvehiclesBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPVehType,
      @NonNull TableLayout TBLFCLIST, @NonNull Button btnShowPassing,
      @NonNull Spinner spnrReportOn) {
    this.rootView = rootView;
    this.RGPVehType = RGPVehType;
    this.TBLFCLIST = TBLFCLIST;
    this.btnShowPassing = btnShowPassing;
    this.spnrReportOn = spnrReportOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsFcvehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsFcvehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent only when asked, so the returned root is
    // always the layout's own view.
    View root = inflater.inflate(R.layout.vts_fcvehicles, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both spnrReportOn and btnShowPassing are missing, only
   * btnShowPassing is reported, because it is checked first.
   */
  @NonNull
  public static VtsFcvehiclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.RGPVehType;
      RadioGroup RGPVehType = ViewBindings.findChildViewById(rootView, id);
      if (RGPVehType == null) {
        break missingId;
      }

      id = R.id.TBLFCLIST;
      TableLayout TBLFCLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLFCLIST == null) {
        break missingId;
      }

      id = R.id.btnShowPassing;
      Button btnShowPassing = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassing == null) {
        break missingId;
      }

      id = R.id.spnrReportOn;
      Spinner spnrReportOn = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportOn == null) {
        break missingId;
      }

      // Any non-LinearLayout root fails here with ClassCastException after the lookups.
      return new VtsFcvehiclesBinding((LinearLayout) rootView, RGPVehType, TBLFCLIST, btnShowPassing,
          spnrReportOn);
    }
    // Names the first missing view by converting its id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
