/*
 * Binds the tyre_removal_report layout to six typed child references, including a table, a button,
 * an auto-complete field, an edit text, a scroll view and a text view. Control runs from inflate
 * to bind to the private constructor, so callers never see a partly filled binding. bind checks
 * the children in declaration order and throws NullPointerException with the resource name of the
 * first one it cannot find. The layout root must be a LinearLayout, which getRoot returns as its
 * declared type.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TyreRemovalReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHICLETYRES;

  @NonNull
  public final Button btnDSP;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final ScrollView scrollVehData;

  @NonNull
  public final TextView txtModel;

  /**
   * This only stores the references; the non-null guarantee comes from bind, its sole caller.
   */
  private TyreRemovalReportBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLVEHICLETYRES, @NonNull Button btnDSP,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull ScrollView scrollVehData, @NonNull TextView txtModel) {
    this.rootView = rootView;
    this.TBLVEHICLETYRES = TBLVEHICLETYRES;
    this.btnDSP = btnDSP;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.scrollVehData = scrollVehData;
    this.txtModel = txtModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreRemovalReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does not attach; the caller is expected to place getRoot()
    // itself, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreRemovalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root, which bind
    // needs. The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.tyre_removal_report, parent, false);
    if (attachToParent) {
      // Adding here instead of inside the inflater gives the same tree. It throws
      // NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreRemovalReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Order matters for the error. When scrollVehData is absent, txtModel is never looked up, and
    // the thrown message names scrollVehData even if txtModel is also missing.
    missingId: {
      id = R.id.TBLVEHICLETYRES;
      TableLayout TBLVEHICLETYRES = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHICLETYRES == null) {
        break missingId;
      }

      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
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

      id = R.id.scrollVehData;
      ScrollView scrollVehData = ViewBindings.findChildViewById(rootView, id);
      if (scrollVehData == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type.
      return new TyreRemovalReportBinding((LinearLayout) rootView, TBLVEHICLETYRES, btnDSP,
          edtvehno, edtvehsearch, scrollVehData, txtModel);
    }
    // The message has the form "Missing required view with ID: com.obrera.digitalvrl:id/btnDSP".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
