/*
 * Binds the cust_fasttag_tollplaza layout, rooted at a LinearLayout, to a TableLayout, a nested
 * LinearLayout and a Spinner. inflate passes the new tree to bind, which requires all three ids
 * and throws a NullPointerException naming the first one missing. A returned binding's fields are
 * therefore never null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class CustFasttagTollplazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTollPlaza;

  @NonNull
  public final LinearLayout loutNos;

  @NonNull
  public final Spinner spnrState;

  private CustFasttagTollplazaBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTollPlaza, @NonNull LinearLayout loutNos,
      @NonNull Spinner spnrState) {
    this.rootView = rootView;
    this.TBLTollPlaza = TBLTollPlaza;
    this.loutNos = loutNos;
    this.spnrState = spnrState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustFasttagTollplazaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params; the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustFasttagTollplazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cust_fasttag_tollplaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustFasttagTollplazaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run table, then loutNos, then spnrState, and the first null ends the block, so
      // later ids are not searched.
      id = R.id.TBLTollPlaza;
      TableLayout TBLTollPlaza = ViewBindings.findChildViewById(rootView, id);
      if (TBLTollPlaza == null) {
        break missingId;
      }

      id = R.id.loutNos;
      LinearLayout loutNos = ViewBindings.findChildViewById(rootView, id);
      if (loutNos == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustFasttagTollplazaBinding((LinearLayout) rootView, TBLTollPlaza, loutNos,
          spnrState);
    }
    // id still holds the lookup that failed, for example R.id.loutNos when only that view is
    // absent, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
