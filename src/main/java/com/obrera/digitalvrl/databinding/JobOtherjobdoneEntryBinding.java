/*
 * Binds the job_otherjobdone_entry layout, rooted at a LinearLayout, to eight typed view fields.
 * inflate creates the view tree and passes its root to bind. bind finds each required child by ID
 * in a fixed order and constructs the binding only when all eight exist; otherwise it throws,
 * naming the first ID it could not find. Callers get the tree through getRoot and the children
 * through the public final fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobOtherjobdoneEntryBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot. It must be a LinearLayout because bind casts to that type
   * when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the layout ID TBLJOB, including its capitals, and bind looks it up
   * under R.id.TBLJOB.
   */
  @NonNull
  public final TableLayout TBLJOB;

  @NonNull
  public final EditText edtMechCode;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final AutoCompleteTextView txtJobdetails;

  @NonNull
  public final TextView txtMechanic;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtworkshop;

  private JobOtherjobdoneEntryBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLJOB,
      @NonNull EditText edtMechCode, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull AutoCompleteTextView txtJobdetails,
      @NonNull TextView txtMechanic, @NonNull TextView txtModel, @NonNull TextView txtworkshop) {
    this.rootView = rootView;
    this.TBLJOB = TBLJOB;
    this.edtMechCode = edtMechCode;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtJobdetails = txtJobdetails;
    this.txtMechanic = txtMechanic;
    this.txtModel = txtModel;
    this.txtworkshop = txtworkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOtherjobdoneEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOtherjobdoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root. Attaching here
    // would make inflate return parent, and bind would then look for the children under the wrong
    // view.
    View root = inflater.inflate(R.layout.job_otherjobdone_entry, parent, false);
    // parent is dereferenced only on this path, so passing null with attachToParent set to true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOtherjobdoneEntryBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early through break as soon as one lookup returns null. id then still
    // holds the failed ID, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.TBLJOB;
      TableLayout TBLJOB = ViewBindings.findChildViewById(rootView, id);
      if (TBLJOB == null) {
        break missingId;
      }

      id = R.id.edtMechCode;
      EditText edtMechCode = ViewBindings.findChildViewById(rootView, id);
      if (edtMechCode == null) {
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

      id = R.id.txtJobdetails;
      AutoCompleteTextView txtJobdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtJobdetails == null) {
        break missingId;
      }

      id = R.id.txtMechanic;
      TextView txtMechanic = ViewBindings.findChildViewById(rootView, id);
      if (txtMechanic == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtworkshop;
      TextView txtworkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtworkshop == null) {
        break missingId;
      }

      // Runs only when none of the eight breaks fired, so no constructor argument is null.
      return new JobOtherjobdoneEntryBinding((LinearLayout) rootView, TBLJOB, edtMechCode, edtvehno,
          edtvehsearch, txtJobdetails, txtMechanic, txtModel, txtworkshop);
    }
    // Converts the numeric ID into its resource name, for example one ending in :id/txtMechanic,
    // so the message can say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
