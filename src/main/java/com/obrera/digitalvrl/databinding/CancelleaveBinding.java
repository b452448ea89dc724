/*
 * Gives typed access to the views of the cancelleave layout: two TableLayouts and five Buttons
 * under a LinearLayout root. Both inflate overloads funnel into bind, which finds every child by
 * resource id before building the holder. An instance therefore exists only when all seven views
 * were found, and the first absent one ends construction with an exception.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CancelleaveBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot so it can be set as content or
   * added to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TableLVLT;

  @NonNull
  public final TableLayout TableOD;

  @NonNull
  public final Button btncancelOD;

  @NonNull
  public final Button btncancelleave;

  @NonNull
  public final Button btnskip;

  @NonNull
  public final Button btnupdateOD;

  @NonNull
  public final Button btnupdateleave;

  private CancelleaveBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TableLVLT,
      @NonNull TableLayout TableOD, @NonNull Button btncancelOD, @NonNull Button btncancelleave,
      @NonNull Button btnskip, @NonNull Button btnupdateOD, @NonNull Button btnupdateleave) {
    this.rootView = rootView;
    this.TableLVLT = TableLVLT;
    this.TableOD = TableOD;
    this.btncancelOD = btncancelOD;
    this.btncancelleave = btncancelleave;
    this.btnskip = btnskip;
    this.btnupdateOD = btnupdateOD;
    this.btnupdateleave = btnupdateleave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelleaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelleaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false: with true, LayoutInflater would return the parent rather
    // than the new layout, and bind needs the layout's own root. The parent, if any, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.cancelleave, parent, false);
    // A true flag with a null parent fails here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelleaveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. If btnskip
    // and btnupdateOD were both absent, the checks stop at btnskip and only that name is reported.
    missingId: {
      id = R.id.TableLVLT;
      TableLayout TableLVLT = ViewBindings.findChildViewById(rootView, id);
      if (TableLVLT == null) {
        break missingId;
      }

      id = R.id.TableOD;
      TableLayout TableOD = ViewBindings.findChildViewById(rootView, id);
      if (TableOD == null) {
        break missingId;
      }

      id = R.id.btncancelOD;
      Button btncancelOD = ViewBindings.findChildViewById(rootView, id);
      if (btncancelOD == null) {
        break missingId;
      }

      id = R.id.btncancelleave;
      Button btncancelleave = ViewBindings.findChildViewById(rootView, id);
      if (btncancelleave == null) {
        break missingId;
      }

      id = R.id.btnskip;
      Button btnskip = ViewBindings.findChildViewById(rootView, id);
      if (btnskip == null) {
        break missingId;
      }

      id = R.id.btnupdateOD;
      Button btnupdateOD = ViewBindings.findChildViewById(rootView, id);
      if (btnupdateOD == null) {
        break missingId;
      }

      id = R.id.btnupdateleave;
      Button btnupdateleave = ViewBindings.findChildViewById(rootView, id);
      if (btnupdateleave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new CancelleaveBinding((LinearLayout) rootView, TableLVLT, TableOD, btncancelOD,
          btncancelleave, btnskip, btnupdateOD, btnupdateleave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
