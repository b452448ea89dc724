/*
 * Gives typed access to the views of the rep_branchdetails layout, whose root is a LinearLayout
 * holding a button, an edit text, a nested LinearLayout and a radio group. Both inflate overloads
 * hand the inflated root to bind. bind looks up each child by id and only then calls the private
 * constructor, so an instance exists only when all four children were found. The fields are final,
 * set once, and read directly by callers.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepBranchdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSHOW;

  @NonNull
  public final EditText edtskey;

  @NonNull
  public final LinearLayout loutdetails;

  @NonNull
  public final RadioGroup rgpsearchtype;

  private RepBranchdetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSHOW,
      @NonNull EditText edtskey, @NonNull LinearLayout loutdetails,
      @NonNull RadioGroup rgpsearchtype) {
    this.rootView = rootView;
    this.btnSHOW = btnSHOW;
    this.edtskey = edtskey;
    this.loutdetails = loutdetails;
    this.rgpsearchtype = rgpsearchtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepBranchdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepBranchdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches. The parent only
    // supplies layout params, and the explicit addView below does the attaching. This means parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rep_branchdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepBranchdetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the first id that was not found. The checks run in field order: if btnSHOW and edtskey are
    // both absent, the message names btnSHOW.
    int id;
    missingId: {
      id = R.id.btnSHOW;
      Button btnSHOW = ViewBindings.findChildViewById(rootView, id);
      if (btnSHOW == null) {
        break missingId;
      }

      id = R.id.edtskey;
      EditText edtskey = ViewBindings.findChildViewById(rootView, id);
      if (edtskey == null) {
        break missingId;
      }

      id = R.id.loutdetails;
      LinearLayout loutdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutdetails == null) {
        break missingId;
      }

      id = R.id.rgpsearchtype;
      RadioGroup rgpsearchtype = ViewBindings.findChildViewById(rootView, id);
      if (rgpsearchtype == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new RepBranchdetailsBinding((LinearLayout) rootView, btnSHOW, edtskey, loutdetails,
          rgpsearchtype);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
