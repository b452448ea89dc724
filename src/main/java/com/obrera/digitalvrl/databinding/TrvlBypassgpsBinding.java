/*
 * Binds the trvl_bypassgps layout, rooted in a LinearLayout, to typed fields: three Buttons, three
 * CheckBoxes, two EditTexts, an AutoCompleteTextView, a material TextInputLayout, two nested
 * LinearLayouts and a TextView. inflate builds the layout and hands its root to bind. bind finds
 * all thirteen children by id and only then calls the private constructor; any missing child
 * raises an exception that names its resource id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class TrvlBypassgpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null in any instance, because
   * bind builds one only after finding every view.
   */
  @NonNull
  public final Button btnDslPermit;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox chckByPass;

  @NonNull
  public final CheckBox chckdslprmt;

  @NonNull
  public final CheckBox chkAttach;

  @NonNull
  public final Button dspGPSData;

  @NonNull
  public final EditText edtdate;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  /**
   * This is the one field whose name differs from its id, which is input_layout_edtdate.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout loutbypasslist;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final TextView txtloggedin;

  /**
   * Reached only from bind, so every argument has already been found and type-cast.
   */
  private TrvlBypassgpsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDslPermit,
      @NonNull Button btnOK, @NonNull CheckBox chckByPass, @NonNull CheckBox chckdslprmt,
      @NonNull CheckBox chkAttach, @NonNull Button dspGPSData, @NonNull EditText edtdate,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout loutbypasslist,
      @NonNull LinearLayout top2lout, @NonNull TextView txtloggedin) {
    this.rootView = rootView;
    this.btnDslPermit = btnDslPermit;
    this.btnOK = btnOK;
    this.chckByPass = chckByPass;
    this.chckdslprmt = chckdslprmt;
    this.chkAttach = chkAttach;
    this.dspGPSData = dspGPSData;
    this.edtdate = edtdate;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.loutbypasslist = loutbypasslist;
    this.top2lout = top2lout;
    this.txtloggedin = txtloggedin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is detached and its layout
   * parameters are unresolved.
   */
  @NonNull
  public static TrvlBypassgpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false even when a parent is given, so bind receives the
   * layout root and not the parent. The parent still shapes layout parameters, and the root is
   * added to it afterwards only on request.
   */
  @NonNull
  public static TrvlBypassgpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trvl_bypassgps, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from btnDslPermit through txtloggedin in field order; the first absent one ends the
   * search and is the only one reported.
   */
  @NonNull
  public static TrvlBypassgpsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, so the constructor
    // is skipped and the throw below runs.
    missingId: {
      id = R.id.btnDslPermit;
      // Returns null when no view beneath rootView has this id. A view of another type throws
      // ClassCastException at the assignment instead.
      Button btnDslPermit = ViewBindings.findChildViewById(rootView, id);
      if (btnDslPermit == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.chckByPass;
      CheckBox chckByPass = ViewBindings.findChildViewById(rootView, id);
      if (chckByPass == null) {
        break missingId;
      }

      id = R.id.chckdslprmt;
      CheckBox chckdslprmt = ViewBindings.findChildViewById(rootView, id);
      if (chckdslprmt == null) {
        break missingId;
      }

      id = R.id.chkAttach;
      CheckBox chkAttach = ViewBindings.findChildViewById(rootView, id);
      if (chkAttach == null) {
        break missingId;
      }

      id = R.id.dspGPSData;
      Button dspGPSData = ViewBindings.findChildViewById(rootView, id);
      if (dspGPSData == null) {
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

      id = R.id.loutbypasslist;
      LinearLayout loutbypasslist = ViewBindings.findChildViewById(rootView, id);
      if (loutbypasslist == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      id = R.id.txtloggedin;
      TextView txtloggedin = ViewBindings.findChildViewById(rootView, id);
      if (txtloggedin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outermost view is not a LinearLayout.
      return new TrvlBypassgpsBinding((LinearLayout) rootView, btnDslPermit, btnOK, chckByPass,
          chckdslprmt, chkAttach, dspGPSData, edtdate, edtvehno, edtvehsearch, inputLayoutEdtdate,
          loutbypasslist, top2lout, txtloggedin);
    }
    // The resource name has the form package:id/name; for example, a missing date field gives a
    // message ending in id/edtdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
