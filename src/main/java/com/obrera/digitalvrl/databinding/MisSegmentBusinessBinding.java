/*
 * Binds the mis_segment_business layout. Both inflate overloads build the tree from that layout,
 * and bind checks each required child in a fixed order. On success, the final fields hold a table,
 * a button, a check box, four spinners, an auto-complete field, a text view and two linear
 * layouts. A missing child stops binding with a NullPointerException that names the first absent
 * id. getRoot returns the LinearLayout at the top of the tree, which callers add to a container
 * themselves unless inflate was asked to attach it.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisSegmentBusinessBinding implements ViewBinding {
  /**
   * bind casts the supplied root to this type, so the layout's top element must be a LinearLayout
   * or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSGMTBSNS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final CheckBox chckState;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrReportType;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtCITY;

  @NonNull
  public final TextView txtMessage;

  /**
   * Only bind calls this, after every view has been checked. Four parameters are Spinner and two
   * are LinearLayout, so swapping same-typed arguments would compile and bind the wrong widget.
   */
  private MisSegmentBusinessBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSGMTBSNS,
      @NonNull Button btnDisplay, @NonNull CheckBox chckState, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout louttop1, @NonNull Spinner spnrMonth, @NonNull Spinner spnrReportType,
      @NonNull Spinner spnrState, @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtCITY,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.TBLSGMTBSNS = TBLSGMTBSNS;
    this.btnDisplay = btnDisplay;
    this.chckState = chckState;
    this.lnr1 = lnr1;
    this.louttop1 = louttop1;
    this.spnrMonth = spnrMonth;
    this.spnrReportType = spnrReportType;
    this.spnrState = spnrState;
    this.spnrYear = spnrYear;
    this.txtCITY = txtCITY;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisSegmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisSegmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.mis_segment_business, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. Because the view is added
    // before bind, a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisSegmentBusinessBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // The first null exits the block with id holding that lookup's id. For example, if TBLSGMTBSNS
    // and btnDisplay are found but chckState is absent, id equals R.id.chckState and that name is
    // the one reported.
    missingId: {
      id = R.id.TBLSGMTBSNS;
      TableLayout TBLSGMTBSNS = ViewBindings.findChildViewById(rootView, id);
      if (TBLSGMTBSNS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.chckState;
      // The result is cast to CheckBox on assignment, so a different widget type under this id
      // throws ClassCastException rather than the missing-view error.
      CheckBox chckState = ViewBindings.findChildViewById(rootView, id);
      if (chckState == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrReportType;
      Spinner spnrReportType = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportType == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtCITY;
      AutoCompleteTextView txtCITY = ViewBindings.findChildViewById(rootView, id);
      if (txtCITY == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new MisSegmentBusinessBinding((LinearLayout) rootView, TBLSGMTBSNS, btnDisplay,
          chckState, lnr1, louttop1, spnrMonth, spnrReportType, spnrState, spnrYear, txtCITY,
          txtMessage);
    }
    // The id left by the failed lookup is turned into its full resource name for the message; an
    // id with no resource entry would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
