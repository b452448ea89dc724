/*
 * Turns the tpt_staffload_factor layout into a typed holder rooted at a LinearLayout, holding a
 * table, a display button, a Spinner, a message text view and the louttop layout. The inflate
 * overloads inflate unattached, optionally add the root to the parent, then call bind. bind
 * resolves the five children in order and throws if any is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptStaffloadFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTPTSTAFF;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrTPTName;

  @NonNull
  public final TextView txtMessage;

  private TptStaffloadFactorBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTPTSTAFF, @NonNull Button btnDisplay, @NonNull LinearLayout louttop,
      @NonNull Spinner spnrTPTName, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.TBLTPTSTAFF = TBLTPTSTAFF;
    this.btnDisplay = btnDisplay;
    this.louttop = louttop;
    this.spnrTPTName = spnrTPTName;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptStaffloadFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result has no container layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptStaffloadFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpt_staffload_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptStaffloadFactorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null ends the block. For example, a layout
      // with TBLTPTSTAFF and btnDisplay but no louttop never checks spnrTPTName or txtMessage, and
      // the error names louttop.
      id = R.id.TBLTPTSTAFF;
      TableLayout TBLTPTSTAFF = ViewBindings.findChildViewById(rootView, id);
      if (TBLTPTSTAFF == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.spnrTPTName;
      Spinner spnrTPTName = ViewBindings.findChildViewById(rootView, id);
      if (spnrTPTName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // All five lookups succeeded to reach this line; the root must be a LinearLayout or the cast
      // throws.
      return new TptStaffloadFactorBinding((LinearLayout) rootView, TBLTPTSTAFF, btnDisplay,
          louttop, spnrTPTName, txtMessage);
    }
    // The thrown NullPointerException carries the resolved resource name of the missing view, not
    // its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
