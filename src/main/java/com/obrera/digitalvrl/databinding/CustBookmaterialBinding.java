/*
 * Binds the cust_bookmaterial layout, whose root is a LinearLayout, to typed references for the 23
 * views inside it: two Buttons, four EditTexts, an OTPEditText, a Spinner, five LinearLayouts and
 * ten TextViews. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * each required id in a fixed order and either builds the binding or throws, so a returned binding
 * never holds a null field. Callers show the view from getRoot and use the public fields to read
 * or change its children.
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

import com.obrera.digitalvrl.OTPEditText;
import com.obrera.digitalvrl.R;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class CustBookmaterialBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a lookup that bind has
   * already checked for null, so callers need no null checks of their own.
   */
  @NonNull
  public final Button btnGetOTP;

  @NonNull
  public final Button btnSendEnq;

  @NonNull
  public final EditText edtCustMobile;

  @NonNull
  public final EditText edtMatDescr;

  @NonNull
  public final OTPEditText etOtp;

  @NonNull
  public final LinearLayout lout1;

  @NonNull
  public final LinearLayout lout2;

  @NonNull
  public final LinearLayout lout3;

  @NonNull
  public final LinearLayout lout4;

  @NonNull
  public final LinearLayout lout5;

  @NonNull
  public final Spinner spnrUrgency;

  @NonNull
  public final TextView textBlink;

  @NonNull
  public final TextView txtFArea;

  @NonNull
  public final TextView txtFLocation;

  @NonNull
  public final TextView txtFState;

  @NonNull
  public final EditText txtFrom;

  @NonNull
  public final TextView txtMap;

  @NonNull
  public final TextView txtRemarks;

  @NonNull
  public final TextView txtTArea;

  @NonNull
  public final TextView txtTLocation;

  @NonNull
  public final TextView txtTState;

  @NonNull
  public final EditText txtTo;

  @NonNull
  public final TextView txtenqry;

  /**
   * Private, so instances come only from bind, which supplies every argument after its checks; the
   * constructor only stores the references and validates nothing itself.
   */
  private CustBookmaterialBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetOTP,
      @NonNull Button btnSendEnq, @NonNull EditText edtCustMobile, @NonNull EditText edtMatDescr,
      @NonNull OTPEditText etOtp, @NonNull LinearLayout lout1, @NonNull LinearLayout lout2,
      @NonNull LinearLayout lout3, @NonNull LinearLayout lout4, @NonNull LinearLayout lout5,
      @NonNull Spinner spnrUrgency, @NonNull TextView textBlink, @NonNull TextView txtFArea,
      @NonNull TextView txtFLocation, @NonNull TextView txtFState, @NonNull EditText txtFrom,
      @NonNull TextView txtMap, @NonNull TextView txtRemarks, @NonNull TextView txtTArea,
      @NonNull TextView txtTLocation, @NonNull TextView txtTState, @NonNull EditText txtTo,
      @NonNull TextView txtenqry) {
    this.rootView = rootView;
    this.btnGetOTP = btnGetOTP;
    this.btnSendEnq = btnSendEnq;
    this.edtCustMobile = edtCustMobile;
    this.edtMatDescr = edtMatDescr;
    this.etOtp = etOtp;
    this.lout1 = lout1;
    this.lout2 = lout2;
    this.lout3 = lout3;
    this.lout4 = lout4;
    this.lout5 = lout5;
    this.spnrUrgency = spnrUrgency;
    this.textBlink = textBlink;
    this.txtFArea = txtFArea;
    this.txtFLocation = txtFLocation;
    this.txtFState = txtFState;
    this.txtFrom = txtFrom;
    this.txtMap = txtMap;
    this.txtRemarks = txtRemarks;
    this.txtTArea = txtTArea;
    this.txtTLocation = txtTLocation;
    this.txtTState = txtTState;
    this.txtTo = txtTo;
    this.txtenqry = txtenqry;
  }

  /**
   * Returns the same view that was passed to bind, and every public field refers to a view
   * somewhere beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * root is not attached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static CustBookmaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only shapes the root's
   * layout params; the root is then added explicitly. When attachToParent is true the parent must
   * be non-null or addView throws NullPointerException, and bind may still throw afterwards if the
   * layout lacks a required id.
   */
  @NonNull
  public static CustBookmaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cust_bookmaterial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the views under rootView but not rootView
   * itself, and leaves the labeled block at the first null. The constructor is reached only when
   * all 23 lookups succeed; otherwise control falls past the block with id still holding the
   * failed lookup.
   */
  @NonNull
  public static CustBookmaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGetOTP;
      Button btnGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOTP == null) {
        break missingId;
      }

      id = R.id.btnSendEnq;
      Button btnSendEnq = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEnq == null) {
        break missingId;
      }

      id = R.id.edtCustMobile;
      EditText edtCustMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtCustMobile == null) {
        break missingId;
      }

      id = R.id.edtMatDescr;
      EditText edtMatDescr = ViewBindings.findChildViewById(rootView, id);
      if (edtMatDescr == null) {
        break missingId;
      }

      // The view with id et_otp is assigned to an OTPEditText, so a view of another class there
      // throws ClassCastException rather than being reported as missing.
      id = R.id.et_otp;
      OTPEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.lout1;
      LinearLayout lout1 = ViewBindings.findChildViewById(rootView, id);
      if (lout1 == null) {
        break missingId;
      }

      id = R.id.lout2;
      LinearLayout lout2 = ViewBindings.findChildViewById(rootView, id);
      if (lout2 == null) {
        break missingId;
      }

      id = R.id.lout3;
      LinearLayout lout3 = ViewBindings.findChildViewById(rootView, id);
      if (lout3 == null) {
        break missingId;
      }

      id = R.id.lout4;
      LinearLayout lout4 = ViewBindings.findChildViewById(rootView, id);
      if (lout4 == null) {
        break missingId;
      }

      id = R.id.lout5;
      LinearLayout lout5 = ViewBindings.findChildViewById(rootView, id);
      if (lout5 == null) {
        break missingId;
      }

      id = R.id.spnrUrgency;
      Spinner spnrUrgency = ViewBindings.findChildViewById(rootView, id);
      if (spnrUrgency == null) {
        break missingId;
      }

      id = R.id.textBlink;
      TextView textBlink = ViewBindings.findChildViewById(rootView, id);
      if (textBlink == null) {
        break missingId;
      }

      id = R.id.txtFArea;
      TextView txtFArea = ViewBindings.findChildViewById(rootView, id);
      if (txtFArea == null) {
        break missingId;
      }

      id = R.id.txtFLocation;
      TextView txtFLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFLocation == null) {
        break missingId;
      }

      id = R.id.txtFState;
      TextView txtFState = ViewBindings.findChildViewById(rootView, id);
      if (txtFState == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EditText txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMap;
      TextView txtMap = ViewBindings.findChildViewById(rootView, id);
      if (txtMap == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtTArea;
      TextView txtTArea = ViewBindings.findChildViewById(rootView, id);
      if (txtTArea == null) {
        break missingId;
      }

      id = R.id.txtTLocation;
      TextView txtTLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTLocation == null) {
        break missingId;
      }

      id = R.id.txtTState;
      TextView txtTState = ViewBindings.findChildViewById(rootView, id);
      if (txtTState == null) {
        break missingId;
      }

      id = R.id.txtTo;
      EditText txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtenqry;
      TextView txtenqry = ViewBindings.findChildViewById(rootView, id);
      if (txtenqry == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast requires the layout's root to be a
      // LinearLayout.
      return new CustBookmaterialBinding((LinearLayout) rootView, btnGetOTP, btnSendEnq,
          edtCustMobile, edtMatDescr, etOtp, lout1, lout2, lout3, lout4, lout5, spnrUrgency,
          textBlink, txtFArea, txtFLocation, txtFState, txtFrom, txtMap, txtRemarks, txtTArea,
          txtTLocation, txtTState, txtTo, txtenqry);
    }
    // Example: if lout1 through lout5 exist but spnrUrgency does not, id holds R.id.spnrUrgency
    // and the message ends with its resource name in the form package:id/spnrUrgency, while the
    // later views are never examined. getResourceName itself throws Resources.NotFoundException
    // for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces from bind or inflate as an unchecked NullPointerException, and nothing
    // in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
