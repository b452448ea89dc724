/*
 * Gives typed access to the cust_trackgc_gp layout. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up seventeen child views by id in a fixed order: two
 * TableLayouts, an ImageButton, a Button, an EditText, three LinearLayouts and nine TextViews. If
 * any is absent, bind throws a NullPointerException naming the first one missing. Otherwise it
 * hands all of them to the private constructor, which stores them with the root LinearLayout in
 * final fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CustTrackgcGpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding adds no rows to either TableLayout, so each holds only what the layout declares
   * until a caller changes it.
   */
  @NonNull
  public final TableLayout TBLTRACKDLYGP;

  @NonNull
  public final TableLayout TBLTRACKGP;

  @NonNull
  public final ImageButton btnMap;

  @NonNull
  public final Button btntrackgp;

  @NonNull
  public final EditText edttrackgcgp;

  @NonNull
  public final LinearLayout loutbkgdetails;

  @NonNull
  public final LinearLayout loutdelivery;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final TextView txtBKDate;

  @NonNull
  public final TextView txtBkMode;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMatStatus;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtNOA;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtWGT;

  /**
   * Private, so instances exist only after bind has found every view. The constructor just stores
   * each reference.
   */
  private CustTrackgcGpBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTRACKDLYGP, @NonNull TableLayout TBLTRACKGP,
      @NonNull ImageButton btnMap, @NonNull Button btntrackgp, @NonNull EditText edttrackgcgp,
      @NonNull LinearLayout loutbkgdetails, @NonNull LinearLayout loutdelivery,
      @NonNull LinearLayout loutmiddle, @NonNull TextView txtBKDate, @NonNull TextView txtBkMode,
      @NonNull TextView txtFrom, @NonNull TextView txtMatStatus, @NonNull TextView txtMode,
      @NonNull TextView txtNOA, @NonNull TextView txtStatus, @NonNull TextView txtTo,
      @NonNull TextView txtWGT) {
    this.rootView = rootView;
    this.TBLTRACKDLYGP = TBLTRACKDLYGP;
    this.TBLTRACKGP = TBLTRACKGP;
    this.btnMap = btnMap;
    this.btntrackgp = btntrackgp;
    this.edttrackgcgp = edttrackgcgp;
    this.loutbkgdetails = loutbkgdetails;
    this.loutdelivery = loutdelivery;
    this.loutmiddle = loutmiddle;
    this.txtBKDate = txtBKDate;
    this.txtBkMode = txtBkMode;
    this.txtFrom = txtFrom;
    this.txtMatStatus = txtMatStatus;
    this.txtMode = txtMode;
    this.txtNOA = txtNOA;
    this.txtStatus = txtStatus;
    this.txtTo = txtTo;
    this.txtWGT = txtWGT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static CustTrackgcGpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters, so
    // use the three-argument form when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustTrackgcGpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. The manual addView
    // below attaches the view when attachToParent is true, leaving bind with the right tree.
    View root = inflater.inflate(R.layout.cust_trackgc_gp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustTrackgcGpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break carries out the id of the failed view. Checks stop
    // at the first miss. For example, if the two tables are found but btnMap is not, the exception
    // names R.id.btnMap and the fourteen later ids are never searched.
    missingId: {
      id = R.id.TBLTRACKDLYGP;
      // findChildViewById searches beneath rootView, skipping the root itself, and yields null if
      // no descendant has this id.
      TableLayout TBLTRACKDLYGP = ViewBindings.findChildViewById(rootView, id);
      if (TBLTRACKDLYGP == null) {
        break missingId;
      }

      id = R.id.TBLTRACKGP;
      TableLayout TBLTRACKGP = ViewBindings.findChildViewById(rootView, id);
      if (TBLTRACKGP == null) {
        break missingId;
      }

      id = R.id.btnMap;
      ImageButton btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btntrackgp;
      Button btntrackgp = ViewBindings.findChildViewById(rootView, id);
      if (btntrackgp == null) {
        break missingId;
      }

      id = R.id.edttrackgcgp;
      EditText edttrackgcgp = ViewBindings.findChildViewById(rootView, id);
      if (edttrackgcgp == null) {
        break missingId;
      }

      id = R.id.loutbkgdetails;
      LinearLayout loutbkgdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutbkgdetails == null) {
        break missingId;
      }

      id = R.id.loutdelivery;
      LinearLayout loutdelivery = ViewBindings.findChildViewById(rootView, id);
      if (loutdelivery == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.txtBKDate;
      TextView txtBKDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBKDate == null) {
        break missingId;
      }

      id = R.id.txtBkMode;
      TextView txtBkMode = ViewBindings.findChildViewById(rootView, id);
      if (txtBkMode == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMatStatus;
      TextView txtMatStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMatStatus == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtNOA;
      TextView txtNOA = ViewBindings.findChildViewById(rootView, id);
      if (txtNOA == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtWGT;
      TextView txtWGT = ViewBindings.findChildViewById(rootView, id);
      if (txtWGT == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new CustTrackgcGpBinding((LinearLayout) rootView, TBLTRACKDLYGP, TBLTRACKGP, btnMap,
          btntrackgp, edttrackgcgp, loutbkgdetails, loutdelivery, loutmiddle, txtBKDate, txtBkMode,
          txtFrom, txtMatStatus, txtMode, txtNOA, txtStatus, txtTo, txtWGT);
    }
    // getResourceName maps the numeric id to its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, during binding, surfaces a layout that lacks one of these ids at once rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
