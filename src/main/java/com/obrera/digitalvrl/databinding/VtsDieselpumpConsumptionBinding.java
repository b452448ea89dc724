/*
 * Binds the vts_dieselpump_consumption layout, whose LinearLayout root holds a table, a button, a
 * radio group, two radio buttons and a nested LinearLayout. Creation flows from inflate to bind,
 * or straight to bind for a root inflated elsewhere. bind resolves the six children by id and
 * builds the object only when every one is found, so no public field is ever null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsDieselpumpConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDSLPUMP;

  @NonNull
  public final Button btnfind;

  @NonNull
  public final RadioButton radioBUS;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOTHERS;

  /**
   * Looked up by its own id, and separate from rootView, which is the view getRoot returns.
   */
  @NonNull
  public final LinearLayout top2lout;

  /**
   * Private; bind supplies every argument after checking each for null.
   */
  private VtsDieselpumpConsumptionBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDSLPUMP, @NonNull Button btnfind, @NonNull RadioButton radioBUS,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOTHERS,
      @NonNull LinearLayout top2lout) {
    this.rootView = rootView;
    this.TBLDSLPUMP = TBLDSLPUMP;
    this.btnfind = btnfind;
    this.radioBUS = radioBUS;
    this.radioGroup = radioGroup;
    this.radioOTHERS = radioOTHERS;
    this.top2lout = top2lout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsDieselpumpConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsDieselpumpConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the next step attaches by hand, so bind gets the layout's root
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.vts_dieselpump_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsDieselpumpConsumptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The radio buttons and radio group are checked one by one like any other view; if radioBUS is
    // missing, the message names radioBUS and radioGroup is never searched.
    missingId: {
      id = R.id.TBLDSLPUMP;
      TableLayout TBLDSLPUMP = ViewBindings.findChildViewById(rootView, id);
      if (TBLDSLPUMP == null) {
        break missingId;
      }

      id = R.id.btnfind;
      Button btnfind = ViewBindings.findChildViewById(rootView, id);
      if (btnfind == null) {
        break missingId;
      }

      id = R.id.radioBUS;
      RadioButton radioBUS = ViewBindings.findChildViewById(rootView, id);
      if (radioBUS == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOTHERS;
      RadioButton radioOTHERS = ViewBindings.findChildViewById(rootView, id);
      if (radioOTHERS == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      return new VtsDieselpumpConsumptionBinding((LinearLayout) rootView, TBLDSLPUMP, btnfind,
          radioBUS, radioGroup, radioOTHERS, top2lout);
    }
    // Runs only after a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
