/*
 * Holds typed references to the sma_arrivaldeparture layout: a table, a details button, two edit
 * fields (edtFrom, edtTo) and three text views under a LinearLayout root. Callers get an instance
 * through inflate or bind, and inflate creates the tree from the layout resource and hands it to
 * bind. bind resolves seven ids in a fixed order and stops at the first one that is absent, so it
 * never returns a partial binding. The fields are public and final, letting callers read or update
 * the views directly without further lookups.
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

public final class SmaArrivaldepartureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLARRIVALDEPARTURE;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtdriverid;

  @NonNull
  public final TextView txtdrvname;

  private SmaArrivaldepartureBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLARRIVALDEPARTURE, @NonNull Button btnShowDetails,
      @NonNull EditText edtFrom, @NonNull EditText edtTo, @NonNull TextView tvVehHead,
      @NonNull TextView txtdriverid, @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.TBLARRIVALDEPARTURE = TBLARRIVALDEPARTURE;
    this.btnShowDetails = btnShowDetails;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.tvVehHead = tvVehHead;
    this.txtdriverid = txtdriverid;
    this.txtdrvname = txtdrvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaArrivaldepartureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    // The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaArrivaldepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sma_arrivaldeparture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaArrivaldepartureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Lookup order decides which id the exception names. If edtFrom and edtTo are both absent
    // while the first two views exist, the block breaks at edtFrom, and the message ends with that
    // view's resource name, such as package:id/edtFrom.
    missingId: {
      id = R.id.TBLARRIVALDEPARTURE;
      TableLayout TBLARRIVALDEPARTURE = ViewBindings.findChildViewById(rootView, id);
      if (TBLARRIVALDEPARTURE == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtFrom;
      EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtTo;
      EditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtdriverid;
      TextView txtdriverid = ViewBindings.findChildViewById(rootView, id);
      if (txtdriverid == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      return new SmaArrivaldepartureBinding((LinearLayout) rootView, TBLARRIVALDEPARTURE,
          btnShowDetails, edtFrom, edtTo, tvVehHead, txtdriverid, txtdrvname);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message shows
    // a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
