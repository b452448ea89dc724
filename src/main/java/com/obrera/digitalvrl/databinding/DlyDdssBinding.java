/*
 * Binds the dly_ddss layout, a LinearLayout root holding ten children: two buttons (btnFindBranch
 * and dspBookData), three EditText fields (edtBookId, edtBranch, edtdate), three Material
 * TextInputLayouts (input_layout_edtBookId, input_layout_edtBranch, input_layout_edtdate), the
 * loutddss container and the txtBranchName TextView. Either inflate method builds the tree and
 * hands it to bind, which must find all ten children, in a fixed order, before making the binding.
 * Callers reach each view through its public reference and the whole tree through getRoot. Each
 * reference is set once and never changes.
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

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class DlyDdssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindBranch;

  @NonNull
  public final Button dspBookData;

  @NonNull
  public final EditText edtBookId;

  @NonNull
  public final EditText edtBranch;

  @NonNull
  public final EditText edtdate;

  /**
   * The field name is the id input_layout_edtBookId turned to camel case, so the layout id and the
   * Java name differ; bind looks it up by R.id.input_layout_edtBookId.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtBookId;

  @NonNull
  public final TextInputLayout inputLayoutEdtBranch;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout loutddss;

  @NonNull
  public final TextView txtBranchName;

  private DlyDdssBinding(@NonNull LinearLayout rootView, @NonNull Button btnFindBranch,
      @NonNull Button dspBookData, @NonNull EditText edtBookId, @NonNull EditText edtBranch,
      @NonNull EditText edtdate, @NonNull TextInputLayout inputLayoutEdtBookId,
      @NonNull TextInputLayout inputLayoutEdtBranch, @NonNull TextInputLayout inputLayoutEdtdate,
      @NonNull LinearLayout loutddss, @NonNull TextView txtBranchName) {
    this.rootView = rootView;
    this.btnFindBranch = btnFindBranch;
    this.dspBookData = dspBookData;
    this.edtBookId = edtBookId;
    this.edtBranch = edtBranch;
    this.edtdate = edtdate;
    this.inputLayoutEdtBookId = inputLayoutEdtBookId;
    this.inputLayoutEdtBranch = inputLayoutEdtBranch;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.loutddss = loutddss;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyDdssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyDdssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dly_ddss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyDdssBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Ten lookups run in this order, and the first null ends the block. For example, missing both
    // edtBranch and loutddss yields an error naming only edtBranch, and the lookups from edtdate
    // onward never run.
    missingId: {
      id = R.id.btnFindBranch;
      Button btnFindBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnFindBranch == null) {
        break missingId;
      }

      id = R.id.dspBookData;
      Button dspBookData = ViewBindings.findChildViewById(rootView, id);
      if (dspBookData == null) {
        break missingId;
      }

      id = R.id.edtBookId;
      EditText edtBookId = ViewBindings.findChildViewById(rootView, id);
      if (edtBookId == null) {
        break missingId;
      }

      id = R.id.edtBranch;
      EditText edtBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBranch == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      id = R.id.input_layout_edtBookId;
      TextInputLayout inputLayoutEdtBookId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtBookId == null) {
        break missingId;
      }

      id = R.id.input_layout_edtBranch;
      TextInputLayout inputLayoutEdtBranch = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtBranch == null) {
        break missingId;
      }

      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.loutddss;
      LinearLayout loutddss = ViewBindings.findChildViewById(rootView, id);
      if (loutddss == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      // The root cast comes after all ten checks, so a missing child is always reported before a
      // wrong root type would be.
      return new DlyDdssBinding((LinearLayout) rootView, btnFindBranch, dspBookData, edtBookId,
          edtBranch, edtdate, inputLayoutEdtBookId, inputLayoutEdtBranch, inputLayoutEdtdate,
          loutddss, txtBranchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
