/*
 * Keeps direct references to the views of the job_workdiary layout so callers can use them without
 * their own lookups. Both inflate overloads build the layout and pass its root to bind, which
 * finds the nine child views by id in a fixed order and hands them, with the root, to the private
 * constructor. bind can also wrap a view that was inflated elsewhere. The fields are final, so a
 * binding always points at the views found when it was made.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobWorkdiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveWDiary;

  @NonNull
  public final EditText edtactiontkn;

  @NonNull
  public final EditText edtdrvcmplnt;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmpId;

  @NonNull
  public final TextView txtModel;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private JobWorkdiaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveWDiary,
      @NonNull EditText edtactiontkn, @NonNull EditText edtdrvcmplnt,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView textView12, @NonNull TextView txtDate, @NonNull TextView txtEmpId,
      @NonNull TextView txtModel) {
    this.rootView = rootView;
    this.btnSaveWDiary = btnSaveWDiary;
    this.edtactiontkn = edtactiontkn;
    this.edtdrvcmplnt = edtdrvcmplnt;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.textView12 = textView12;
    this.txtDate = txtDate;
    this.txtEmpId = txtEmpId;
    this.txtModel = txtModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWorkdiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied to the root, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkdiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the returned
    // root is the layout's own view. Attaching is done separately by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.job_workdiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkdiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. For
    // example, if only edtvehno is absent, the first three lookups succeed, id holds
    // R.id.edtvehno, and the exception names that resource.
    missingId: {
      id = R.id.btnSaveWDiary;
      Button btnSaveWDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWDiary == null) {
        break missingId;
      }

      id = R.id.edtactiontkn;
      EditText edtactiontkn = ViewBindings.findChildViewById(rootView, id);
      if (edtactiontkn == null) {
        break missingId;
      }

      id = R.id.edtdrvcmplnt;
      EditText edtdrvcmplnt = ViewBindings.findChildViewById(rootView, id);
      if (edtdrvcmplnt == null) {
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

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEmpId;
      TextView txtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpId == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new JobWorkdiaryBinding((LinearLayout) rootView, btnSaveWDiary, edtactiontkn,
          edtdrvcmplnt, edtvehno, edtvehsearch, textView12, txtDate, txtEmpId, txtModel);
    }
    // The numeric id becomes a resource name so the message is readable. A missing view is
    // reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
