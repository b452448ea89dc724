/*
 * Binds the driver ledger layout. inflate builds R.layout.sma_drvallledger, and bind resolves ten
 * required children (two buttons, three spinners, a table and four text views) into public final
 * fields. The lookups run in a fixed order and stop at the first absent id, which becomes a
 * NullPointerException naming that resource. Only bind calls the private constructor, so every
 * field of a returned binding is non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaDrvallledgerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllLedger;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrLedger;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TableLayout tblDrvLedger;

  @NonNull
  public final TextView txtDrvName;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalM;

  @NonNull
  public final TextView txtledgertype;

  private SmaDrvallledgerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllLedger,
      @NonNull Button btnDisplay, @NonNull Spinner spnrLedger, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TableLayout tblDrvLedger, @NonNull TextView txtDrvName,
      @NonNull TextView txtTotal, @NonNull TextView txtTotalM, @NonNull TextView txtledgertype) {
    this.rootView = rootView;
    this.btnAllLedger = btnAllLedger;
    this.btnDisplay = btnDisplay;
    this.spnrLedger = spnrLedger;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.tblDrvLedger = tblDrvLedger;
    this.txtDrvName = txtDrvName;
    this.txtTotal = txtTotal;
    this.txtTotalM = txtTotalM;
    this.txtledgertype = txtledgertype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaDrvallledgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaDrvallledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the layout root. When attachToParent is true,
    // the root is added below instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sma_drvallledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaDrvallledgerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups begin with the buttons. If btnAllLedger and btnDisplay are both absent, only
      // btnAllLedger is reported, because the block is left at the first failure.
      id = R.id.btnAllLedger;
      Button btnAllLedger = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLedger == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.spnrLedger;
      Spinner spnrLedger = ViewBindings.findChildViewById(rootView, id);
      if (spnrLedger == null) {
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

      // The resource id is tbl_DrvLedger while the field drops the underscore, so an error would
      // name tbl_DrvLedger.
      id = R.id.tbl_DrvLedger;
      TableLayout tblDrvLedger = ViewBindings.findChildViewById(rootView, id);
      if (tblDrvLedger == null) {
        break missingId;
      }

      id = R.id.txtDrvName;
      TextView txtDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalM;
      TextView txtTotalM = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalM == null) {
        break missingId;
      }

      id = R.id.txtledgertype;
      TextView txtledgertype = ViewBindings.findChildViewById(rootView, id);
      if (txtledgertype == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The arguments follow the constructor's order,
      // which matches the fields.
      return new SmaDrvallledgerBinding((LinearLayout) rootView, btnAllLedger, btnDisplay,
          spnrLedger, spnrMonth, spnrYear, tblDrvLedger, txtDrvName, txtTotal, txtTotalM,
          txtledgertype);
    }
    // Builds the message from the resource name of the id that failed, e.g. <package>:id/spnrYear
    // when the year spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
