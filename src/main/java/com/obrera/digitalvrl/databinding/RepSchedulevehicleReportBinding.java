/*
 * Binds the rep_schedulevehicle_report layout, exposing a table, a button and two spinners under
 * its LinearLayout root. inflate builds the tree and passes it to bind. bind looks up the four ids
 * in declaration order and returns an instance only if every one resolves; otherwise it throws a
 * NullPointerException naming the first id missing. The instance is immutable once built.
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

public final class RepSchedulevehicleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTPTLIST;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private RepSchedulevehicleReportBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTPTLIST, @NonNull Button btnShowDetails, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLTPTLIST = TBLTPTLIST;
    this.btnShowDetails = btnShowDetails;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepSchedulevehicleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepSchedulevehicleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; attachToRoot false keeps the return value
    // as the inflated root so bind receives the right view.
    View root = inflater.inflate(R.layout.rep_schedulevehicle_report, parent, false);
    // Calling with attachToParent true and a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepSchedulevehicleReportBinding bind(@NonNull View rootView) {
    int id;
    // On the first null, the break jumps past the constructor call to the throw, leaving id set to
    // the failed lookup. For example, if spnrMonth is absent, spnrYear is never searched for.
    missingId: {
      id = R.id.TBLTPTLIST;
      TableLayout TBLTPTLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLTPTLIST == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // The cast is unchecked by id, so a root of another view class throws ClassCastException
      // here.
      return new RepSchedulevehicleReportBinding((LinearLayout) rootView, TBLTPTLIST, btnShowDetails,
          spnrMonth, spnrYear);
    }
    // getResourceName converts the numeric id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
