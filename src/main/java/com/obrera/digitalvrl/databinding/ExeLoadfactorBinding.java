/*
 * Binds the exe_loadfactor layout to seven typed view fields and its LinearLayout root. inflate
 * builds the tree from R.layout.exe_loadfactor and hands it to bind, which finds each view by id
 * below the root. bind returns an instance only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing id. The class holds view references only and does
 * no reading or formatting of their contents.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeLoadfactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPRptType;

  @NonNull
  public final TableLayout TBLLOADFACTOR;

  @NonNull
  public final Button btnShowLoadfactor;

  @NonNull
  public final AutoCompleteTextView txtFrom;

  @NonNull
  public final AutoCompleteTextView txtTo;

  /**
   * txtfrm and txtFrom are distinct ids, and txtto and txtTo differ only in case. R.id names are
   * case-sensitive, so these are four separate views, and picking the wrong field compiles without
   * error.
   */
  @NonNull
  public final TextView txtfrm;

  @NonNull
  public final TextView txtto;

  private ExeLoadfactorBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPRptType,
      @NonNull TableLayout TBLLOADFACTOR, @NonNull Button btnShowLoadfactor,
      @NonNull AutoCompleteTextView txtFrom, @NonNull AutoCompleteTextView txtTo,
      @NonNull TextView txtfrm, @NonNull TextView txtto) {
    this.rootView = rootView;
    this.RGPRptType = RGPRptType;
    this.TBLLOADFACTOR = TBLLOADFACTOR;
    this.btnShowLoadfactor = btnShowLoadfactor;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
    this.txtfrm = txtfrm;
    this.txtto = txtto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeLoadfactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeLoadfactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done by the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exe_loadfactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeLoadfactorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Checks run in field order and stop at the first null. If txtTo and txtto were both
      // missing, the message would name txtTo.
      id = R.id.RGPRptType;
      RadioGroup RGPRptType = ViewBindings.findChildViewById(rootView, id);
      if (RGPRptType == null) {
        break missingId;
      }

      id = R.id.TBLLOADFACTOR;
      TableLayout TBLLOADFACTOR = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOADFACTOR == null) {
        break missingId;
      }

      id = R.id.btnShowLoadfactor;
      Button btnShowLoadfactor = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLoadfactor == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      AutoCompleteTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTo;
      AutoCompleteTextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtfrm;
      TextView txtfrm = ViewBindings.findChildViewById(rootView, id);
      if (txtfrm == null) {
        break missingId;
      }

      id = R.id.txtto;
      TextView txtto = ViewBindings.findChildViewById(rootView, id);
      if (txtto == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing view is reported ahead
      // of a wrong root type.
      return new ExeLoadfactorBinding((LinearLayout) rootView, RGPRptType, TBLLOADFACTOR,
          btnShowLoadfactor, txtFrom, txtTo, txtfrm, txtto);
    }
    // getResourceName renders the failing id as package:type/name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
