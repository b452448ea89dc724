/*
 * Binds the exe_custom_fullimage_dialog layout to an image view, three text views and the root,
 * which is exposed both privately and as layoutRoot. inflate builds the tree and passes it to
 * bind. bind finds four children by id, casts the root for layoutRoot, and builds the binding only
 * once every lookup has succeeded. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeCustomFullimageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView fullimage;

  /**
   * The same LinearLayout as getRoot(), since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView linevw;

  @NonNull
  public final TextView rotate;

  private ExeCustomFullimageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ImageView fullimage, @NonNull LinearLayout layoutRoot, @NonNull TextView linevw,
      @NonNull TextView rotate) {
    this.rootView = rootView;
    this.close = close;
    this.fullimage = fullimage;
    this.layoutRoot = layoutRoot;
    this.linevw = linevw;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeCustomFullimageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeCustomFullimageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.exe_custom_fullimage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeCustomFullimageDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The order is close, fullimage, linevw, rotate. If fullimage and rotate are both missing,
    // only fullimage is reported.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fullimage;
      ImageView fullimage = ViewBindings.findChildViewById(rootView, id);
      if (fullimage == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than looked up. id keeps the
      // fullimage value, but every later lookup sets id again before it can fail.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.linevw;
      TextView linevw = ViewBindings.findChildViewById(rootView, id);
      if (linevw == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed as the same object.
      return new ExeCustomFullimageDialogBinding((LinearLayout) rootView, close, fullimage,
          layoutRoot, linevw, rotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
