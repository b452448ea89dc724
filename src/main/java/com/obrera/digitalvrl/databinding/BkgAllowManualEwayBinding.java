/*
 * Provides typed references to the nine views of the bkg_allow_manual_eway layout, all under a
 * LinearLayout root: a table, four buttons, one text input and three text views. The inflate
 * overloads inflate that layout and hand the root to bind, which checks the nine ids one after
 * another. If any is not found, bind throws NullPointerException naming the first missing id.
 * Construction happens only at the end of that chain, so a binding never exists with some of its
 * views missing, and its fields point into the single tree returned by getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgAllowManualEwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPREVUPDATES;

  @NonNull
  public final Button btnREFRESH;

  @NonNull
  public final Button btnUPDATE;

  @NonNull
  public final Button btndate;

  @NonNull
  public final Button btntime;

  @NonNull
  public final EditText edtreason;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtempname;

  @NonNull
  public final TextView txttime;

  /**
   * Takes the nine views in the same order bind resolves them; adding a view to the layout means
   * extending the field list, this parameter list and the lookup chain together.
   */
  private BkgAllowManualEwayBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLPREVUPDATES, @NonNull Button btnREFRESH, @NonNull Button btnUPDATE,
      @NonNull Button btndate, @NonNull Button btntime, @NonNull EditText edtreason,
      @NonNull TextView txtdate, @NonNull TextView txtempname, @NonNull TextView txttime) {
    this.rootView = rootView;
    this.TBLPREVUPDATES = TBLPREVUPDATES;
    this.btnREFRESH = btnREFRESH;
    this.btnUPDATE = btnUPDATE;
    this.btndate = btndate;
    this.btntime = btntime;
    this.edtreason = edtreason;
    this.txtdate = txtdate;
    this.txtempname = txtempname;
    this.txttime = txttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgAllowManualEwayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to produce
    // LayoutParams from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BkgAllowManualEwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_allow_manual_eway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgAllowManualEwayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the id of the first missing view.
    int id;
    // The order here decides which id is reported: if btndate and txttime are both absent, the
    // chain of checks stops at btndate first.
    missingId: {
      id = R.id.TBLPREVUPDATES;
      TableLayout TBLPREVUPDATES = ViewBindings.findChildViewById(rootView, id);
      if (TBLPREVUPDATES == null) {
        break missingId;
      }

      id = R.id.btnREFRESH;
      Button btnREFRESH = ViewBindings.findChildViewById(rootView, id);
      if (btnREFRESH == null) {
        break missingId;
      }

      id = R.id.btnUPDATE;
      Button btnUPDATE = ViewBindings.findChildViewById(rootView, id);
      if (btnUPDATE == null) {
        break missingId;
      }

      id = R.id.btndate;
      Button btndate = ViewBindings.findChildViewById(rootView, id);
      if (btndate == null) {
        break missingId;
      }

      id = R.id.btntime;
      Button btntime = ViewBindings.findChildViewById(rootView, id);
      if (btntime == null) {
        break missingId;
      }

      id = R.id.edtreason;
      EditText edtreason = ViewBindings.findChildViewById(rootView, id);
      if (edtreason == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtempname;
      TextView txtempname = ViewBindings.findChildViewById(rootView, id);
      if (txtempname == null) {
        break missingId;
      }

      id = R.id.txttime;
      TextView txttime = ViewBindings.findChildViewById(rootView, id);
      if (txttime == null) {
        break missingId;
      }

      return new BkgAllowManualEwayBinding((LinearLayout) rootView, TBLPREVUPDATES, btnREFRESH,
          btnUPDATE, btndate, btntime, edtreason, txtdate, txtempname, txttime);
    }
    // Only a break reaches this point, with id still set to the failed lookup; for example, a
    // missing edtreason gives a message ending in the resource name that getResourceName builds
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
