/*
 * Binds the mis_servicelevel_report layout, exposing its table, a button, an auto-complete field
 * and a text view as final fields. inflate builds the tree and hands it to bind, which looks up
 * the four required children in order and throws NullPointerException naming the first one
 * missing. getRoot returns the LinearLayout that tops the tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisServicelevelReportBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so a layout with another top element fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLServiceLevel;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final AutoCompleteTextView edtFromCity;

  @NonNull
  public final TextView edtdate;

  private MisServicelevelReportBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLServiceLevel, @NonNull Button btnDisplay,
      @NonNull AutoCompleteTextView edtFromCity, @NonNull TextView edtdate) {
    this.rootView = rootView;
    this.TBLServiceLevel = TBLServiceLevel;
    this.btnDisplay = btnDisplay;
    this.edtFromCity = edtFromCity;
    this.edtdate = edtdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisServicelevelReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisServicelevelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mis_servicelevel_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisServicelevelReportBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // id keeps the last attempted lookup, so leaving the block early reports that view; for
    // example, a missing btnDisplay with TBLServiceLevel present names btnDisplay.
    missingId: {
      id = R.id.TBLServiceLevel;
      TableLayout TBLServiceLevel = ViewBindings.findChildViewById(rootView, id);
      if (TBLServiceLevel == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtFromCity;
      AutoCompleteTextView edtFromCity = ViewBindings.findChildViewById(rootView, id);
      if (edtFromCity == null) {
        break missingId;
      }

      // The declared type is TextView, so any subclass of it under this id, such as an EditText,
      // also satisfies the lookup.
      id = R.id.edtdate;
      TextView edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new MisServicelevelReportBinding((LinearLayout) rootView, TBLServiceLevel, btnDisplay,
          edtFromCity, edtdate);
    }
    // Produces the full package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
