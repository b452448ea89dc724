/*
 * Binds the twelve views of the job_gatepass layout to typed fields so screen code can use them
 * without its own lookups. inflate builds the layout and passes the result to bind, and bind can
 * also be called on a view tree obtained elsewhere. bind finds every required id in a fixed order
 * and creates the object only when all are present. Otherwise it throws, naming the first id it
 * could not find.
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

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class JobGatepassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSECGATEPASS;

  @NonNull
  public final Button btnDSP;

  @NonNull
  public final Button btnSecurityOut;

  @NonNull
  public final Button dspSecurityData;

  @NonNull
  public final EditText edtdate;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final TextView jobcardno;

  @NonNull
  public final TextView textln2;

  @NonNull
  public final TextView txtvehposition;

  @NonNull
  public final TextView txtworkshop;

  /**
   * Private, so each instance comes from bind and every field holds a view that bind found.
   */
  private JobGatepassBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSECGATEPASS,
      @NonNull Button btnDSP, @NonNull Button btnSecurityOut, @NonNull Button dspSecurityData,
      @NonNull EditText edtdate, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull TextInputLayout inputLayoutEdtdate,
      @NonNull TextView jobcardno, @NonNull TextView textln2, @NonNull TextView txtvehposition,
      @NonNull TextView txtworkshop) {
    this.rootView = rootView;
    this.TBLSECGATEPASS = TBLSECGATEPASS;
    this.btnDSP = btnDSP;
    this.btnSecurityOut = btnSecurityOut;
    this.dspSecurityData = dspSecurityData;
    this.edtdate = edtdate;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.jobcardno = jobcardno;
    this.textln2 = textln2;
    this.txtvehposition = txtvehposition;
    this.txtworkshop = txtworkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobGatepassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobGatepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from it. Attach stays false
    // so the returned view is the layout root, not the parent, and addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.job_gatepass, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobGatepassBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.TBLSECGATEPASS;
      // findChildViewById yields null when no view under rootView has this id. The result is cast
      // to TableLayout on assignment, so a view with the id but another type throws
      // ClassCastException here.
      TableLayout TBLSECGATEPASS = ViewBindings.findChildViewById(rootView, id);
      if (TBLSECGATEPASS == null) {
        break missingId;
      }

      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      id = R.id.btnSecurityOut;
      Button btnSecurityOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityOut == null) {
        break missingId;
      }

      id = R.id.dspSecurityData;
      Button dspSecurityData = ViewBindings.findChildViewById(rootView, id);
      if (dspSecurityData == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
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

      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.jobcardno;
      TextView jobcardno = ViewBindings.findChildViewById(rootView, id);
      if (jobcardno == null) {
        break missingId;
      }

      id = R.id.textln2;
      TextView textln2 = ViewBindings.findChildViewById(rootView, id);
      if (textln2 == null) {
        break missingId;
      }

      id = R.id.txtvehposition;
      TextView txtvehposition = ViewBindings.findChildViewById(rootView, id);
      if (txtvehposition == null) {
        break missingId;
      }

      id = R.id.txtworkshop;
      TextView txtworkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtworkshop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new JobGatepassBinding((LinearLayout) rootView, TBLSECGATEPASS, btnDSP, btnSecurityOut,
          dspSecurityData, edtdate, edtvehno, edtvehsearch, inputLayoutEdtdate, jobcardno, textln2,
          txtvehposition, txtworkshop);
    }
    // Reached only through a break. If btnDSP is absent, id is R.id.btnDSP and getResourceName
    // gives a name of the form package:id/btnDSP. The ids after it are never checked, so only the
    // first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
