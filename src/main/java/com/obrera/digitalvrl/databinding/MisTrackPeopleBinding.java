/*
 * Binds the mis_track_people layout, holding a table, a button, a spinner, an auto-complete field
 * and three linear layouts in final fields. Both inflate overloads build the tree and hand its
 * root to bind. bind looks up the seven required children in a fixed order and returns an instance
 * only if all are found. Otherwise it throws NullPointerException naming the first id that is
 * missing. getRoot returns the LinearLayout at the top of that tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisTrackPeopleBinding implements ViewBinding {
  /**
   * bind casts the view it binds to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDVCLIST;

  @NonNull
  public final Button btnDeviceList;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtCITY;

  /**
   * Called only from bind with views already checked. Three parameters are LinearLayout, so
   * swapping lnr1, lnr2 and louttop1 would compile and misbind them.
   */
  private MisTrackPeopleBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDVCLIST,
      @NonNull Button btnDeviceList, @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
      @NonNull LinearLayout louttop1, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtCITY) {
    this.rootView = rootView;
    this.TBLDVCLIST = TBLDVCLIST;
    this.btnDeviceList = btnDeviceList;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.louttop1 = louttop1;
    this.spnrState = spnrState;
    this.txtCITY = txtCITY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisTrackPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and skips its layout_ attributes, since
    // no parent exists to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisTrackPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so attachToParent true with a null parent throws in
    // addView, and a later bind failure leaves the view in parent.
    View root = inflater.inflate(R.layout.mis_track_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisTrackPeopleBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so when a null breaks the block, id names that view. With
    // TBLDVCLIST and btnDeviceList present but lnr1 missing, the message names lnr1.
    missingId: {
      id = R.id.TBLDVCLIST;
      // Matches are searched among the children of rootView, not rootView itself; with a repeated
      // id, the first match in child order is used.
      TableLayout TBLDVCLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLDVCLIST == null) {
        break missingId;
      }

      id = R.id.btnDeviceList;
      Button btnDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceList == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtCITY;
      AutoCompleteTextView txtCITY = ViewBindings.findChildViewById(rootView, id);
      if (txtCITY == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new MisTrackPeopleBinding((LinearLayout) rootView, TBLDVCLIST, btnDeviceList, lnr1,
          lnr2, louttop1, spnrState, txtCITY);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
