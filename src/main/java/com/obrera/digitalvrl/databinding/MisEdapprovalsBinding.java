/*
 * Wraps the mis_edapprovals view tree with fifteen typed child references: a RadioGroup, three
 * Buttons, an EditText, an ImageView, two ScrollViews, an inner LinearLayout, two Spinners and
 * four TextViews. Each inflate overload creates the tree and passes the root to bind, which
 * searches below the root for every ID in field order. bind builds the wrapper only when all
 * fifteen are present. At the first absent one it exits the labelled block and throws a
 * NullPointerException with that view's resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisEdapprovalsBinding implements ViewBinding {
  /**
   * The layout's outermost LinearLayout, returned by getRoot; loutMain is found below this root,
   * so it is a separate view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPApproval;

  @NonNull
  public final Button btnAllowOD;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Button btnUnlockDD;

  @NonNull
  public final EditText edtEmpId;

  @NonNull
  public final ImageView imgEmp;

  /**
   * loutDBLDRVLock and loutODLock are both ScrollViews and both required; bind fails if either is
   * absent.
   */
  @NonNull
  public final ScrollView loutDBLDRVLock;

  /**
   * An inner LinearLayout, not the root; code that needs the whole tree should use getRoot.
   */
  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final ScrollView loutODLock;

  @NonNull
  public final Spinner spnrDays;

  @NonNull
  public final Spinner spnrROUTE;

  @NonNull
  public final TextView txtEmpBranch;

  @NonNull
  public final TextView txtEmpDesg;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private and called only from bind once all fifteen views were found; the references are stored
   * as passed.
   */
  private MisEdapprovalsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPApproval,
      @NonNull Button btnAllowOD, @NonNull Button btnShowDetails, @NonNull Button btnUnlockDD,
      @NonNull EditText edtEmpId, @NonNull ImageView imgEmp, @NonNull ScrollView loutDBLDRVLock,
      @NonNull LinearLayout loutMain, @NonNull ScrollView loutODLock, @NonNull Spinner spnrDays,
      @NonNull Spinner spnrROUTE, @NonNull TextView txtEmpBranch, @NonNull TextView txtEmpDesg,
      @NonNull TextView txtEmpName, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.RGPApproval = RGPApproval;
    this.btnAllowOD = btnAllowOD;
    this.btnShowDetails = btnShowDetails;
    this.btnUnlockDD = btnUnlockDD;
    this.edtEmpId = edtEmpId;
    this.imgEmp = imgEmp;
    this.loutDBLDRVLock = loutDBLDRVLock;
    this.loutMain = loutMain;
    this.loutODLock = loutODLock;
    this.spnrDays = spnrDays;
    this.spnrROUTE = spnrROUTE;
    this.txtEmpBranch = txtEmpBranch;
    this.txtEmpDesg = txtEmpDesg;
    this.txtEmpName = txtEmpName;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisEdapprovalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisEdapprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mis_edapprovals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisEdapprovalsBinding bind(@NonNull View rootView) {
    // The last looked-up ID names the missing view when a lookup fails.
    int id;
    missingId: {
      // Example: if spnrROUTE is missing, the ten lookups before it succeed, the eleventh breaks
      // out with id = R.id.spnrROUTE, and the four TextViews after it are never searched.
      id = R.id.RGPApproval;
      RadioGroup RGPApproval = ViewBindings.findChildViewById(rootView, id);
      if (RGPApproval == null) {
        break missingId;
      }

      id = R.id.btnAllowOD;
      Button btnAllowOD = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowOD == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.btnUnlockDD;
      Button btnUnlockDD = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockDD == null) {
        break missingId;
      }

      id = R.id.edtEmpId;
      EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpId == null) {
        break missingId;
      }

      id = R.id.imgEmp;
      ImageView imgEmp = ViewBindings.findChildViewById(rootView, id);
      if (imgEmp == null) {
        break missingId;
      }

      id = R.id.loutDBLDRVLock;
      ScrollView loutDBLDRVLock = ViewBindings.findChildViewById(rootView, id);
      if (loutDBLDRVLock == null) {
        break missingId;
      }

      id = R.id.loutMain;
      LinearLayout loutMain = ViewBindings.findChildViewById(rootView, id);
      if (loutMain == null) {
        break missingId;
      }

      id = R.id.loutODLock;
      ScrollView loutODLock = ViewBindings.findChildViewById(rootView, id);
      if (loutODLock == null) {
        break missingId;
      }

      id = R.id.spnrDays;
      Spinner spnrDays = ViewBindings.findChildViewById(rootView, id);
      if (spnrDays == null) {
        break missingId;
      }

      id = R.id.spnrROUTE;
      Spinner spnrROUTE = ViewBindings.findChildViewById(rootView, id);
      if (spnrROUTE == null) {
        break missingId;
      }

      id = R.id.txtEmpBranch;
      TextView txtEmpBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpBranch == null) {
        break missingId;
      }

      id = R.id.txtEmpDesg;
      TextView txtEmpDesg = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpDesg == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the LinearLayout cast throws
      // ClassCastException if the layout's root has another type.
      return new MisEdapprovalsBinding((LinearLayout) rootView, RGPApproval, btnAllowOD,
          btnShowDetails, btnUnlockDD, edtEmpId, imgEmp, loutDBLDRVLock, loutMain, loutODLock,
          spnrDays, spnrROUTE, txtEmpBranch, txtEmpDesg, txtEmpName, txtHeader);
    }
    // getResourceName converts the int ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
