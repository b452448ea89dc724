/*
 * Binds the vts_trackmultvehicle layout to typed references for its table, two buttons, check box,
 * two text inputs, inner LinearLayout and two labels. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent. The
 * holder is built only after every lookup succeeds, so callers never get a partly filled binding;
 * getRoot returns the LinearLayout the lookups started from.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is set once and is non-null from then on.
 */
public final class VtsTrackmultvehicleBinding implements ViewBinding {
  /**
   * This is the view bind was given, so bind requires it to be a LinearLayout; any other root type
   * fails at the cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHLIST;

  @NonNull
  public final Button btnAddList;

  @NonNull
  public final Button btnTrackAll;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtVhTp;

  private VtsTrackmultvehicleBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVEHLIST,
      @NonNull Button btnAddList, @NonNull Button btnTrackAll, @NonNull CheckBox chkAll,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout top2lout, @NonNull TextView txtVehNo, @NonNull TextView txtVhTp) {
    this.rootView = rootView;
    this.TBLVEHLIST = TBLVEHLIST;
    this.btnAddList = btnAddList;
    this.btnTrackAll = btnTrackAll;
    this.chkAll = chkAll;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.top2lout = top2lout;
    this.txtVehNo = txtVehNo;
    this.txtVhTp = txtVhTp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsTrackmultvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsTrackmultvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can build layout params for
    // the root from the parent without adding it; the add is done below only when asked.
    View root = inflater.inflate(R.layout.vts_trackmultvehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsTrackmultvehicleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, and success
    // returns from inside, so code after the block runs only on a failure.
    missingId: {
      id = R.id.TBLVEHLIST;
      TableLayout TBLVEHLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHLIST == null) {
        break missingId;
      }

      id = R.id.btnAddList;
      Button btnAddList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddList == null) {
        break missingId;
      }

      id = R.id.btnTrackAll;
      Button btnTrackAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackAll == null) {
        break missingId;
      }

      id = R.id.chkAll;
      CheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
      if (chkAll == null) {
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

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtVhTp;
      TextView txtVhTp = ViewBindings.findChildViewById(rootView, id);
      if (txtVhTp == null) {
        break missingId;
      }

      // All nine lookups found a view.
      return new VtsTrackmultvehicleBinding((LinearLayout) rootView, TBLVEHLIST, btnAddList,
          btnTrackAll, chkAll, edtvehno, edtvehsearch, top2lout, txtVehNo, txtVhTp);
    }
    // id still holds the id of the lookup that failed; for example, if btnTrackAll is absent, the
    // message ends in com.obrera.digitalvrl:id/btnTrackAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
