/*
 * Wraps the rep_forkliftusage layout: a LinearLayout root containing a table, a button and three
 * spinners (month, spnrRepOn and year). Construction goes inflate → bind → private constructor.
 * bind finds each child by id and fails fast with the first missing one, so a returned object
 * never has a null view field. Nothing is recomputed after construction; the fields simply keep
 * the references found at bind time.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepForkliftusageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLFORKLIFT;

  @NonNull
  public final Button btnshowdetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrRepOn;

  @NonNull
  public final Spinner spnrYear;

  private RepForkliftusageBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLFORKLIFT, @NonNull Button btnshowdetails,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrRepOn, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLFORKLIFT = TBLFORKLIFT;
    this.btnshowdetails = btnshowdetails;
    this.spnrMonth = spnrMonth;
    this.spnrRepOn = spnrRepOn;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepForkliftusageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and leaves the result detached. Use the three-argument
    // form when parent layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepForkliftusageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach (false), so the tree is attached at most once, by the
    // addView below. That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rep_forkliftusage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepForkliftusageBinding bind(@NonNull View rootView) {
    // Labeled-block pattern: each step records its id, then breaks out on a null result. The code
    // after the block thus knows exactly which lookup failed, without needing a separate flag.
    int id;
    missingId: {
      // Order matters only for the error message. For example, with spnrRepOn and spnrYear both
      // absent, spnrRepOn is the id reported, because it is checked first.
      id = R.id.TBLFORKLIFT;
      TableLayout TBLFORKLIFT = ViewBindings.findChildViewById(rootView, id);
      if (TBLFORKLIFT == null) {
        break missingId;
      }

      id = R.id.btnshowdetails;
      Button btnshowdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnshowdetails == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrRepOn;
      Spinner spnrRepOn = ViewBindings.findChildViewById(rootView, id);
      if (spnrRepOn == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // Only reached when every lookup found a view. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new RepForkliftusageBinding((LinearLayout) rootView, TBLFORKLIFT, btnshowdetails,
          spnrMonth, spnrRepOn, spnrYear);
    }
    // Builds the message from the resource name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
