/*
 * Binds the six views of the dly_shortexcess layout to typed fields: a TableLayout, two buttons, a
 * ScrollView, a TextView and an AutoCompleteTextView. Either inflate overload inflates the layout
 * and hands the root to bind. Callers can also bind a root they already have. bind resolves each
 * id in field order and returns an instance only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyShortexcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLShortExcess;

  @NonNull
  public final Button btnShowDTLS;

  @NonNull
  public final Button btnShowPDF;

  @NonNull
  public final ScrollView scrlTop;

  /**
   * txtBranchId is a plain TextView, while txtBranchName is an AutoCompleteTextView. Each is
   * checked against its own type by its lookup.
   */
  @NonNull
  public final TextView txtBranchId;

  @NonNull
  public final AutoCompleteTextView txtBranchName;

  private DlyShortexcessBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLShortExcess, @NonNull Button btnShowDTLS,
      @NonNull Button btnShowPDF, @NonNull ScrollView scrlTop, @NonNull TextView txtBranchId,
      @NonNull AutoCompleteTextView txtBranchName) {
    this.rootView = rootView;
    this.TBLShortExcess = TBLShortExcess;
    this.btnShowDTLS = btnShowDTLS;
    this.btnShowPDF = btnShowPDF;
    this.scrlTop = scrlTop;
    this.txtBranchId = txtBranchId;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyShortexcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyShortexcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent. That root is what
    // bind expects, and parent only supplies layout params here. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dly_shortexcess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyShortexcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // A null result from any lookup breaks out of this block. That skips the return and leaves id
    // set to the id that failed.
    missingId: {
      id = R.id.TBLShortExcess;
      TableLayout TBLShortExcess = ViewBindings.findChildViewById(rootView, id);
      if (TBLShortExcess == null) {
        break missingId;
      }

      id = R.id.btnShowDTLS;
      Button btnShowDTLS = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDTLS == null) {
        break missingId;
      }

      id = R.id.btnShowPDF;
      Button btnShowPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPDF == null) {
        break missingId;
      }

      id = R.id.scrlTop;
      ScrollView scrlTop = ViewBindings.findChildViewById(rootView, id);
      if (scrlTop == null) {
        break missingId;
      }

      id = R.id.txtBranchId;
      TextView txtBranchId = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchId == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      AutoCompleteTextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast throws if rootView is not a
      // LinearLayout.
      return new DlyShortexcessBinding((LinearLayout) rootView, TBLShortExcess, btnShowDTLS,
          btnShowPDF, scrlTop, txtBranchId, txtBranchName);
    }
    // For example, if only scrlTop is absent, the message ends with id/scrlTop, in the
    // package:id/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
