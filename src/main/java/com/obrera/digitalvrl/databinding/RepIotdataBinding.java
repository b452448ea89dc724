/*
 * Wraps the rep_iotdata layout: a LinearLayout root with a table, the btnIOTData button and month
 * and year spinners. inflate builds the view tree and passes it to bind. bind finds the four
 * children by id and builds the object only if none is missing. Callers then read the final
 * fields, or take the container from getRoot.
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

public final class RepIotdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLIOTDATA;

  @NonNull
  public final Button btnIOTData;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private RepIotdataBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLIOTDATA,
      @NonNull Button btnIOTData, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLIOTDATA = TBLIOTDATA;
    this.btnIOTData = btnIOTData;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepIotdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepIotdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached (false). Attaching happens only through the explicit addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rep_iotdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepIotdataBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A failed lookup breaks out, and the value left over
    // names the missing view.
    int id;
    missingId: {
      id = R.id.TBLIOTDATA;
      TableLayout TBLIOTDATA = ViewBindings.findChildViewById(rootView, id);
      if (TBLIOTDATA == null) {
        break missingId;
      }

      id = R.id.btnIOTData;
      Button btnIOTData = ViewBindings.findChildViewById(rootView, id);
      if (btnIOTData == null) {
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

      // Reached only when all four lookups succeeded. A non-LinearLayout root throws
      // ClassCastException on this cast.
      return new RepIotdataBinding((LinearLayout) rootView, TBLIOTDATA, btnIOTData, spnrMonth,
          spnrYear);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
