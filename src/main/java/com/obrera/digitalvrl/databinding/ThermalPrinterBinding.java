/*
 * Gives typed access to the views of the thermal_printer layout: three Buttons, two nested
 * LinearLayouts and four TextViews under a LinearLayout root. Both inflate overloads produce the
 * view tree and hand it to bind. bind checks each of the nine children by id in a set order and
 * builds the binding only when none is missing. Callers read the public fields and show the view
 * from getRoot; the binding keeps these references and does nothing else with them.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ThermalPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearPrinter;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSelectPrinter;

  /**
   * A LinearLayout nested inside the root, a separate object from rootView though of the same
   * type; loutprintcr below is likewise.
   */
  @NonNull
  public final LinearLayout loutpartsslip;

  @NonNull
  public final LinearLayout loutprintcr;

  /**
   * Bound from the layout id status_msg; view binding names the field by turning that id into
   * camel case.
   */
  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final TextView txtCRNo;

  @NonNull
  public final TextView txtSLPNO;

  @NonNull
  public final TextView txtVehNo;

  /**
   * Private; bind is the only caller and passes it views it has already found non-null.
   */
  private ThermalPrinterBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearPrinter,
      @NonNull Button btnPrint, @NonNull Button btnSelectPrinter,
      @NonNull LinearLayout loutpartsslip, @NonNull LinearLayout loutprintcr,
      @NonNull TextView statusMsg, @NonNull TextView txtCRNo, @NonNull TextView txtSLPNO,
      @NonNull TextView txtVehNo) {
    this.rootView = rootView;
    this.btnClearPrinter = btnClearPrinter;
    this.btnPrint = btnPrint;
    this.btnSelectPrinter = btnSelectPrinter;
    this.loutpartsslip = loutpartsslip;
    this.loutprintcr = loutprintcr;
    this.statusMsg = statusMsg;
    this.txtCRNo = txtCRNo;
    this.txtSLPNO = txtSLPNO;
    this.txtVehNo = txtVehNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermalPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermalPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the root's layout params; when
    // attachToParent is true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.thermal_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermalPrinterBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      // Order decides which missing view is reported: if btnClearPrinter and txtVehNo are both
      // absent, the message names only btnClearPrinter.
      id = R.id.btnClearPrinter;
      Button btnClearPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPrinter == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSelectPrinter;
      Button btnSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPrinter == null) {
        break missingId;
      }

      id = R.id.loutpartsslip;
      LinearLayout loutpartsslip = ViewBindings.findChildViewById(rootView, id);
      if (loutpartsslip == null) {
        break missingId;
      }

      id = R.id.loutprintcr;
      LinearLayout loutprintcr = ViewBindings.findChildViewById(rootView, id);
      if (loutprintcr == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.txtCRNo;
      TextView txtCRNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCRNo == null) {
        break missingId;
      }

      id = R.id.txtSLPNO;
      TextView txtSLPNO = ViewBindings.findChildViewById(rootView, id);
      if (txtSLPNO == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      // All nine views were found; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ThermalPrinterBinding((LinearLayout) rootView, btnClearPrinter, btnPrint,
          btnSelectPrinter, loutpartsslip, loutprintcr, statusMsg, txtCRNo, txtSLPNO, txtVehNo);
    }
    // Builds the message from the readable resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
