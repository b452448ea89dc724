/*
 * Gives typed access to the views of the hrd_showemployee layout, all found beneath a LinearLayout
 * root: one button, one text field, two image views, one image button, a scroll view and thirteen
 * text views. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or hand an already inflated root to bind. bind looks each child up by id in a
 * fixed order and builds the object only when all nineteen are found. The first absent view stops
 * the search and raises an exception naming its resource.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class HrdShowemployeeBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy; it is private and reachable only through getRoot, while the child
   * views are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtEmpId;

  @NonNull
  public final AppCompatImageButton imgRotate;

  @NonNull
  public final ImageView imgcall;

  @NonNull
  public final ImageView imgemp;

  @NonNull
  public final ScrollView scrllView;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtDOJ;

  @NonNull
  public final TextView txtEmpDesg;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtGross;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtQual;

  @NonNull
  public final TextView txtResign;

  @NonNull
  public final TextView txtSGMT;

  @NonNull
  public final TextView txtage;

  @NonNull
  public final TextView txtauth;

  @NonNull
  public final TextView txtexp;

  @NonNull
  public final TextView txtmobile;

  /**
   * Private, so instances come only from bind, which passes views it has already found; every
   * field is set once here and never reassigned.
   */
  private HrdShowemployeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowDetails,
      @NonNull EditText edtEmpId, @NonNull AppCompatImageButton imgRotate,
      @NonNull ImageView imgcall, @NonNull ImageView imgemp, @NonNull ScrollView scrllView,
      @NonNull TextView txtBranch, @NonNull TextView txtDOJ, @NonNull TextView txtEmpDesg,
      @NonNull TextView txtEmpName, @NonNull TextView txtGross, @NonNull TextView txtHeader,
      @NonNull TextView txtQual, @NonNull TextView txtResign, @NonNull TextView txtSGMT,
      @NonNull TextView txtage, @NonNull TextView txtauth, @NonNull TextView txtexp,
      @NonNull TextView txtmobile) {
    this.rootView = rootView;
    this.btnShowDetails = btnShowDetails;
    this.edtEmpId = edtEmpId;
    this.imgRotate = imgRotate;
    this.imgcall = imgcall;
    this.imgemp = imgemp;
    this.scrllView = scrllView;
    this.txtBranch = txtBranch;
    this.txtDOJ = txtDOJ;
    this.txtEmpDesg = txtEmpDesg;
    this.txtEmpName = txtEmpName;
    this.txtGross = txtGross;
    this.txtHeader = txtHeader;
    this.txtQual = txtQual;
    this.txtResign = txtResign;
    this.txtSGMT = txtSGMT;
    this.txtage = txtage;
    this.txtauth = txtauth;
    this.txtexp = txtexp;
    this.txtmobile = txtmobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrdShowemployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrdShowemployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so it can build fitting
    // layout parameters, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.hrd_showemployee, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child view is missing, the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static HrdShowemployeeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block can name whichever view
    // was absent.
    int id;
    // Every failed lookup breaks out of this block, and the block otherwise ends only through its
    // return, so the lines after it run only for a missing view.
    missingId: {
      id = R.id.btnShowDetails;
      // findChildViewById searches the descendants of rootView; the checks run in field order, so
      // with btnShowDetails and edtEmpId both absent, btnShowDetails is the one reported.
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtEmpId;
      EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpId == null) {
        break missingId;
      }

      id = R.id.imgRotate;
      AppCompatImageButton imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.imgcall;
      ImageView imgcall = ViewBindings.findChildViewById(rootView, id);
      if (imgcall == null) {
        break missingId;
      }

      id = R.id.imgemp;
      ImageView imgemp = ViewBindings.findChildViewById(rootView, id);
      if (imgemp == null) {
        break missingId;
      }

      id = R.id.scrllView;
      ScrollView scrllView = ViewBindings.findChildViewById(rootView, id);
      if (scrllView == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtDOJ;
      TextView txtDOJ = ViewBindings.findChildViewById(rootView, id);
      if (txtDOJ == null) {
        break missingId;
      }

      id = R.id.txtEmpDesg;
      TextView txtEmpDesg = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpDesg == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtGross;
      TextView txtGross = ViewBindings.findChildViewById(rootView, id);
      if (txtGross == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtQual;
      TextView txtQual = ViewBindings.findChildViewById(rootView, id);
      if (txtQual == null) {
        break missingId;
      }

      id = R.id.txtResign;
      TextView txtResign = ViewBindings.findChildViewById(rootView, id);
      if (txtResign == null) {
        break missingId;
      }

      id = R.id.txtSGMT;
      TextView txtSGMT = ViewBindings.findChildViewById(rootView, id);
      if (txtSGMT == null) {
        break missingId;
      }

      id = R.id.txtage;
      TextView txtage = ViewBindings.findChildViewById(rootView, id);
      if (txtage == null) {
        break missingId;
      }

      id = R.id.txtauth;
      TextView txtauth = ViewBindings.findChildViewById(rootView, id);
      if (txtauth == null) {
        break missingId;
      }

      id = R.id.txtexp;
      TextView txtexp = ViewBindings.findChildViewById(rootView, id);
      if (txtexp == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      TextView txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nineteen children are found, and throws
      // ClassCastException if the layout's root is another type.
      return new HrdShowemployeeBinding((LinearLayout) rootView, btnShowDetails, edtEmpId,
          imgRotate, imgcall, imgemp, scrllView, txtBranch, txtDOJ, txtEmpDesg, txtEmpName, txtGross,
          txtHeader, txtQual, txtResign, txtSGMT, txtage, txtauth, txtexp, txtmobile);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means no caller receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
