/*
 * Binds the exe_tptholddocuments layout to typed fields, so callers can reach its buttons, inputs,
 * nested layouts, text views and its one Spinner without calling findViewById themselves. Either
 * inflate overload builds the view tree and hands it to bind. bind can also take a tree inflated
 * elsewhere. It looks up each child by id in a fixed order and creates the object only once every
 * lookup has succeeded. All fields are final and set once in the private constructor, so a binding
 * always points at one tree.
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

/**
 * Implements ViewBinding so shared code can call getRoot without knowing which concrete layout it
 * holds.
 */
public final class ExeTptholddocumentsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; bind casts it to LinearLayout, so a layout with a
   * different top-level view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnHoldConsignment;

  @NonNull
  public final EditText edtInstructBy;

  @NonNull
  public final EditText edtgcno;

  @NonNull
  public final LinearLayout loutbkgdetails;

  @NonNull
  public final LinearLayout loutbranch;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtBranchId;

  @NonNull
  public final TextView txtFrom;

  /**
   * Declared as a Spinner, not a TextView, so its value is read through the selection API such as
   * getSelectedItem, not getText.
   */
  @NonNull
  public final Spinner txtProblem;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ExeTptholddocumentsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnHoldConsignment, @NonNull EditText edtInstructBy,
      @NonNull EditText edtgcno, @NonNull LinearLayout loutbkgdetails,
      @NonNull LinearLayout loutbranch, @NonNull TextView txtBranch, @NonNull TextView txtBranchId,
      @NonNull TextView txtFrom, @NonNull Spinner txtProblem, @NonNull TextView txtStatus,
      @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnHoldConsignment = btnHoldConsignment;
    this.edtInstructBy = edtInstructBy;
    this.edtgcno = edtgcno;
    this.loutbkgdetails = loutbkgdetails;
    this.loutbranch = loutbranch;
    this.txtBranch = txtBranch;
    this.txtBranchId = txtBranchId;
    this.txtFrom = txtFrom;
    this.txtProblem = txtProblem;
    this.txtStatus = txtStatus;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeTptholddocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater turns none of the root's layout_ attributes into
    // LayoutParams, and the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeTptholddocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when the caller asked to attach. The parent then only supplies
    // LayoutParams, and inflate returns the root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.exe_tptholddocuments, parent, false);
    // When this flag is true, parent is dereferenced directly, so callers that pass true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ExeTptholddocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so a second missing view is
      // reported only after the first one exists.
      id = R.id.btnDetails;
      // The result type is inferred from the assignment, so a view with this id but of another
      // class fails here with ClassCastException, not with the missing-view message.
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnHoldConsignment;
      Button btnHoldConsignment = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldConsignment == null) {
        break missingId;
      }

      id = R.id.edtInstructBy;
      EditText edtInstructBy = ViewBindings.findChildViewById(rootView, id);
      if (edtInstructBy == null) {
        break missingId;
      }

      id = R.id.edtgcno;
      EditText edtgcno = ViewBindings.findChildViewById(rootView, id);
      if (edtgcno == null) {
        break missingId;
      }

      id = R.id.loutbkgdetails;
      LinearLayout loutbkgdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutbkgdetails == null) {
        break missingId;
      }

      id = R.id.loutbranch;
      LinearLayout loutbranch = ViewBindings.findChildViewById(rootView, id);
      if (loutbranch == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtBranchId;
      TextView txtBranchId = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchId == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtProblem;
      Spinner txtProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtProblem == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ExeTptholddocumentsBinding((LinearLayout) rootView, btnDetails, btnHoldConsignment,
          edtInstructBy, edtgcno, loutbkgdetails, loutbranch, txtBranch, txtBranchId, txtFrom,
          txtProblem, txtStatus, txtTo);
    }
    // Example: if btnDetails and btnHoldConsignment are found but edtInstructBy is not, id still
    // holds R.id.edtInstructBy, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
