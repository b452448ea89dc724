/*
 * Turns the job_al_faultcode layout into one object that holds its root RelativeLayout and seven
 * child views as typed, non-null fields, so callers need no separate lookups. Both inflate
 * overloads inflate the layout and hand its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind looks up each child by id under that root and calls the private
 * constructor only when all seven were found. Otherwise it throws with the name of the first
 * missing id, and no instance is made.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobAlFaultcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLALFAULT;

  @NonNull
  public final Button btnaddsuggest;

  @NonNull
  public final Button btnfindfault;

  @NonNull
  public final EditText edtSuggest;

  @NonNull
  public final EditText edtfaultcode;

  @NonNull
  public final LinearLayout loutbotom;

  @NonNull
  public final LinearLayout louttop;

  /**
   * Private and called only from bind after every lookup returned a view, so each field of an
   * instance is non-null and, being final, fixed for the binding's life.
   */
  private JobAlFaultcodeBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout TBLALFAULT,
      @NonNull Button btnaddsuggest, @NonNull Button btnfindfault, @NonNull EditText edtSuggest,
      @NonNull EditText edtfaultcode, @NonNull LinearLayout loutbotom, @NonNull LinearLayout louttop) {
    this.rootView = rootView;
    this.TBLALFAULT = TBLALFAULT;
    this.btnaddsuggest = btnaddsuggest;
    this.btnfindfault = btnfindfault;
    this.edtSuggest = edtSuggest;
    this.edtfaultcode = edtfaultcode;
    this.loutbotom = loutbotom;
    this.louttop = louttop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlFaultcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container-based layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlFaultcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for parent while
    // still returning the layout's own root, not parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.job_al_faultcode, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws before any binding is
      // returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlFaultcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.TBLALFAULT;
      TableLayout TBLALFAULT = ViewBindings.findChildViewById(rootView, id);
      if (TBLALFAULT == null) {
        break missingId;
      }

      id = R.id.btnaddsuggest;
      Button btnaddsuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnaddsuggest == null) {
        break missingId;
      }

      id = R.id.btnfindfault;
      Button btnfindfault = ViewBindings.findChildViewById(rootView, id);
      if (btnfindfault == null) {
        break missingId;
      }

      id = R.id.edtSuggest;
      EditText edtSuggest = ViewBindings.findChildViewById(rootView, id);
      if (edtSuggest == null) {
        break missingId;
      }

      id = R.id.edtfaultcode;
      EditText edtfaultcode = ViewBindings.findChildViewById(rootView, id);
      if (edtfaultcode == null) {
        break missingId;
      }

      id = R.id.loutbotom;
      LinearLayout loutbotom = ViewBindings.findChildViewById(rootView, id);
      if (loutbotom == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      return new JobAlFaultcodeBinding((RelativeLayout) rootView, TBLALFAULT, btnaddsuggest,
          btnfindfault, edtSuggest, edtfaultcode, loutbotom, louttop);
    }
    // Reached only by a break, so id holds the first id in lookup order that was not found; e.g.
    // with TBLALFAULT and btnaddsuggest present but btnfindfault absent, id is left at
    // R.id.btnfindfault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
