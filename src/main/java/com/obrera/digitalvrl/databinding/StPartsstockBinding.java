/*
 * Gives typed access to the views of the st_partsstock layout, whose root is a LinearLayout
 * holding a TableLayout, a Button, an EditText and a TextView. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It builds the binding only when all four are
 * found and otherwise throws on the first one absent. Callers keep the instance, read the public
 * fields directly, and show the view returned by getRoot.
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

public final class StPartsstockBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPARTS;

  @NonNull
  public final Button btnDisplayParts;

  @NonNull
  public final EditText edtPartName;

  @NonNull
  public final TextView txtPartyName;

  private StPartsstockBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLPARTS,
      @NonNull Button btnDisplayParts, @NonNull EditText edtPartName,
      @NonNull TextView txtPartyName) {
    this.rootView = rootView;
    this.TBLPARTS = TBLPARTS;
    this.btnDisplayParts = btnDisplayParts;
    this.edtPartName = edtPartName;
    this.txtPartyName = txtPartyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StPartsstockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPartsstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false holds off
    // attaching it; the code attaches it itself just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.st_partsstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StPartsstockBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view not found; e.g.
    // if TBLPARTS is found but btnDisplayParts is not, the exception names btnDisplayParts.
    int id;
    missingId: {
      id = R.id.TBLPARTS;
      TableLayout TBLPARTS = ViewBindings.findChildViewById(rootView, id);
      if (TBLPARTS == null) {
        break missingId;
      }

      id = R.id.btnDisplayParts;
      Button btnDisplayParts = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayParts == null) {
        break missingId;
      }

      id = R.id.edtPartName;
      EditText edtPartName = ViewBindings.findChildViewById(rootView, id);
      if (edtPartName == null) {
        break missingId;
      }

      id = R.id.txtPartyName;
      TextView txtPartyName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
      return new StPartsstockBinding((LinearLayout) rootView, TBLPARTS, btnDisplayParts,
          edtPartName, txtPartyName);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
