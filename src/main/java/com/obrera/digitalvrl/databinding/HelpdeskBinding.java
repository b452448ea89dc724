/*
 * Binds the helpdesk layout, whose root is a LinearLayout holding nine child LinearLayouts that
 * bind looks up by id. inflate builds the tree and passes its root to bind. bind resolves the ids
 * in a fixed order and hands all nine to the private constructor. If any is absent, bind throws a
 * NullPointerException naming the first missing id, so an instance never has a null field. The
 * fields are final and typed as LinearLayout, letting callers work with each child's layout
 * directly.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Root and nine sections share the type LinearLayout, so the compiler cannot catch a mix-up
 * between them; only the field names and ids tell them apart.
 */
public final class HelpdeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their resource ids exactly, as each lookup below uses R.id with the same
   * spelling.
   */
  @NonNull
  public final LinearLayout LoutDRV;

  @NonNull
  public final LinearLayout LoutEMP;

  @NonNull
  public final LinearLayout LoutEXE;

  @NonNull
  public final LinearLayout LoutRPT;

  @NonNull
  public final LinearLayout LoutTPT;

  @NonNull
  public final LinearLayout LoutVCARDS;

  @NonNull
  public final LinearLayout LoutVTS;

  @NonNull
  public final LinearLayout LoutVersion;

  @NonNull
  public final LinearLayout LoutWSHP;

  /**
   * Private, so instances come only from bind; all ten parameters are LinearLayout, so the
   * argument order in bind is the only thing keeping each field tied to its id.
   */
  private HelpdeskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LoutDRV,
      @NonNull LinearLayout LoutEMP, @NonNull LinearLayout LoutEXE, @NonNull LinearLayout LoutRPT,
      @NonNull LinearLayout LoutTPT, @NonNull LinearLayout LoutVCARDS,
      @NonNull LinearLayout LoutVTS, @NonNull LinearLayout LoutVersion,
      @NonNull LinearLayout LoutWSHP) {
    this.rootView = rootView;
    this.LoutDRV = LoutDRV;
    this.LoutEMP = LoutEMP;
    this.LoutEXE = LoutEXE;
    this.LoutRPT = LoutRPT;
    this.LoutTPT = LoutTPT;
    this.LoutVCARDS = LoutVCARDS;
    this.LoutVTS = LoutVTS;
    this.LoutVersion = LoutVersion;
    this.LoutWSHP = LoutWSHP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpdeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated view is returned while parent, if present,
    // supplies its LayoutParams; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.helpdesk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpdeskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the order listed; if LoutRPT and LoutWSHP were both missing, LoutRPT is
    // reported, because its break comes first.
    missingId: {
      id = R.id.LoutDRV;
      LinearLayout LoutDRV = ViewBindings.findChildViewById(rootView, id);
      if (LoutDRV == null) {
        break missingId;
      }

      id = R.id.LoutEMP;
      LinearLayout LoutEMP = ViewBindings.findChildViewById(rootView, id);
      if (LoutEMP == null) {
        break missingId;
      }

      id = R.id.LoutEXE;
      LinearLayout LoutEXE = ViewBindings.findChildViewById(rootView, id);
      if (LoutEXE == null) {
        break missingId;
      }

      id = R.id.LoutRPT;
      LinearLayout LoutRPT = ViewBindings.findChildViewById(rootView, id);
      if (LoutRPT == null) {
        break missingId;
      }

      id = R.id.LoutTPT;
      LinearLayout LoutTPT = ViewBindings.findChildViewById(rootView, id);
      if (LoutTPT == null) {
        break missingId;
      }

      id = R.id.LoutVCARDS;
      LinearLayout LoutVCARDS = ViewBindings.findChildViewById(rootView, id);
      if (LoutVCARDS == null) {
        break missingId;
      }

      id = R.id.LoutVTS;
      LinearLayout LoutVTS = ViewBindings.findChildViewById(rootView, id);
      if (LoutVTS == null) {
        break missingId;
      }

      id = R.id.LoutVersion;
      LinearLayout LoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (LoutVersion == null) {
        break missingId;
      }

      id = R.id.LoutWSHP;
      LinearLayout LoutWSHP = ViewBindings.findChildViewById(rootView, id);
      if (LoutWSHP == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast requires the root itself to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new HelpdeskBinding((LinearLayout) rootView, LoutDRV, LoutEMP, LoutEXE, LoutRPT,
          LoutTPT, LoutVCARDS, LoutVTS, LoutVersion, LoutWSHP);
    }
    // id holds the id of the lookup that failed, since each break follows its own assignment
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
