/*
 * Binds the views of the sma_vehicledetails layout into typed final fields, so callers can reach
 * them without looking them up again. Both inflate overloads inflate R.layout.sma_vehicledetails,
 * may attach it to a parent, and hand the root to bind. bind can also be called directly on a view
 * that is already inflated. bind looks up every required id in a fixed order, stops at the first
 * one that is absent, and throws a NullPointerException naming it. Only when every lookup succeeds
 * does it call the private constructor, which sets each field once.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind, because the constructor is private. Every view field is final and
 * non-null once built, so a holder can never be left half-filled.
 */
public final class SmaVehicledetailsBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout. getRoot hands back this same object
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields are public and final, so callers read them directly (for instance to set
   * listeners or text) but cannot replace them with other views.
   */
  @NonNull
  public final Button btnDSP;

  @NonNull
  public final Button btnSecCheck;

  @NonNull
  public final CheckBox chkAttach;

  /**
   * AutoCompleteTextView is an EditText subclass that can show a drop-down of suggestions once an
   * adapter is set on it; edtvehsearch below is a plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  /**
   * textView2 to textView9 are looked up in numeric order, so if several are absent bind reports
   * the lowest-numbered one.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The textln ids are checked in string order, not numeric: textln1, textln115, textln2,
   * textln20, textln3 and then on to textln9. So if both textln2 and textln115 were missing, bind
   * would name textln115.
   */
  @NonNull
  public final TextView textln1;

  @NonNull
  public final TextView textln115;

  @NonNull
  public final TextView textln2;

  @NonNull
  public final TextView textln20;

  @NonNull
  public final TextView textln3;

  @NonNull
  public final TextView textln4;

  @NonNull
  public final TextView textln5;

  @NonNull
  public final TextView textln6;

  @NonNull
  public final TextView textln7;

  @NonNull
  public final TextView textln8;

  @NonNull
  public final TextView textln9;

  @NonNull
  public final TextView texttrack;

  @NonNull
  public final TextView texttrackhistory;

  @NonNull
  public final TextView tvFC;

  @NonNull
  public final TextView tvIC;

  @NonNull
  public final TextView tvVehHead;

  /**
   * The remaining txt fields appear in the same order as the constructor parameters and as the
   * lookups in bind. A new view has to be added at the matching place in all three, or the
   * positional constructor call stops lining up.
   */
  @NonNull
  public final TextView txtChassisNo;

  @NonNull
  public final TextView txtETC;

  @NonNull
  public final TextView txtEngineNo;

  @NonNull
  public final TextView txtFCDate;

  @NonNull
  public final TextView txtICDate;

  @NonNull
  public final TextView txtLDriver1;

  @NonNull
  public final TextView txtLDriver2;

  @NonNull
  public final TextView txtLDriverPhone1;

  @NonNull
  public final TextView txtLDriverPhone2;

  @NonNull
  public final TextView txtLIN;

  @NonNull
  public final TextView txtLINOUT;

  @NonNull
  public final TextView txtLPageNo;

  @NonNull
  public final TextView txtMake;

  @NonNull
  public final TextView txtRoute;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtVehType;

  @NonNull
  public final TextView txtctkmpl;

  @NonNull
  public final TextView txtdrv1phone;

  @NonNull
  public final TextView txtdrv2phone;

  @NonNull
  public final TextView txtinsmode;

  @NonNull
  public final TextView txtlkmpl;

  @NonNull
  public final TextView txtukmpl;

  /**
   * Takes the views by position. Since most parameters share the TextView type, swapping two
   * arguments in bind still compiles and quietly binds each field to the other view. Nothing is
   * null-checked here; bind ensures every argument is non-null before calling.
   */
  private SmaVehicledetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDSP,
      @NonNull Button btnSecCheck, @NonNull CheckBox chkAttach,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textln1,
      @NonNull TextView textln115, @NonNull TextView textln2, @NonNull TextView textln20,
      @NonNull TextView textln3, @NonNull TextView textln4, @NonNull TextView textln5,
      @NonNull TextView textln6, @NonNull TextView textln7, @NonNull TextView textln8,
      @NonNull TextView textln9, @NonNull TextView texttrack, @NonNull TextView texttrackhistory,
      @NonNull TextView tvFC, @NonNull TextView tvIC, @NonNull TextView tvVehHead,
      @NonNull TextView txtChassisNo, @NonNull TextView txtETC, @NonNull TextView txtEngineNo,
      @NonNull TextView txtFCDate, @NonNull TextView txtICDate, @NonNull TextView txtLDriver1,
      @NonNull TextView txtLDriver2, @NonNull TextView txtLDriverPhone1,
      @NonNull TextView txtLDriverPhone2, @NonNull TextView txtLIN, @NonNull TextView txtLINOUT,
      @NonNull TextView txtLPageNo, @NonNull TextView txtMake, @NonNull TextView txtRoute,
      @NonNull TextView txtVehNo, @NonNull TextView txtVehType, @NonNull TextView txtctkmpl,
      @NonNull TextView txtdrv1phone, @NonNull TextView txtdrv2phone,
      @NonNull TextView txtinsmode, @NonNull TextView txtlkmpl, @NonNull TextView txtukmpl) {
    this.rootView = rootView;
    this.btnDSP = btnDSP;
    this.btnSecCheck = btnSecCheck;
    this.chkAttach = chkAttach;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textln1 = textln1;
    this.textln115 = textln115;
    this.textln2 = textln2;
    this.textln20 = textln20;
    this.textln3 = textln3;
    this.textln4 = textln4;
    this.textln5 = textln5;
    this.textln6 = textln6;
    this.textln7 = textln7;
    this.textln8 = textln8;
    this.textln9 = textln9;
    this.texttrack = texttrack;
    this.texttrackhistory = texttrackhistory;
    this.tvFC = tvFC;
    this.tvIC = tvIC;
    this.tvVehHead = tvVehHead;
    this.txtChassisNo = txtChassisNo;
    this.txtETC = txtETC;
    this.txtEngineNo = txtEngineNo;
    this.txtFCDate = txtFCDate;
    this.txtICDate = txtICDate;
    this.txtLDriver1 = txtLDriver1;
    this.txtLDriver2 = txtLDriver2;
    this.txtLDriverPhone1 = txtLDriverPhone1;
    this.txtLDriverPhone2 = txtLDriverPhone2;
    this.txtLIN = txtLIN;
    this.txtLINOUT = txtLINOUT;
    this.txtLPageNo = txtLPageNo;
    this.txtMake = txtMake;
    this.txtRoute = txtRoute;
    this.txtVehNo = txtVehNo;
    this.txtVehType = txtVehType;
    this.txtctkmpl = txtctkmpl;
    this.txtdrv1phone = txtdrv1phone;
    this.txtdrv2phone = txtdrv2phone;
    this.txtinsmode = txtinsmode;
    this.txtlkmpl = txtlkmpl;
    this.txtukmpl = txtukmpl;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static SmaVehicledetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException. When it is false, parent may be null and serves only to build the root's
   * layout parameters.
   */
  @NonNull
  public static SmaVehicledetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because LayoutInflater returns the parent instead
    // of the inflated view when asked to attach, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.sma_vehicledetails, parent, false);
    // addView appends the root as the parent's last child, keeping the layout parameters the
    // inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a LinearLayout, or the
   * cast before the constructor call throws ClassCastException, and only after every lookup has
   * passed.
   */
  @NonNull
  public static SmaVehicledetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; the code
    // after the block depends on this.
    missingId: {
      id = R.id.btnDSP;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared local type, so a view found under this id but of another class throws
      // ClassCastException here instead of taking the missing-id path.
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      // Lookups follow field order and stop at the first gap, so only one missing id is reported
      // per call even if several are absent.
      id = R.id.btnSecCheck;
      Button btnSecCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSecCheck == null) {
        break missingId;
      }

      id = R.id.chkAttach;
      CheckBox chkAttach = ViewBindings.findChildViewById(rootView, id);
      if (chkAttach == null) {
        break missingId;
      }

      // Declared as AutoCompleteTextView, so the view under this id must be that class or a
      // subclass.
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textln1;
      TextView textln1 = ViewBindings.findChildViewById(rootView, id);
      if (textln1 == null) {
        break missingId;
      }

      id = R.id.textln115;
      TextView textln115 = ViewBindings.findChildViewById(rootView, id);
      if (textln115 == null) {
        break missingId;
      }

      id = R.id.textln2;
      TextView textln2 = ViewBindings.findChildViewById(rootView, id);
      if (textln2 == null) {
        break missingId;
      }

      id = R.id.textln20;
      TextView textln20 = ViewBindings.findChildViewById(rootView, id);
      if (textln20 == null) {
        break missingId;
      }

      id = R.id.textln3;
      TextView textln3 = ViewBindings.findChildViewById(rootView, id);
      if (textln3 == null) {
        break missingId;
      }

      id = R.id.textln4;
      TextView textln4 = ViewBindings.findChildViewById(rootView, id);
      if (textln4 == null) {
        break missingId;
      }

      id = R.id.textln5;
      TextView textln5 = ViewBindings.findChildViewById(rootView, id);
      if (textln5 == null) {
        break missingId;
      }

      id = R.id.textln6;
      TextView textln6 = ViewBindings.findChildViewById(rootView, id);
      if (textln6 == null) {
        break missingId;
      }

      id = R.id.textln7;
      TextView textln7 = ViewBindings.findChildViewById(rootView, id);
      if (textln7 == null) {
        break missingId;
      }

      id = R.id.textln8;
      TextView textln8 = ViewBindings.findChildViewById(rootView, id);
      if (textln8 == null) {
        break missingId;
      }

      id = R.id.textln9;
      TextView textln9 = ViewBindings.findChildViewById(rootView, id);
      if (textln9 == null) {
        break missingId;
      }

      id = R.id.texttrack;
      TextView texttrack = ViewBindings.findChildViewById(rootView, id);
      if (texttrack == null) {
        break missingId;
      }

      id = R.id.texttrackhistory;
      TextView texttrackhistory = ViewBindings.findChildViewById(rootView, id);
      if (texttrackhistory == null) {
        break missingId;
      }

      id = R.id.tvFC;
      TextView tvFC = ViewBindings.findChildViewById(rootView, id);
      if (tvFC == null) {
        break missingId;
      }

      id = R.id.tvIC;
      TextView tvIC = ViewBindings.findChildViewById(rootView, id);
      if (tvIC == null) {
        break missingId;
      }

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtChassisNo;
      TextView txtChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChassisNo == null) {
        break missingId;
      }

      id = R.id.txtETC;
      TextView txtETC = ViewBindings.findChildViewById(rootView, id);
      if (txtETC == null) {
        break missingId;
      }

      id = R.id.txtEngineNo;
      TextView txtEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEngineNo == null) {
        break missingId;
      }

      id = R.id.txtFCDate;
      TextView txtFCDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFCDate == null) {
        break missingId;
      }

      id = R.id.txtICDate;
      TextView txtICDate = ViewBindings.findChildViewById(rootView, id);
      if (txtICDate == null) {
        break missingId;
      }

      // Each lookup stands alone. If two views shared an id, the one found first among rootView's
      // children in order would be bound.
      id = R.id.txtLDriver1;
      TextView txtLDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLDriver1 == null) {
        break missingId;
      }

      id = R.id.txtLDriver2;
      TextView txtLDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLDriver2 == null) {
        break missingId;
      }

      id = R.id.txtLDriverPhone1;
      TextView txtLDriverPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLDriverPhone1 == null) {
        break missingId;
      }

      id = R.id.txtLDriverPhone2;
      TextView txtLDriverPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLDriverPhone2 == null) {
        break missingId;
      }

      id = R.id.txtLIN;
      TextView txtLIN = ViewBindings.findChildViewById(rootView, id);
      if (txtLIN == null) {
        break missingId;
      }

      id = R.id.txtLINOUT;
      TextView txtLINOUT = ViewBindings.findChildViewById(rootView, id);
      if (txtLINOUT == null) {
        break missingId;
      }

      id = R.id.txtLPageNo;
      TextView txtLPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtLPageNo == null) {
        break missingId;
      }

      id = R.id.txtMake;
      TextView txtMake = ViewBindings.findChildViewById(rootView, id);
      if (txtMake == null) {
        break missingId;
      }

      id = R.id.txtRoute;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtVehType;
      TextView txtVehType = ViewBindings.findChildViewById(rootView, id);
      if (txtVehType == null) {
        break missingId;
      }

      id = R.id.txtctkmpl;
      TextView txtctkmpl = ViewBindings.findChildViewById(rootView, id);
      if (txtctkmpl == null) {
        break missingId;
      }

      id = R.id.txtdrv1phone;
      TextView txtdrv1phone = ViewBindings.findChildViewById(rootView, id);
      if (txtdrv1phone == null) {
        break missingId;
      }

      id = R.id.txtdrv2phone;
      TextView txtdrv2phone = ViewBindings.findChildViewById(rootView, id);
      if (txtdrv2phone == null) {
        break missingId;
      }

      id = R.id.txtinsmode;
      TextView txtinsmode = ViewBindings.findChildViewById(rootView, id);
      if (txtinsmode == null) {
        break missingId;
      }

      id = R.id.txtlkmpl;
      TextView txtlkmpl = ViewBindings.findChildViewById(rootView, id);
      if (txtlkmpl == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.txtukmpl;
      TextView txtukmpl = ViewBindings.findChildViewById(rootView, id);
      if (txtukmpl == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; this is where a
      // non-LinearLayout root fails.
      return new SmaVehicledetailsBinding((LinearLayout) rootView, btnDSP, btnSecCheck, chkAttach,
          edtvehno, edtvehsearch, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, textln1, textln115, textln2, textln20, textln3, textln4, textln5,
          textln6, textln7, textln8, textln9, texttrack, texttrackhistory, tvFC, tvIC, tvVehHead,
          txtChassisNo, txtETC, txtEngineNo, txtFCDate, txtICDate, txtLDriver1, txtLDriver2,
          txtLDriverPhone1, txtLDriverPhone2, txtLIN, txtLINOUT, txtLPageNo, txtMake, txtRoute,
          txtVehNo, txtVehType, txtctkmpl, txtdrv1phone, txtdrv2phone, txtinsmode, txtlkmpl,
          txtukmpl);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For a
    // missing btnSecCheck, for example, the name ends in id/btnSecCheck, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return type honest, so bind never returns null and callers
    // need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
