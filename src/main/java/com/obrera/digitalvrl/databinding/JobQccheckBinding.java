/*
 * Provides typed references to the views of the job_qccheck layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and defer to bind. bind resolves seven required children
 * by ID in a fixed sequence and passes them to the private constructor. A missing child stops the
 * sequence and raises an exception carrying that child's resource name, so a returned binding
 * never holds a null view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class JobQccheckBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the supplied view to LinearLayout, which fails for any
   * other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLQC;

  @NonNull
  public final Button btnSaveChk;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtSupervisor;

  private JobQccheckBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLQC,
      @NonNull Button btnSaveChk, @NonNull EditText edtRemarks, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull TextView txtModel, @NonNull TextView txtSupervisor) {
    this.rootView = rootView;
    this.TBLQC = TBLQC;
    this.btnSaveChk = btnSaveChk;
    this.edtRemarks = edtRemarks;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtModel = txtModel;
    this.txtSupervisor = txtSupervisor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobQccheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobQccheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the layout root rather than parent. Attachment,
    // if requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.job_qccheck, parent, false);
    // Dereferences parent, so attachToParent set to true together with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobQccheckBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, carrying the current id to the exception code
    // below. The first absent view in the order shown is the one reported, even when later ones
    // are missing too.
    missingId: {
      id = R.id.TBLQC;
      TableLayout TBLQC = ViewBindings.findChildViewById(rootView, id);
      if (TBLQC == null) {
        break missingId;
      }

      id = R.id.btnSaveChk;
      Button btnSaveChk = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChk == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtSupervisor;
      TextView txtSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (txtSupervisor == null) {
        break missingId;
      }

      // Reached only when TBLQC through txtSupervisor were all found.
      return new JobQccheckBinding((LinearLayout) rootView, TBLQC, btnSaveChk, edtRemarks, edtvehno,
          edtvehsearch, txtModel, txtSupervisor);
    }
    // Looks up the resource name of the failing ID, in package:id/entry form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
