/*
 * Binds the st_partsslip_details layout, a LinearLayout root with a TableLayout, three Buttons, an
 * EditText and four TextViews, to typed fields. inflate builds the tree from the layout resource
 * and delegates to bind. bind walks the nine child IDs in a fixed order and passes them to the
 * private constructor only when all were found. Otherwise it throws a NullPointerException naming
 * the first missing ID. Every public field of a returned binding therefore refers to a real view
 * in that tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class StPartsslipDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSLIPDTLS;

  @NonNull
  public final Button btnPrintDetails;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final Button btnslipdtls;

  @NonNull
  public final EditText edtslipno;

  @NonNull
  public final TextView txtpartcode;

  @NonNull
  public final TextView txtslpstatus;

  @NonNull
  public final TextView txtsup;

  @NonNull
  public final TextView txtwshp;

  /**
   * Private, so bind is the sole caller, and each argument has already passed a null check there.
   */
  private StPartsslipDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSLIPDTLS, @NonNull Button btnPrintDetails,
      @NonNull Button btnSaveDetails, @NonNull Button btnslipdtls, @NonNull EditText edtslipno,
      @NonNull TextView txtpartcode, @NonNull TextView txtslpstatus, @NonNull TextView txtsup,
      @NonNull TextView txtwshp) {
    this.rootView = rootView;
    this.TBLSLIPDTLS = TBLSLIPDTLS;
    this.btnPrintDetails = btnPrintDetails;
    this.btnSaveDetails = btnSaveDetails;
    this.btnslipdtls = btnslipdtls;
    this.edtslipno = edtslipno;
    this.txtpartcode = txtpartcode;
    this.txtslpstatus = txtslpstatus;
    this.txtsup = txtsup;
    this.txtwshp = txtwshp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StPartsslipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPartsslipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce suitable layout params for the root. Attaching is done by
    // the addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.st_partsslip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StPartsslipDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Order matters only for error reporting. If btnslipdtls and txtsup were both missing, the
    // block would stop at btnslipdtls and report that one.
    missingId: {
      id = R.id.TBLSLIPDTLS;
      TableLayout TBLSLIPDTLS = ViewBindings.findChildViewById(rootView, id);
      if (TBLSLIPDTLS == null) {
        break missingId;
      }

      id = R.id.btnPrintDetails;
      Button btnPrintDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.btnslipdtls;
      Button btnslipdtls = ViewBindings.findChildViewById(rootView, id);
      if (btnslipdtls == null) {
        break missingId;
      }

      id = R.id.edtslipno;
      // The EditText type is inferred from the assignment, so a view of another type under this ID
      // would throw a ClassCastException here, not the missing-view error.
      EditText edtslipno = ViewBindings.findChildViewById(rootView, id);
      if (edtslipno == null) {
        break missingId;
      }

      id = R.id.txtpartcode;
      TextView txtpartcode = ViewBindings.findChildViewById(rootView, id);
      if (txtpartcode == null) {
        break missingId;
      }

      id = R.id.txtslpstatus;
      TextView txtslpstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtslpstatus == null) {
        break missingId;
      }

      id = R.id.txtsup;
      TextView txtsup = ViewBindings.findChildViewById(rootView, id);
      if (txtsup == null) {
        break missingId;
      }

      id = R.id.txtwshp;
      TextView txtwshp = ViewBindings.findChildViewById(rootView, id);
      if (txtwshp == null) {
        break missingId;
      }

      // The root is cast directly, which needs a LinearLayout at the top of the layout; any other
      // type throws a ClassCastException.
      return new StPartsslipDetailsBinding((LinearLayout) rootView, TBLSLIPDTLS, btnPrintDetails,
          btnSaveDetails, btnslipdtls, edtslipno, txtpartcode, txtslpstatus, txtsup, txtwshp);
    }
    // id holds the ID from the lookup that returned null. If edtslipno is absent, for example, the
    // first four lookups pass and the message names R.id.edtslipno's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
