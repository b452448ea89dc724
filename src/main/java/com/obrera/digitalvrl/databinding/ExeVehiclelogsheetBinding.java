/*
 * Binds the exe_vehiclelogsheet layout to two buttons, six EditText inputs and two TextViews, all
 * under a LinearLayout root. The inflate overloads build the tree and hand it to bind. bind checks
 * each child id in a fixed order and constructs the binding only when all of them resolve;
 * otherwise it throws, naming the first missing one. Fields are final, so one binding always
 * refers to the same set of views.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * The ViewBinding interface lets code that is unaware of this layout obtain its root view.
 */
public final class ExeVehiclelogsheetBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of another class fails with
   * ClassCastException once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveVehLog;

  @NonNull
  public final Button btnViewData;

  @NonNull
  public final EditText edtCLKM;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtOPKM;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final EditText edtTraveldate;

  @NonNull
  public final EditText edtvisitpurpose;

  /**
   * This field and txtMRVehNo are plain TextViews, while the six edt fields above are EditText
   * inputs.
   */
  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtMRVehNo;

  /**
   * Private, so a caller can only obtain an instance after bind has verified all ten views.
   */
  private ExeVehiclelogsheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveVehLog,
      @NonNull Button btnViewData, @NonNull EditText edtCLKM, @NonNull EditText edtFrom,
      @NonNull EditText edtOPKM, @NonNull EditText edtTo, @NonNull EditText edtTraveldate,
      @NonNull EditText edtvisitpurpose, @NonNull TextView txtEmpName,
      @NonNull TextView txtMRVehNo) {
    this.rootView = rootView;
    this.btnSaveVehLog = btnSaveVehLog;
    this.btnViewData = btnViewData;
    this.edtCLKM = edtCLKM;
    this.edtFrom = edtFrom;
    this.edtOPKM = edtOPKM;
    this.edtTo = edtTo;
    this.edtTraveldate = edtTraveldate;
    this.edtvisitpurpose = edtvisitpurpose;
    this.txtEmpName = txtEmpName;
    this.txtMRVehNo = txtMRVehNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeVehiclelogsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams are not built from the root's layout_ attributes, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeVehiclelogsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the returned view is the inflated root, not parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.exe_vehiclelogsheet, parent, false);
    // Calls addView on parent without a null check, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ExeVehiclelogsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Views are checked in declaration order, and the first one absent ends the search with id
      // pointing at it.
      id = R.id.btnSaveVehLog;
      Button btnSaveVehLog = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVehLog == null) {
        break missingId;
      }

      id = R.id.btnViewData;
      Button btnViewData = ViewBindings.findChildViewById(rootView, id);
      if (btnViewData == null) {
        break missingId;
      }

      id = R.id.edtCLKM;
      EditText edtCLKM = ViewBindings.findChildViewById(rootView, id);
      if (edtCLKM == null) {
        break missingId;
      }

      id = R.id.edtFrom;
      EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtOPKM;
      EditText edtOPKM = ViewBindings.findChildViewById(rootView, id);
      if (edtOPKM == null) {
        break missingId;
      }

      id = R.id.edtTo;
      EditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.edtTraveldate;
      EditText edtTraveldate = ViewBindings.findChildViewById(rootView, id);
      if (edtTraveldate == null) {
        break missingId;
      }

      id = R.id.edtvisitpurpose;
      EditText edtvisitpurpose = ViewBindings.findChildViewById(rootView, id);
      if (edtvisitpurpose == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtMRVehNo;
      TextView txtMRVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMRVehNo == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new ExeVehiclelogsheetBinding((LinearLayout) rootView, btnSaveVehLog, btnViewData,
          edtCLKM, edtFrom, edtOPKM, edtTo, edtTraveldate, edtvisitpurpose, txtEmpName, txtMRVehNo);
    }
    // Example: with both buttons found but edtCLKM absent, id is R.id.edtCLKM, and the thrown
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
