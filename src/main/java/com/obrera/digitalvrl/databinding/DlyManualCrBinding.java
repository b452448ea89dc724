/*
 * Binds the twenty-seven views of the dly_manual_cr layout to typed fields. There are three
 * buttons, thirteen EditTexts, one Spinner and ten TextViews. Callers get a binding either from an
 * inflate overload, which inflates the layout and calls bind, or from bind on a root they already
 * hold. bind resolves the ids one by one in declaration order. If any is absent, it stops and
 * throws a NullPointerException naming that id, so a returned binding has every field set. The
 * root view must be a LinearLayout, because bind casts it before building the instance.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyManualCrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons are looked up first in bind, so a missing button is reported ahead of any
   * missing input field.
   */
  @NonNull
  public final Button btnFind;

  @NonNull
  public final Button btnPrepareCR;

  @NonNull
  public final Button btnPrintCR;

  /**
   * The thirteen EditText fields, from edtDoorDly to edtgcnumber, are resolved in this declaration
   * order. If several are absent, the error names the earliest one.
   */
  @NonNull
  public final EditText edtDoorDly;

  @NonNull
  public final EditText edtHamali;

  @NonNull
  public final EditText edtMisc;

  @NonNull
  public final EditText edtNotice;

  @NonNull
  public final EditText edtODA;

  @NonNull
  public final EditText edtOthers;

  @NonNull
  public final EditText edtSplDisc;

  @NonNull
  public final EditText edtStorDisc;

  @NonNull
  public final EditText edtStorage;

  @NonNull
  public final EditText edtUnderWGT;

  @NonNull
  public final EditText edtdlyRemark;

  @NonNull
  public final EditText edtdlythrough;

  @NonNull
  public final EditText edtgcnumber;

  /**
   * The only Spinner in this binding. Its lookup sits between the EditTexts and the TextViews, and
   * it is checked by id alone like the others.
   */
  @NonNull
  public final Spinner spnrCrRmrk;

  /**
   * The ten TextView fields, from txtBkgRemarks to txtgcTotal, come last in bind. They are
   * reported only if every earlier view was found.
   */
  @NonNull
  public final TextView txtBkgRemarks;

  @NonNull
  public final TextView txtBranchId;

  @NonNull
  public final TextView txtConsignee;

  @NonNull
  public final TextView txtConsignor;

  @NonNull
  public final TextView txtINDate;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtNOA;

  @NonNull
  public final TextView txtTotalCR;

  @NonNull
  public final TextView txtWGT;

  @NonNull
  public final TextView txtgcTotal;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so a
   * swapped pair of arguments in the call at the end of bind would still compile. The argument
   * order there must therefore match this parameter list exactly.
   */
  private DlyManualCrBinding(@NonNull LinearLayout rootView, @NonNull Button btnFind,
      @NonNull Button btnPrepareCR, @NonNull Button btnPrintCR, @NonNull EditText edtDoorDly,
      @NonNull EditText edtHamali, @NonNull EditText edtMisc, @NonNull EditText edtNotice,
      @NonNull EditText edtODA, @NonNull EditText edtOthers, @NonNull EditText edtSplDisc,
      @NonNull EditText edtStorDisc, @NonNull EditText edtStorage, @NonNull EditText edtUnderWGT,
      @NonNull EditText edtdlyRemark, @NonNull EditText edtdlythrough, @NonNull EditText edtgcnumber,
      @NonNull Spinner spnrCrRmrk, @NonNull TextView txtBkgRemarks, @NonNull TextView txtBranchId,
      @NonNull TextView txtConsignee, @NonNull TextView txtConsignor, @NonNull TextView txtINDate,
      @NonNull TextView txtMode, @NonNull TextView txtNOA, @NonNull TextView txtTotalCR,
      @NonNull TextView txtWGT, @NonNull TextView txtgcTotal) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.btnPrepareCR = btnPrepareCR;
    this.btnPrintCR = btnPrintCR;
    this.edtDoorDly = edtDoorDly;
    this.edtHamali = edtHamali;
    this.edtMisc = edtMisc;
    this.edtNotice = edtNotice;
    this.edtODA = edtODA;
    this.edtOthers = edtOthers;
    this.edtSplDisc = edtSplDisc;
    this.edtStorDisc = edtStorDisc;
    this.edtStorage = edtStorage;
    this.edtUnderWGT = edtUnderWGT;
    this.edtdlyRemark = edtdlyRemark;
    this.edtdlythrough = edtdlythrough;
    this.edtgcnumber = edtgcnumber;
    this.spnrCrRmrk = spnrCrRmrk;
    this.txtBkgRemarks = txtBkgRemarks;
    this.txtBranchId = txtBranchId;
    this.txtConsignee = txtConsignee;
    this.txtConsignor = txtConsignor;
    this.txtINDate = txtINDate;
    this.txtMode = txtMode;
    this.txtNOA = txtNOA;
    this.txtTotalCR = txtTotalCR;
    this.txtWGT = txtWGT;
    this.txtgcTotal = txtgcTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DlyManualCrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The root therefore gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyManualCrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs.
    // Giving parent still lets the root take layout params from it. Attaching is then done by the
    // optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dly_manual_cr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyManualCrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // Every lookup below assigns id before searching, and a null result breaks out of this block.
    // So when control reaches the throw, id names exactly the lookup that failed.
    missingId: {
      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnPrepareCR;
      Button btnPrepareCR = ViewBindings.findChildViewById(rootView, id);
      if (btnPrepareCR == null) {
        break missingId;
      }

      id = R.id.btnPrintCR;
      Button btnPrintCR = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintCR == null) {
        break missingId;
      }

      id = R.id.edtDoorDly;
      EditText edtDoorDly = ViewBindings.findChildViewById(rootView, id);
      if (edtDoorDly == null) {
        break missingId;
      }

      id = R.id.edtHamali;
      EditText edtHamali = ViewBindings.findChildViewById(rootView, id);
      if (edtHamali == null) {
        break missingId;
      }

      id = R.id.edtMisc;
      EditText edtMisc = ViewBindings.findChildViewById(rootView, id);
      if (edtMisc == null) {
        break missingId;
      }

      id = R.id.edtNotice;
      EditText edtNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtNotice == null) {
        break missingId;
      }

      id = R.id.edtODA;
      EditText edtODA = ViewBindings.findChildViewById(rootView, id);
      if (edtODA == null) {
        break missingId;
      }

      id = R.id.edtOthers;
      EditText edtOthers = ViewBindings.findChildViewById(rootView, id);
      if (edtOthers == null) {
        break missingId;
      }

      id = R.id.edtSplDisc;
      EditText edtSplDisc = ViewBindings.findChildViewById(rootView, id);
      if (edtSplDisc == null) {
        break missingId;
      }

      id = R.id.edtStorDisc;
      EditText edtStorDisc = ViewBindings.findChildViewById(rootView, id);
      if (edtStorDisc == null) {
        break missingId;
      }

      id = R.id.edtStorage;
      EditText edtStorage = ViewBindings.findChildViewById(rootView, id);
      if (edtStorage == null) {
        break missingId;
      }

      id = R.id.edtUnderWGT;
      EditText edtUnderWGT = ViewBindings.findChildViewById(rootView, id);
      if (edtUnderWGT == null) {
        break missingId;
      }

      id = R.id.edtdlyRemark;
      EditText edtdlyRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtdlyRemark == null) {
        break missingId;
      }

      id = R.id.edtdlythrough;
      EditText edtdlythrough = ViewBindings.findChildViewById(rootView, id);
      if (edtdlythrough == null) {
        break missingId;
      }

      id = R.id.edtgcnumber;
      EditText edtgcnumber = ViewBindings.findChildViewById(rootView, id);
      if (edtgcnumber == null) {
        break missingId;
      }

      // The lookup is typed as Spinner, so if a view with this id is some other type, the implicit
      // cast in the assignment throws a ClassCastException instead of a missing-view error.
      id = R.id.spnrCrRmrk;
      Spinner spnrCrRmrk = ViewBindings.findChildViewById(rootView, id);
      if (spnrCrRmrk == null) {
        break missingId;
      }

      // From here on, each TextView lookup follows the same pattern. Assign the id, search below
      // rootView, and break out on null.
      id = R.id.txtBkgRemarks;
      TextView txtBkgRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtBkgRemarks == null) {
        break missingId;
      }

      id = R.id.txtBranchId;
      TextView txtBranchId = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchId == null) {
        break missingId;
      }

      id = R.id.txtConsignee;
      TextView txtConsignee = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignee == null) {
        break missingId;
      }

      id = R.id.txtConsignor;
      TextView txtConsignor = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignor == null) {
        break missingId;
      }

      id = R.id.txtINDate;
      TextView txtINDate = ViewBindings.findChildViewById(rootView, id);
      if (txtINDate == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtNOA;
      TextView txtNOA = ViewBindings.findChildViewById(rootView, id);
      if (txtNOA == null) {
        break missingId;
      }

      id = R.id.txtTotalCR;
      TextView txtTotalCR = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCR == null) {
        break missingId;
      }

      id = R.id.txtWGT;
      TextView txtWGT = ViewBindings.findChildViewById(rootView, id);
      if (txtWGT == null) {
        break missingId;
      }

      id = R.id.txtgcTotal;
      TextView txtgcTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtgcTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups have returned non-null. The cast then requires
      // rootView to be a LinearLayout.
      return new DlyManualCrBinding((LinearLayout) rootView, btnFind, btnPrepareCR, btnPrintCR,
          edtDoorDly, edtHamali, edtMisc, edtNotice, edtODA, edtOthers, edtSplDisc, edtStorDisc,
          edtStorage, edtUnderWGT, edtdlyRemark, edtdlythrough, edtgcnumber, spnrCrRmrk, txtBkgRemarks,
          txtBranchId, txtConsignee, txtConsignor, txtINDate, txtMode, txtNOA, txtTotalCR, txtWGT,
          txtgcTotal);
    }
    // getResourceName turns the numeric id into package:id/entry form. For example, the message
    // ends id/edtODA when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
