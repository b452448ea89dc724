/*
 * Binds the mis_tonnagereport layout, giving final references to a radio group, a button, a linear
 * layout and a text view. inflate builds the tree from that layout and passes its root to bind.
 * bind checks the four required children in order and throws NullPointerException naming the first
 * missing one. getRoot returns the top LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisTonnagereportBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPTONTYPE;

  @NonNull
  public final Button btnShowDtls;

  @NonNull
  public final LinearLayout loutyearlytonnage;

  @NonNull
  public final TextView txtsegment;

  private MisTonnagereportBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPTONTYPE,
      @NonNull Button btnShowDtls, @NonNull LinearLayout loutyearlytonnage,
      @NonNull TextView txtsegment) {
    this.rootView = rootView;
    this.RGPTONTYPE = RGPTONTYPE;
    this.btnShowDtls = btnShowDtls;
    this.loutyearlytonnage = loutyearlytonnage;
    this.txtsegment = txtsegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisTonnagereportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisTonnagereportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are computed against parent when one is given. The separate addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mis_tonnagereport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisTonnagereportBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // The first null lookup exits with id still set to that view's id. If RGPTONTYPE is found but
    // btnShowDtls is not, the message names btnShowDtls and later lookups are skipped.
    missingId: {
      id = R.id.RGPTONTYPE;
      // The result is cast to RadioGroup on assignment, so another widget type under this id
      // throws ClassCastException instead.
      RadioGroup RGPTONTYPE = ViewBindings.findChildViewById(rootView, id);
      if (RGPTONTYPE == null) {
        break missingId;
      }

      id = R.id.btnShowDtls;
      Button btnShowDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDtls == null) {
        break missingId;
      }

      id = R.id.loutyearlytonnage;
      LinearLayout loutyearlytonnage = ViewBindings.findChildViewById(rootView, id);
      if (loutyearlytonnage == null) {
        break missingId;
      }

      id = R.id.txtsegment;
      TextView txtsegment = ViewBindings.findChildViewById(rootView, id);
      if (txtsegment == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root cast fails here if the top element is
      // not a LinearLayout.
      return new MisTonnagereportBinding((LinearLayout) rootView, RGPTONTYPE, btnShowDtls,
          loutyearlytonnage, txtsegment);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
