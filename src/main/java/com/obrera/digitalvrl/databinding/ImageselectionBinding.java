/*
 * Gives typed access to two radio buttons and their radio group in the imageselection layout,
 * under a LinearLayout root. Inflating goes through bind, which fetches the three views by id in
 * the order radImageNPict, radImagePick, radioGroup1. It either returns a complete binding or
 * throws, naming the first view that is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ImageselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radImageNPict;

  @NonNull
  public final RadioButton radImagePick;

  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * Private; bind is the only caller and supplies views already found beneath the root.
   */
  private ImageselectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radImageNPict, @NonNull RadioButton radImagePick,
      @NonNull RadioGroup radioGroup1) {
    this.rootView = rootView;
    this.radImageNPict = radImageNPict;
    this.radImagePick = radImagePick;
    this.radioGroup1 = radioGroup1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageselectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the caller attaches getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageselectionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one of the three lookups returned null; id then still holds
    // that lookup's id.
    missingId: {
      id = R.id.radImageNPict;
      RadioButton radImageNPict = ViewBindings.findChildViewById(rootView, id);
      if (radImageNPict == null) {
        break missingId;
      }

      id = R.id.radImagePick;
      RadioButton radImagePick = ViewBindings.findChildViewById(rootView, id);
      if (radImagePick == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      return new ImageselectionBinding((LinearLayout) rootView, radImageNPict, radImagePick,
          radioGroup1);
    }
    // The numeric id is resolved to its resource name so the exception names the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
