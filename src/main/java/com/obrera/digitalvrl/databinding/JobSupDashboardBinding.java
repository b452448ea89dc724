/*
 * Binds the job_sup_dashboard layout, a LinearLayout root with a table, a button, a checkbox and
 * an auto-complete text field, to final typed fields. Callers go through either inflate overload
 * or call bind on a root that is already inflated. bind checks each required child in turn and
 * fails on the first one that is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobSupDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDASHBOARD;

  @NonNull
  public final Button btnShowDtls;

  @NonNull
  public final CheckBox chckMyDashboard;

  @NonNull
  public final AutoCompleteTextView txtWorkshop;

  private JobSupDashboardBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDASHBOARD,
      @NonNull Button btnShowDtls, @NonNull CheckBox chckMyDashboard,
      @NonNull AutoCompleteTextView txtWorkshop) {
    this.rootView = rootView;
    this.TBLDASHBOARD = TBLDASHBOARD;
    this.btnShowDtls = btnShowDtls;
    this.chckMyDashboard = chckMyDashboard;
    this.txtWorkshop = txtWorkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSupDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSupDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive. The view is added by hand below instead.
    View root = inflater.inflate(R.layout.job_sup_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSupDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the failed lookup. For example, a layout lacking
    // chckMyDashboard stops here before txtWorkshop is searched, and the exception names
    // chckMyDashboard.
    missingId: {
      id = R.id.TBLDASHBOARD;
      TableLayout TBLDASHBOARD = ViewBindings.findChildViewById(rootView, id);
      if (TBLDASHBOARD == null) {
        break missingId;
      }

      id = R.id.btnShowDtls;
      Button btnShowDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDtls == null) {
        break missingId;
      }

      id = R.id.chckMyDashboard;
      CheckBox chckMyDashboard = ViewBindings.findChildViewById(rootView, id);
      if (chckMyDashboard == null) {
        break missingId;
      }

      id = R.id.txtWorkshop;
      AutoCompleteTextView txtWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkshop == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all four children were found.
      return new JobSupDashboardBinding((LinearLayout) rootView, TBLDASHBOARD, btnShowDtls,
          chckMyDashboard, txtWorkshop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
