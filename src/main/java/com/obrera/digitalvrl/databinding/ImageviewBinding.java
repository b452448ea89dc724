/*
 * Gives typed access to the imageview layout, whose RelativeLayout root holds an image view, a
 * button, two image buttons, a nested LinearLayout and two text views. Callers inflate through
 * either overload or bind an existing root. bind finds the seven children by id in field order and
 * returns a binding only when all are present; otherwise it throws with the first absent view's
 * resource name. getRoot here is typed as RelativeLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ImageviewBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the hierarchy, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageButton imgrotate;

  @NonNull
  public final ImageButton imgwhatsapp;

  /**
   * A LinearLayout found beneath the root by id, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout loutlast;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtFName;

  /**
   * Private; bind passes in each view after checking it is non-null.
   */
  private ImageviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDetails,
      @NonNull ImageView imageview, @NonNull ImageButton imgrotate, @NonNull ImageButton imgwhatsapp,
      @NonNull LinearLayout loutlast, @NonNull TextView txtDetails, @NonNull TextView txtFName) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.imageview = imageview;
    this.imgrotate = imgrotate;
    this.imgwhatsapp = imgwhatsapp;
    this.loutlast = loutlast;
    this.txtDetails = txtDetails;
    this.txtFName = txtFName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, when given, only shapes the layout parameters, and
    // a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnDetails first to txtFName last; the first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imgrotate;
      ImageButton imgrotate = ViewBindings.findChildViewById(rootView, id);
      if (imgrotate == null) {
        break missingId;
      }

      id = R.id.imgwhatsapp;
      ImageButton imgwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgwhatsapp == null) {
        break missingId;
      }

      id = R.id.loutlast;
      LinearLayout loutlast = ViewBindings.findChildViewById(rootView, id);
      if (loutlast == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtFName;
      TextView txtFName = ViewBindings.findChildViewById(rootView, id);
      if (txtFName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed; another root type
      // raises ClassCastException.
      return new ImageviewBinding((RelativeLayout) rootView, btnDetails, imageview, imgrotate,
          imgwhatsapp, loutlast, txtDetails, txtFName);
    }
    // Turns id into its resource name so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
