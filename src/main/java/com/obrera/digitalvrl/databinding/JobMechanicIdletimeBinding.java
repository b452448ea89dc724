/*
 * Binds the eight views of the job_mechanic_idletime layout to typed fields: a table, a radio
 * group, an EditText, two TextViews and three Buttons. inflate creates the layout root and passes
 * it to bind, which resolves the ids in order and constructs the object only when every one is
 * found. Otherwise it throws with the name of the first missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobMechanicIdletimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLIDLETIME;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtmechsearch;

  @NonNull
  public final RadioGroup radGP;

  /**
   * Typed as Button, so the layout view with id txtIN must be a Button or subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button txtIN;

  @NonNull
  public final TextView txtMechanic;

  /**
   * Like txtIN, declared as a Button and bound under the id txtOUT.
   */
  @NonNull
  public final Button txtOUT;

  @NonNull
  public final TextView txtworkshop;

  /**
   * Private, so bind is the only caller and all eight arguments are already known to be non-null.
   */
  private JobMechanicIdletimeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLIDLETIME, @NonNull Button btnNext, @NonNull EditText edtmechsearch,
      @NonNull RadioGroup radGP, @NonNull Button txtIN, @NonNull TextView txtMechanic,
      @NonNull Button txtOUT, @NonNull TextView txtworkshop) {
    this.rootView = rootView;
    this.TBLIDLETIME = TBLIDLETIME;
    this.btnNext = btnNext;
    this.edtmechsearch = edtmechsearch;
    this.radGP = radGP;
    this.txtIN = txtIN;
    this.txtMechanic = txtMechanic;
    this.txtOUT = txtOUT;
    this.txtworkshop = txtworkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMechanicIdletimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMechanicIdletimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself. When
    // attachToParent is true, addView attaches it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.job_mechanic_idletime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMechanicIdletimeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.TBLIDLETIME;
      TableLayout TBLIDLETIME = ViewBindings.findChildViewById(rootView, id);
      if (TBLIDLETIME == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtmechsearch;
      EditText edtmechsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtmechsearch == null) {
        break missingId;
      }

      id = R.id.radGP;
      RadioGroup radGP = ViewBindings.findChildViewById(rootView, id);
      if (radGP == null) {
        break missingId;
      }

      id = R.id.txtIN;
      Button txtIN = ViewBindings.findChildViewById(rootView, id);
      if (txtIN == null) {
        break missingId;
      }

      id = R.id.txtMechanic;
      TextView txtMechanic = ViewBindings.findChildViewById(rootView, id);
      if (txtMechanic == null) {
        break missingId;
      }

      id = R.id.txtOUT;
      Button txtOUT = ViewBindings.findChildViewById(rootView, id);
      if (txtOUT == null) {
        break missingId;
      }

      id = R.id.txtworkshop;
      TextView txtworkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtworkshop == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new JobMechanicIdletimeBinding((LinearLayout) rootView, TBLIDLETIME, btnNext,
          edtmechsearch, radGP, txtIN, txtMechanic, txtOUT, txtworkshop);
    }
    // For example, a layout lacking radGP fails on the fourth lookup, leaving id at R.id.radGP.
    // txtIN, txtMechanic, txtOUT and txtworkshop are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
