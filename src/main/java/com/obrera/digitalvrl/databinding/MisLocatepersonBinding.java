/*
 * Gives typed access to the views of the mis_locateperson layout, an osmdroid MapView among them,
 * alongside a button, an input field, an image, radio controls and text views. Either inflate
 * overload ends in bind, which looks up the eleven required children one after another. It builds
 * the binding only if none is missing, and otherwise throws with the name of the first absent id.
 * Apart from these final references the class holds no state.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class MisLocatepersonBinding implements ViewBinding {
  /**
   * Declared as LinearLayout to match the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtEmpId;

  @NonNull
  public final ImageView imgImage;

  /**
   * The osmdroid map is bound like any other view; nothing in this class configures it or forwards
   * lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RadioGroup optRadio;

  @NonNull
  public final RadioButton tpDriver;

  @NonNull
  public final RadioButton tpMechanic;

  @NonNull
  public final RadioButton tpStaff;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtloading;

  /**
   * Only bind calls this, after proving all twelve arguments non-null.
   */
  private MisLocatepersonBinding(@NonNull LinearLayout rootView, @NonNull Button btnShow,
      @NonNull EditText edtEmpId, @NonNull ImageView imgImage, @NonNull MapView map,
      @NonNull RadioGroup optRadio, @NonNull RadioButton tpDriver, @NonNull RadioButton tpMechanic,
      @NonNull RadioButton tpStaff, @NonNull TextView txtBranch, @NonNull TextView txtName,
      @NonNull TextView txtloading) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.edtEmpId = edtEmpId;
    this.imgImage = imgImage;
    this.map = map;
    this.optRadio = optRadio;
    this.tpDriver = tpDriver;
    this.tpMechanic = tpMechanic;
    this.tpStaff = tpStaff;
    this.txtBranch = txtBranch;
    this.txtName = txtName;
    this.txtloading = txtloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisLocatepersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so its layout parameters come from no
    // container and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisLocatepersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.mis_locateperson, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisLocatepersonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Example: if btnShow, edtEmpId, imgImage and map are present but optRadio is not, id ends as
    // R.id.optRadio, and the three radio buttons and three text views are never searched.
    missingId: {
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtEmpId;
      EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpId == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.optRadio;
      RadioGroup optRadio = ViewBindings.findChildViewById(rootView, id);
      if (optRadio == null) {
        break missingId;
      }

      id = R.id.tpDriver;
      RadioButton tpDriver = ViewBindings.findChildViewById(rootView, id);
      if (tpDriver == null) {
        break missingId;
      }

      id = R.id.tpMechanic;
      RadioButton tpMechanic = ViewBindings.findChildViewById(rootView, id);
      if (tpMechanic == null) {
        break missingId;
      }

      id = R.id.tpStaff;
      RadioButton tpStaff = ViewBindings.findChildViewById(rootView, id);
      if (tpStaff == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtloading;
      TextView txtloading = ViewBindings.findChildViewById(rootView, id);
      if (txtloading == null) {
        break missingId;
      }

      // Reached only after all eleven non-null checks pass; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new MisLocatepersonBinding((LinearLayout) rootView, btnShow, edtEmpId, imgImage, map,
          optRadio, tpDriver, tpMechanic, tpStaff, txtBranch, txtName, txtloading);
    }
    // Turns the int id into its full resource name, so the exception names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
