/*
 * Binds the rep_ftldaywise layout, whose LinearLayout root also serves as MainLayout. The root
 * holds a radio group, a table, a button, a date edit text and its Material TextInputLayout
 * wrapper, a nested LinearLayout and a report-type spinner. inflate builds the tree and calls
 * bind. bind resolves seven children in a fixed order before calling the constructor. An instance
 * therefore carries non-null references to all of them, stored in final public fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class RepFtldaywiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final RadioGroup RGPrptOn;

  @NonNull
  public final TableLayout TBLFTLDetails;

  @NonNull
  public final Button btnFTLDetails;

  @NonNull
  public final EditText edtdate;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout loutdaywise;

  @NonNull
  public final Spinner spnrReportType;

  private RepFtldaywiseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull RadioGroup RGPrptOn, @NonNull TableLayout TBLFTLDetails,
      @NonNull Button btnFTLDetails, @NonNull EditText edtdate,
      @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout loutdaywise,
      @NonNull Spinner spnrReportType) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.RGPrptOn = RGPrptOn;
    this.TBLFTLDetails = TBLFTLDetails;
    this.btnFTLDetails = btnFTLDetails;
    this.edtdate = edtdate;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.loutdaywise = loutdaywise;
    this.spnrReportType = spnrReportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepFtldaywiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepFtldaywiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach. parent may still shape the layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.rep_ftldaywise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepFtldaywiseBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup. If a lookup breaks out of missingId, the value left
    // behind identifies the absent view for the error below.
    int id;
    missingId: {
      // The root itself, with no lookup and no missing-view check. The cast happens first, so a
      // root that is not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout MainLayout = (LinearLayout) rootView;

      // Checked in this order: RGPrptOn, TBLFTLDetails, btnFTLDetails, edtdate,
      // input_layout_edtdate, loutdaywise, spnrReportType. Only the first miss is reported.
      id = R.id.RGPrptOn;
      RadioGroup RGPrptOn = ViewBindings.findChildViewById(rootView, id);
      if (RGPrptOn == null) {
        break missingId;
      }

      id = R.id.TBLFTLDetails;
      TableLayout TBLFTLDetails = ViewBindings.findChildViewById(rootView, id);
      if (TBLFTLDetails == null) {
        break missingId;
      }

      id = R.id.btnFTLDetails;
      Button btnFTLDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnFTLDetails == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      // The resource id uses underscores (input_layout_edtdate) while the field is
      // inputLayoutEdtdate. An error message shows the resource form.
      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.loutdaywise;
      LinearLayout loutdaywise = ViewBindings.findChildViewById(rootView, id);
      if (loutdaywise == null) {
        break missingId;
      }

      id = R.id.spnrReportType;
      Spinner spnrReportType = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportType == null) {
        break missingId;
      }

      // rootView and MainLayout are the same object, passed in two roles. Reaching this line means
      // every lookup above returned a view.
      return new RepFtldaywiseBinding((LinearLayout) rootView, MainLayout, RGPrptOn, TBLFTLDetails,
          btnFTLDetails, edtdate, inputLayoutEdtdate, loutdaywise, spnrReportType);
    }
    // Resolves the leftover id to its resource name so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
