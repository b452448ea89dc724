/*
 * Binds the ftl_haltingbhatta layout: a root LinearLayout and nineteen required children, namely
 * five Buttons, four EditTexts, one Spinner and nine TextViews. Either inflate overload builds the
 * tree and passes it to bind. bind resolves the ids in a fixed sequence and calls the private
 * constructor only once all nineteen are found. On the first missing id the sequence stops and a
 * NullPointerException carries that id's resource name, so no holder is ever created with a null
 * view.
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

public final class FtlHaltingbhattaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGPS;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Button btnVehGPS;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtGCNo;

  @NonNull
  public final EditText edtReason;

  /**
   * edtfromdt, edtfromtm, edttodt and edttotm are typed TextView, not EditText, so callers get
   * only the TextView API on them. bind looks them up as TextView too.
   */
  @NonNull
  public final TextView edtfromdt;

  @NonNull
  public final TextView edtfromtm;

  @NonNull
  public final EditText edtplace;

  @NonNull
  public final TextView edttodt;

  @NonNull
  public final TextView edttotm;

  /**
   * spnrHaltAt is the only Spinner here; this class sets neither its adapter nor its selection.
   */
  @NonNull
  public final Spinner spnrHaltAt;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtdrvid;

  @NonNull
  public final TextView txtfrom;

  @NonNull
  public final TextView txtfromto;

  @NonNull
  public final TextView txtto;

  /**
   * Parameters follow bind's lookup order exactly. The constructor is private, so every instance
   * passes through bind's checks.
   */
  private FtlHaltingbhattaBinding(@NonNull LinearLayout rootView, @NonNull Button btnGPS,
      @NonNull Button btnSave, @NonNull Button btnShow, @NonNull Button btnShowDetails,
      @NonNull Button btnVehGPS, @NonNull EditText edtAmount, @NonNull EditText edtGCNo,
      @NonNull EditText edtReason, @NonNull TextView edtfromdt, @NonNull TextView edtfromtm,
      @NonNull EditText edtplace, @NonNull TextView edttodt, @NonNull TextView edttotm,
      @NonNull Spinner spnrHaltAt, @NonNull TextView txtVehNo, @NonNull TextView txtdrvid,
      @NonNull TextView txtfrom, @NonNull TextView txtfromto, @NonNull TextView txtto) {
    this.rootView = rootView;
    this.btnGPS = btnGPS;
    this.btnSave = btnSave;
    this.btnShow = btnShow;
    this.btnShowDetails = btnShowDetails;
    this.btnVehGPS = btnVehGPS;
    this.edtAmount = edtAmount;
    this.edtGCNo = edtGCNo;
    this.edtReason = edtReason;
    this.edtfromdt = edtfromdt;
    this.edtfromtm = edtfromtm;
    this.edtplace = edtplace;
    this.edttodt = edttodt;
    this.edttotm = edttotm;
    this.spnrHaltAt = spnrHaltAt;
    this.txtVehNo = txtVehNo;
    this.txtdrvid = txtdrvid;
    this.txtfrom = txtfrom;
    this.txtfromto = txtfromto;
    this.txtto = txtto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtlHaltingbhattaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtlHaltingbhattaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches and the parent only informs the root's
    // layout params. Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ftl_haltingbhatta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtlHaltingbhattaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after a break still sees the id that failed.
    int id;
    missingId: {
      // Lookup order decides the report. If btnGPS through edtReason are found but edtfromdt is
      // missing, id stays at R.id.edtfromdt and the message names it, while later views such as
      // spnrHaltAt or txtto are never checked.
      id = R.id.btnGPS;
      Button btnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnGPS == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.btnVehGPS;
      Button btnVehGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnVehGPS == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtGCNo;
      EditText edtGCNo = ViewBindings.findChildViewById(rootView, id);
      if (edtGCNo == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtfromdt;
      TextView edtfromdt = ViewBindings.findChildViewById(rootView, id);
      if (edtfromdt == null) {
        break missingId;
      }

      id = R.id.edtfromtm;
      TextView edtfromtm = ViewBindings.findChildViewById(rootView, id);
      if (edtfromtm == null) {
        break missingId;
      }

      id = R.id.edtplace;
      EditText edtplace = ViewBindings.findChildViewById(rootView, id);
      if (edtplace == null) {
        break missingId;
      }

      id = R.id.edttodt;
      TextView edttodt = ViewBindings.findChildViewById(rootView, id);
      if (edttodt == null) {
        break missingId;
      }

      id = R.id.edttotm;
      TextView edttotm = ViewBindings.findChildViewById(rootView, id);
      if (edttotm == null) {
        break missingId;
      }

      id = R.id.spnrHaltAt;
      Spinner spnrHaltAt = ViewBindings.findChildViewById(rootView, id);
      if (spnrHaltAt == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtdrvid;
      TextView txtdrvid = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvid == null) {
        break missingId;
      }

      id = R.id.txtfrom;
      TextView txtfrom = ViewBindings.findChildViewById(rootView, id);
      if (txtfrom == null) {
        break missingId;
      }

      id = R.id.txtfromto;
      TextView txtfromto = ViewBindings.findChildViewById(rootView, id);
      if (txtfromto == null) {
        break missingId;
      }

      id = R.id.txtto;
      TextView txtto = ViewBindings.findChildViewById(rootView, id);
      if (txtto == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast then requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new FtlHaltingbhattaBinding((LinearLayout) rootView, btnGPS, btnSave, btnShow,
          btnShowDetails, btnVehGPS, edtAmount, edtGCNo, edtReason, edtfromdt, edtfromtm, edtplace,
          edttodt, edttotm, spnrHaltAt, txtVehNo, txtdrvid, txtfrom, txtfromto, txtto);
    }
    // getResourceName turns the failing id into a package:id/entry string that completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
