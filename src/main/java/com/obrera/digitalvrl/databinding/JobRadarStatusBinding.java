/*
 * Binds the job_radar_status layout, rooted at a LinearLayout, to eleven typed child views,
 * including two check boxes and a spinner. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each required ID in turn and, only if all are present, builds the
 * binding through the private constructor. Otherwise it throws, naming the first missing view, so
 * callers either get a complete binding or an exception. The views are then used through getRoot
 * and the public final fields.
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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobRadarStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts to LinearLayout, so this layout's root
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLRADARSTATUS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkFitted;

  @NonNull
  public final CheckBox chkWorking;

  /**
   * dttoday and txtchkdby are plain TextViews, while txtremarks, despite its txt prefix, is an
   * EditText; the declared types here, not the name prefixes, decide which methods are available.
   */
  @NonNull
  public final TextView dttoday;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  /**
   * A Spinner: callers read its selection rather than typed text, unlike the edit fields around
   * it.
   */
  @NonNull
  public final Spinner spnrRPTtype;

  @NonNull
  public final TextView txtchkdby;

  @NonNull
  public final EditText txtremarks;

  private JobRadarStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLRADARSTATUS, @NonNull Button btnDisplay, @NonNull Button btnSave,
      @NonNull CheckBox chkFitted, @NonNull CheckBox chkWorking, @NonNull TextView dttoday,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull Spinner spnrRPTtype, @NonNull TextView txtchkdby, @NonNull EditText txtremarks) {
    this.rootView = rootView;
    this.TBLRADARSTATUS = TBLRADARSTATUS;
    this.btnDisplay = btnDisplay;
    this.btnSave = btnSave;
    this.chkFitted = chkFitted;
    this.chkWorking = chkWorking;
    this.dttoday = dttoday;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.spnrRPTtype = spnrRPTtype;
    this.txtchkdby = txtchkdby;
    this.txtremarks = txtremarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobRadarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobRadarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself. With true it
    // would return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.job_radar_status, parent, false);
    // Only this branch touches parent, so a null parent combined with attachToParent set to true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobRadarStatusBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so it always holds the ID that was last searched for, which
    // is the missing one when the block is exited early.
    int id;
    // Lookups run from TBLRADARSTATUS to txtremarks, and the first null result breaks out,
    // skipping the rest. For example, if chkFitted and spnrRPTtype are both absent, chkFitted is
    // reported because it is checked earlier.
    missingId: {
      id = R.id.TBLRADARSTATUS;
      TableLayout TBLRADARSTATUS = ViewBindings.findChildViewById(rootView, id);
      if (TBLRADARSTATUS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chkFitted;
      CheckBox chkFitted = ViewBindings.findChildViewById(rootView, id);
      if (chkFitted == null) {
        break missingId;
      }

      id = R.id.chkWorking;
      CheckBox chkWorking = ViewBindings.findChildViewById(rootView, id);
      if (chkWorking == null) {
        break missingId;
      }

      id = R.id.dttoday;
      TextView dttoday = ViewBindings.findChildViewById(rootView, id);
      if (dttoday == null) {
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

      id = R.id.spnrRPTtype;
      Spinner spnrRPTtype = ViewBindings.findChildViewById(rootView, id);
      if (spnrRPTtype == null) {
        break missingId;
      }

      id = R.id.txtchkdby;
      TextView txtchkdby = ViewBindings.findChildViewById(rootView, id);
      if (txtchkdby == null) {
        break missingId;
      }

      id = R.id.txtremarks;
      EditText txtremarks = ViewBindings.findChildViewById(rootView, id);
      if (txtremarks == null) {
        break missingId;
      }

      // Executed only when all eleven lookups returned views, so the constructor never receives
      // null.
      return new JobRadarStatusBinding((LinearLayout) rootView, TBLRADARSTATUS, btnDisplay, btnSave,
          chkFitted, chkWorking, dttoday, edtvehno, edtvehsearch, spnrRPTtype, txtchkdby,
          txtremarks);
    }
    // Resolves the failing ID to a name such as one ending in :id/spnrRPTtype for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
