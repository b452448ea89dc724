/*
 * Binds the tpt_tonnage_state layout, whose LinearLayout root contains a TableLayout, a nested
 * LinearLayout and three Spinners. inflate creates the tree from the resource and hands it to
 * bind. bind finds each required child by id and only then builds the holder. A tree inflated by
 * other means can be passed to bind directly. The holder keeps final references and adds no
 * behaviour to the views.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBTPTTONNAGE;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrReportType;

  @NonNull
  public final Spinner spnrSegment;

  @NonNull
  public final Spinner spnrTonnage;

  /**
   * Called only from bind, which has already checked every argument for null.
   */
  private TptTonnageStateBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBTPTTONNAGE,
      @NonNull LinearLayout louttop, @NonNull Spinner spnrReportType, @NonNull Spinner spnrSegment,
      @NonNull Spinner spnrTonnage) {
    this.rootView = rootView;
    this.TBTPTTONNAGE = TBTPTTONNAGE;
    this.louttop = louttop;
    this.spnrReportType = spnrReportType;
    this.spnrSegment = spnrSegment;
    this.spnrTonnage = spnrTonnage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptTonnageStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and the caller must size and attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptTonnageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching happens separately just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tpt_tonnage_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptTonnageStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order: TBTPTTONNAGE, louttop, then the three spinners. If spnrSegment
    // is missing, id still holds R.id.spnrSegment at the break and spnrTonnage is never searched.
    missingId: {
      id = R.id.TBTPTTONNAGE;
      TableLayout TBTPTTONNAGE = ViewBindings.findChildViewById(rootView, id);
      if (TBTPTTONNAGE == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.spnrReportType;
      Spinner spnrReportType = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportType == null) {
        break missingId;
      }

      id = R.id.spnrSegment;
      Spinner spnrSegment = ViewBindings.findChildViewById(rootView, id);
      if (spnrSegment == null) {
        break missingId;
      }

      id = R.id.spnrTonnage;
      Spinner spnrTonnage = ViewBindings.findChildViewById(rootView, id);
      if (spnrTonnage == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new TptTonnageStateBinding((LinearLayout) rootView, TBTPTTONNAGE, louttop,
          spnrReportType, spnrSegment, spnrTonnage);
    }
    // Runs only after a break. The thrown NullPointerException carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
