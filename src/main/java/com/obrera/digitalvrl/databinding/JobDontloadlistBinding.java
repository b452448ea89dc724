/*
 * Wraps the job_dontloadlist layout, whose root is a LinearLayout, and exposes sixteen of its
 * children as final, non-null fields: a table, five buttons, two edit fields, an
 * AutoCompleteTextView, two linear layouts, two spinners and three text views. inflate creates the
 * tree without attaching it, optionally adds it to a parent, and then binds it. bind resolves
 * every child by id in a fixed order, and the private constructor runs only when all sixteen were
 * found. The first missing id ends the search and is reported in a thrown NullPointerException.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobDontloadlistBinding implements ViewBinding {
  /**
   * Unlike the child fields this stays private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOADDATA;

  @NonNull
  public final Button btnAllLoad;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnDontLoad;

  @NonNull
  public final Button btnExtTill;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtRemarks;

  /**
   * Typed as AutoCompleteTextView, so the view under this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout loutExtend;

  @NonNull
  public final LinearLayout loutdontload;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtModal;

  /**
   * Called only from bind once all sixteen lookups succeeded; argument order must match the field
   * list, since several parameters share a type and a swap would still compile.
   */
  private JobDontloadlistBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLLOADDATA,
      @NonNull Button btnAllLoad, @NonNull Button btnDisplay, @NonNull Button btnDontLoad,
      @NonNull Button btnExtTill, @NonNull Button btnShowDetails, @NonNull EditText edtRemarks,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout loutExtend, @NonNull LinearLayout loutdontload,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull TextView txtDate,
      @NonNull TextView txtID, @NonNull TextView txtModal) {
    this.rootView = rootView;
    this.TBLLOADDATA = TBLLOADDATA;
    this.btnAllLoad = btnAllLoad;
    this.btnDisplay = btnDisplay;
    this.btnDontLoad = btnDontLoad;
    this.btnExtTill = btnExtTill;
    this.btnShowDetails = btnShowDetails;
    this.edtRemarks = edtRemarks;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.loutExtend = loutExtend;
    this.loutdontload = loutdontload;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtDate = txtDate;
    this.txtID = txtID;
    this.txtModal = txtModal;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDontloadlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDontloadlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the layout's
    // root and not parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.job_dontloadlist, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and only on request; attachToParent true with a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDontloadlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break out of this labeled block leaves id pointing at
    // the child that was missing.
    missingId: {
      id = R.id.TBLLOADDATA;
      TableLayout TBLLOADDATA = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOADDATA == null) {
        break missingId;
      }

      id = R.id.btnAllLoad;
      Button btnAllLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLoad == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnDontLoad;
      Button btnDontLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnDontLoad == null) {
        break missingId;
      }

      id = R.id.btnExtTill;
      Button btnExtTill = ViewBindings.findChildViewById(rootView, id);
      if (btnExtTill == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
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

      id = R.id.loutExtend;
      LinearLayout loutExtend = ViewBindings.findChildViewById(rootView, id);
      if (loutExtend == null) {
        break missingId;
      }

      id = R.id.loutdontload;
      LinearLayout loutdontload = ViewBindings.findChildViewById(rootView, id);
      if (loutdontload == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtModal;
      TextView txtModal = ViewBindings.findChildViewById(rootView, id);
      if (txtModal == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; bind called on a root of another
      // type throws ClassCastException after all lookups pass.
      return new JobDontloadlistBinding((LinearLayout) rootView, TBLLOADDATA, btnAllLoad,
          btnDisplay, btnDontLoad, btnExtTill, btnShowDetails, edtRemarks, edtvehno, edtvehsearch,
          loutExtend, loutdontload, spnrMonth, spnrYear, txtDate, txtID, txtModal);
    }
    // E.g. with txtID missing but the fourteen earlier children present, id still equals
    // R.id.txtID and getResourceName gives a name of the form package:id/txtID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
