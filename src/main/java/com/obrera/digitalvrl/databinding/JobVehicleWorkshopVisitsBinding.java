/*
 * Holds typed references to the views of the job_vehicle_workshop_visits layout: a table, two
 * buttons, an inner LinearLayout and three spinners under a LinearLayout root. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or they call bind
 * directly on a tree already inflated. bind finds every required child by id before the private
 * constructor stores them, so each public field is non-null once an instance exists.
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

public final class JobVehicleWorkshopVisitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHTRIPS;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Button btnVehMake;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrMake;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private JobVehicleWorkshopVisitsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLVEHTRIPS, @NonNull Button btnShowDetails, @NonNull Button btnVehMake,
      @NonNull LinearLayout louttop, @NonNull Spinner spnrMake, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLVEHTRIPS = TBLVEHTRIPS;
    this.btnShowDetails = btnShowDetails;
    this.btnVehMake = btnVehMake;
    this.louttop = louttop;
    this.spnrMake = spnrMake;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVehicleWorkshopVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVehicleWorkshopVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches, and the parent, if given, only supplies layout
    // parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.job_vehicle_workshop_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVehicleWorkshopVisitsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if TBLVEHTRIPS and btnShowDetails are found but btnVehMake is not, the message
    // uses the resource name of R.id.btnVehMake and the spinners are never searched.
    int id;
    missingId: {
      id = R.id.TBLVEHTRIPS;
      TableLayout TBLVEHTRIPS = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHTRIPS == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.btnVehMake;
      Button btnVehMake = ViewBindings.findChildViewById(rootView, id);
      if (btnVehMake == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.spnrMake;
      Spinner spnrMake = ViewBindings.findChildViewById(rootView, id);
      if (spnrMake == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type gives a
      // ClassCastException rather than the missing-view error.
      return new JobVehicleWorkshopVisitsBinding((LinearLayout) rootView, TBLVEHTRIPS,
          btnShowDetails, btnVehMake, louttop, spnrMake, spnrMonth, spnrYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
