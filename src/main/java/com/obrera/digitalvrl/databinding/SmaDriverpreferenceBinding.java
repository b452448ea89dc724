/*
 * Wraps the driver-preference screen layout. inflate builds the view tree from
 * R.layout.sma_driverpreference and hands its root to bind, which looks up twelve required child
 * views by id and stores them in final fields. Callers either inflate a new tree or bind an
 * existing one, and both paths end in the same lookup, so no binding object is built with a
 * missing view. A layout that lacks any of the ids, or whose root is not a LinearLayout, fails at
 * bind time rather than later when a field is used.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaDriverpreferenceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, and each public field is a view
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLROUTE;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout loutMyRoute;

  @NonNull
  public final LinearLayout loutMyVehicle;

  @NonNull
  public final RadioGroup rgpPrefer;

  @NonNull
  public final Spinner spnrfromstate;

  @NonNull
  public final Spinner spnrtostate;

  @NonNull
  public final TextView txt1left;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtleft;

  /**
   * Private, so bind is the only way in. The references are stored without checks because bind has
   * already rejected every null.
   */
  private SmaDriverpreferenceBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLROUTE,
      @NonNull Button btnSaveDetails, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull LinearLayout loutMyRoute,
      @NonNull LinearLayout loutMyVehicle, @NonNull RadioGroup rgpPrefer,
      @NonNull Spinner spnrfromstate, @NonNull Spinner spnrtostate, @NonNull TextView txt1left,
      @NonNull TextView txtdrvname, @NonNull TextView txtleft) {
    this.rootView = rootView;
    this.TBLROUTE = TBLROUTE;
    this.btnSaveDetails = btnSaveDetails;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.loutMyRoute = loutMyRoute;
    this.loutMyVehicle = loutMyVehicle;
    this.rgpPrefer = rgpPrefer;
    this.spnrfromstate = spnrfromstate;
    this.spnrtostate = spnrtostate;
    this.txt1left = txt1left;
    this.txtdrvname = txtdrvname;
    this.txtleft = txtleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaDriverpreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaDriverpreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself, because inflate returns the
    // parent when it attaches. The parent still supplies layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.sma_driverpreference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaDriverpreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.TBLROUTE;
      // The lookup type comes from the variable. A view of another class under this id therefore
      // throws ClassCastException on this assignment instead of reaching the null check.
      TableLayout TBLROUTE = ViewBindings.findChildViewById(rootView, id);
      if (TBLROUTE == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      // edtvehno must be an AutoCompleteTextView, while edtvehsearch below only needs to be an
      // EditText. If the two widgets were swapped in the layout, this assignment would fail.
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.loutMyRoute;
      LinearLayout loutMyRoute = ViewBindings.findChildViewById(rootView, id);
      if (loutMyRoute == null) {
        break missingId;
      }

      id = R.id.loutMyVehicle;
      LinearLayout loutMyVehicle = ViewBindings.findChildViewById(rootView, id);
      if (loutMyVehicle == null) {
        break missingId;
      }

      id = R.id.rgpPrefer;
      RadioGroup rgpPrefer = ViewBindings.findChildViewById(rootView, id);
      if (rgpPrefer == null) {
        break missingId;
      }

      id = R.id.spnrfromstate;
      Spinner spnrfromstate = ViewBindings.findChildViewById(rootView, id);
      if (spnrfromstate == null) {
        break missingId;
      }

      id = R.id.spnrtostate;
      Spinner spnrtostate = ViewBindings.findChildViewById(rootView, id);
      if (spnrtostate == null) {
        break missingId;
      }

      id = R.id.txt1left;
      TextView txt1left = ViewBindings.findChildViewById(rootView, id);
      if (txt1left == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.txtleft;
      TextView txtleft = ViewBindings.findChildViewById(rootView, id);
      if (txtleft == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout.
      return new SmaDriverpreferenceBinding((LinearLayout) rootView, TBLROUTE, btnSaveDetails,
          edtvehno, edtvehsearch, loutMyRoute, loutMyVehicle, rgpPrefer, spnrfromstate, spnrtostate,
          txt1left, txtdrvname, txtleft);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // package:id/name form, so a layout without edtvehno reports <package>:id/edtvehno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
