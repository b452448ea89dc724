/*
 * Binds the leaveapplication layout by holding final references to the root LinearLayout and to
 * the table, save button, reason field, two radio groups, seven radio buttons and thirteen text
 * views beneath it. Either inflate call builds the hierarchy from R.layout.leaveapplication, adds
 * it to a parent only on request, and hands it to bind. bind looks up each child by ID in a fixed
 * order and constructs the object only when every lookup succeeds. The first failed lookup ends
 * the search and raises a NullPointerException naming that ID. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class LeaveapplicationBinding implements ViewBinding {
  /**
   * Kept private because callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is non-null once bind returns, because bind throws
   * instead of passing a null reference to the constructor.
   */
  @NonNull
  public final TableLayout TBLDATES;

  @NonNull
  public final Button btnSaveLApp;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final RadioButton optCL;

  @NonNull
  public final RadioButton optCOF;

  @NonNull
  public final RadioButton optEL;

  @NonNull
  public final RadioButton optLWP;

  @NonNull
  public final RadioGroup optLWPradio;

  @NonNull
  public final RadioButton optOD;

  @NonNull
  public final RadioGroup optRadio;

  @NonNull
  public final RadioButton optSL;

  @NonNull
  public final RadioButton optTOUR;

  @NonNull
  public final TextView txtCL;

  @NonNull
  public final TextView txtCOF;

  @NonNull
  public final TextView txtEL;

  @NonNull
  public final TextView txtLAEmpCode;

  @NonNull
  public final TextView txtLAEmpName;

  @NonNull
  public final TextView txtLType;

  @NonNull
  public final TextView txtLWP;

  @NonNull
  public final TextView txtOD;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtTOUR;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtfrmday;

  @NonNull
  public final TextView txttodate;

  /**
   * Only bind calls this constructor, after all lookups have succeeded, so it stores the
   * references without checking them again.
   */
  private LeaveapplicationBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDATES,
      @NonNull Button btnSaveLApp, @NonNull EditText edtReason, @NonNull RadioButton optCL,
      @NonNull RadioButton optCOF, @NonNull RadioButton optEL, @NonNull RadioButton optLWP,
      @NonNull RadioGroup optLWPradio, @NonNull RadioButton optOD, @NonNull RadioGroup optRadio,
      @NonNull RadioButton optSL, @NonNull RadioButton optTOUR, @NonNull TextView txtCL,
      @NonNull TextView txtCOF, @NonNull TextView txtEL, @NonNull TextView txtLAEmpCode,
      @NonNull TextView txtLAEmpName, @NonNull TextView txtLType, @NonNull TextView txtLWP,
      @NonNull TextView txtOD, @NonNull TextView txtSL, @NonNull TextView txtTOUR,
      @NonNull TextView txtTotal, @NonNull TextView txtfrmday, @NonNull TextView txttodate) {
    this.rootView = rootView;
    this.TBLDATES = TBLDATES;
    this.btnSaveLApp = btnSaveLApp;
    this.edtReason = edtReason;
    this.optCL = optCL;
    this.optCOF = optCOF;
    this.optEL = optEL;
    this.optLWP = optLWP;
    this.optLWPradio = optLWPradio;
    this.optOD = optOD;
    this.optRadio = optRadio;
    this.optSL = optSL;
    this.optTOUR = optTOUR;
    this.txtCL = txtCL;
    this.txtCOF = txtCOF;
    this.txtEL = txtEL;
    this.txtLAEmpCode = txtLAEmpCode;
    this.txtLAEmpName = txtLAEmpName;
    this.txtLType = txtLType;
    this.txtLWP = txtLWP;
    this.txtOD = txtOD;
    this.txtSL = txtSL;
    this.txtTOUR = txtTOUR;
    this.txtTotal = txtTotal;
    this.txtfrmday = txtfrmday;
    this.txttodate = txttodate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, which is the top of the inflated hierarchy
    // when the binding is built through inflate.
    return rootView;
  }

  @NonNull
  public static LeaveapplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the hierarchy is inflated on its own and left detached, and
    // its root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveapplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can supply layout parameters
    // for the root without the inflater adding the view. Attaching is done explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.leaveapplication, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all the required IDs. The root itself must be a
   * LinearLayout because of the cast before construction.
   */
  @NonNull
  public static LeaveapplicationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each break leaves this block and skips construction, so reaching the return at its end means
    // every lookup found a view.
    missingId: {
      // The ID is stored before each lookup. For example, if TBLDATES and btnSaveLApp are found
      // but edtReason is not, id equals R.id.edtReason at the break and the later lookups never
      // run.
      id = R.id.TBLDATES;
      // findChildViewById searches beneath the root and returns null, rather than throwing, when
      // nothing matches, which is what these null checks rely on.
      TableLayout TBLDATES = ViewBindings.findChildViewById(rootView, id);
      if (TBLDATES == null) {
        break missingId;
      }

      id = R.id.btnSaveLApp;
      Button btnSaveLApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLApp == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.optCL;
      RadioButton optCL = ViewBindings.findChildViewById(rootView, id);
      if (optCL == null) {
        break missingId;
      }

      id = R.id.optCOF;
      RadioButton optCOF = ViewBindings.findChildViewById(rootView, id);
      if (optCOF == null) {
        break missingId;
      }

      id = R.id.optEL;
      RadioButton optEL = ViewBindings.findChildViewById(rootView, id);
      if (optEL == null) {
        break missingId;
      }

      id = R.id.optLWP;
      RadioButton optLWP = ViewBindings.findChildViewById(rootView, id);
      if (optLWP == null) {
        break missingId;
      }

      id = R.id.optLWPradio;
      RadioGroup optLWPradio = ViewBindings.findChildViewById(rootView, id);
      if (optLWPradio == null) {
        break missingId;
      }

      id = R.id.optOD;
      RadioButton optOD = ViewBindings.findChildViewById(rootView, id);
      if (optOD == null) {
        break missingId;
      }

      id = R.id.optRadio;
      RadioGroup optRadio = ViewBindings.findChildViewById(rootView, id);
      if (optRadio == null) {
        break missingId;
      }

      id = R.id.optSL;
      RadioButton optSL = ViewBindings.findChildViewById(rootView, id);
      if (optSL == null) {
        break missingId;
      }

      id = R.id.optTOUR;
      RadioButton optTOUR = ViewBindings.findChildViewById(rootView, id);
      if (optTOUR == null) {
        break missingId;
      }

      id = R.id.txtCL;
      TextView txtCL = ViewBindings.findChildViewById(rootView, id);
      if (txtCL == null) {
        break missingId;
      }

      id = R.id.txtCOF;
      TextView txtCOF = ViewBindings.findChildViewById(rootView, id);
      if (txtCOF == null) {
        break missingId;
      }

      id = R.id.txtEL;
      TextView txtEL = ViewBindings.findChildViewById(rootView, id);
      if (txtEL == null) {
        break missingId;
      }

      id = R.id.txtLAEmpCode;
      TextView txtLAEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (txtLAEmpCode == null) {
        break missingId;
      }

      id = R.id.txtLAEmpName;
      TextView txtLAEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtLAEmpName == null) {
        break missingId;
      }

      id = R.id.txtLType;
      TextView txtLType = ViewBindings.findChildViewById(rootView, id);
      if (txtLType == null) {
        break missingId;
      }

      id = R.id.txtLWP;
      TextView txtLWP = ViewBindings.findChildViewById(rootView, id);
      if (txtLWP == null) {
        break missingId;
      }

      id = R.id.txtOD;
      TextView txtOD = ViewBindings.findChildViewById(rootView, id);
      if (txtOD == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtTOUR;
      TextView txtTOUR = ViewBindings.findChildViewById(rootView, id);
      if (txtTOUR == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtfrmday;
      TextView txtfrmday = ViewBindings.findChildViewById(rootView, id);
      if (txtfrmday == null) {
        break missingId;
      }

      id = R.id.txttodate;
      TextView txttodate = ViewBindings.findChildViewById(rootView, id);
      if (txttodate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child ID was found.
      return new LeaveapplicationBinding((LinearLayout) rootView, TBLDATES, btnSaveLApp, edtReason,
          optCL, optCOF, optEL, optLWP, optLWPradio, optOD, optRadio, optSL, optTOUR, txtCL, txtCOF,
          txtEL, txtLAEmpCode, txtLAEmpName, txtLType, txtLWP, txtOD, txtSL, txtTOUR, txtTotal,
          txtfrmday, txttodate);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the resource name, so it points to the layout entry that could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
