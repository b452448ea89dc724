/*
 * Binds the exe_hocardratelist layout to sixteen typed views, one of which is the root itself.
 * bind first treats the root as MainLayout, then finds two radio groups, four radio buttons, two
 * tables, buttons, text fields and containers by id beneath it. It stops at the first id it cannot
 * find and throws NullPointerException with that id's resource name. inflate builds the tree from
 * R.layout.exe_hocardratelist, optionally adds it to a parent, and then delegates to bind. getRoot
 * and MainLayout return the same object.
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

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class ExeHocardratelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final RadioGroup RGPBrType;

  @NonNull
  public final RadioGroup RGPRateType;

  @NonNull
  public final TableLayout TBLRateList;

  @NonNull
  public final Button btnFindBranch;

  @NonNull
  public final Button btnShowRates;

  @NonNull
  public final EditText edtBranch;

  /**
   * Field names are camel-cased from snake_case ids. fillableArea comes from fillable_area,
   * fixedColumn from fixed_column and inputLayoutEdtBranch from input_layout_edtBranch.
   */
  @NonNull
  public final LinearLayout fillableArea;

  @NonNull
  public final TableLayout fixedColumn;

  /**
   * A Material Components TextInputLayout. edtBranch is found by its own id lookup, not taken from
   * this layout's child, so both must carry ids in the XML.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtBranch;

  /**
   * The four radio buttons and the two RadioGroups are looked up independently. The binding does
   * not record which button belongs to which group.
   */
  @NonNull
  public final RadioButton radBK;

  @NonNull
  public final RadioButton radDL;

  @NonNull
  public final RadioButton radIN;

  @NonNull
  public final RadioButton radOUT;

  @NonNull
  public final TextView txtBranchCode;

  @NonNull
  public final TextView txtBranchName;

  private ExeHocardratelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainLayout, @NonNull RadioGroup RGPBrType,
      @NonNull RadioGroup RGPRateType, @NonNull TableLayout TBLRateList,
      @NonNull Button btnFindBranch, @NonNull Button btnShowRates, @NonNull EditText edtBranch,
      @NonNull LinearLayout fillableArea, @NonNull TableLayout fixedColumn,
      @NonNull TextInputLayout inputLayoutEdtBranch, @NonNull RadioButton radBK,
      @NonNull RadioButton radDL, @NonNull RadioButton radIN, @NonNull RadioButton radOUT,
      @NonNull TextView txtBranchCode, @NonNull TextView txtBranchName) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.RGPBrType = RGPBrType;
    this.RGPRateType = RGPRateType;
    this.TBLRateList = TBLRateList;
    this.btnFindBranch = btnFindBranch;
    this.btnShowRates = btnShowRates;
    this.edtBranch = edtBranch;
    this.fillableArea = fillableArea;
    this.fixedColumn = fixedColumn;
    this.inputLayoutEdtBranch = inputLayoutEdtBranch;
    this.radBK = radBK;
    this.radDL = radDL;
    this.radIN = radIN;
    this.radOUT = radOUT;
    this.txtBranchCode = txtBranchCode;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeHocardratelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeHocardratelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exe_hocardratelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeHocardratelistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, so the root's own id
      // could not be found that way and the root is used directly. This cast runs before any id
      // check, so a root that is not a LinearLayout throws ClassCastException before any missing
      // view is reported.
      LinearLayout MainLayout = (LinearLayout) rootView;

      // From here, the lookups follow field order. For example, if radIN and txtBranchName were
      // both missing, only radIN would be named.
      id = R.id.RGPBrType;
      RadioGroup RGPBrType = ViewBindings.findChildViewById(rootView, id);
      if (RGPBrType == null) {
        break missingId;
      }

      id = R.id.RGPRateType;
      RadioGroup RGPRateType = ViewBindings.findChildViewById(rootView, id);
      if (RGPRateType == null) {
        break missingId;
      }

      id = R.id.TBLRateList;
      TableLayout TBLRateList = ViewBindings.findChildViewById(rootView, id);
      if (TBLRateList == null) {
        break missingId;
      }

      id = R.id.btnFindBranch;
      Button btnFindBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnFindBranch == null) {
        break missingId;
      }

      id = R.id.btnShowRates;
      Button btnShowRates = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRates == null) {
        break missingId;
      }

      id = R.id.edtBranch;
      EditText edtBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBranch == null) {
        break missingId;
      }

      id = R.id.fillable_area;
      LinearLayout fillableArea = ViewBindings.findChildViewById(rootView, id);
      if (fillableArea == null) {
        break missingId;
      }

      id = R.id.fixed_column;
      TableLayout fixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumn == null) {
        break missingId;
      }

      id = R.id.input_layout_edtBranch;
      TextInputLayout inputLayoutEdtBranch = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtBranch == null) {
        break missingId;
      }

      id = R.id.radBK;
      RadioButton radBK = ViewBindings.findChildViewById(rootView, id);
      if (radBK == null) {
        break missingId;
      }

      id = R.id.radDL;
      RadioButton radDL = ViewBindings.findChildViewById(rootView, id);
      if (radDL == null) {
        break missingId;
      }

      id = R.id.radIN;
      RadioButton radIN = ViewBindings.findChildViewById(rootView, id);
      if (radIN == null) {
        break missingId;
      }

      id = R.id.radOUT;
      RadioButton radOUT = ViewBindings.findChildViewById(rootView, id);
      if (radOUT == null) {
        break missingId;
      }

      id = R.id.txtBranchCode;
      TextView txtBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchCode == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      // The first two arguments are the same reference, so rootView and MainLayout can never point
      // to different views.
      return new ExeHocardratelistBinding((LinearLayout) rootView, MainLayout, RGPBrType,
          RGPRateType, TBLRateList, btnFindBranch, btnShowRates, edtBranch, fillableArea,
          fixedColumn, inputLayoutEdtBranch, radBK, radDL, radIN, radOUT, txtBranchCode,
          txtBranchName);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
