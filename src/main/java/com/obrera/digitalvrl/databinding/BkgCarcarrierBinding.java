/*
 * Binds eight views of the bkg_carcarrier layout under a LinearLayout root: three text fields,
 * three auto-complete fields, a date text view and a ViewPager. Both inflate overloads route into
 * bind. bind resolves each view by ID in a fixed order and throws on the first one it cannot find,
 * so a returned binding has every field set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrera.digitalvrl.R;

public final class BkgCarcarrierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtLRNO;

  @NonNull
  public final EditText edtVehNo;

  @NonNull
  public final EditText edtcars;

  @NonNull
  public final AutoCompleteTextView edtfrom;

  @NonNull
  public final AutoCompleteTextView edtto;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final AutoCompleteTextView txtvehno;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor that stores views which bind has already null-checked, each in a public
   * final field that is assigned once.
   */
  private BkgCarcarrierBinding(@NonNull LinearLayout rootView, @NonNull EditText edtLRNO,
      @NonNull EditText edtVehNo, @NonNull EditText edtcars,
      @NonNull AutoCompleteTextView edtfrom, @NonNull AutoCompleteTextView edtto,
      @NonNull TextView txtDate, @NonNull AutoCompleteTextView txtvehno,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.edtLRNO = edtLRNO;
    this.edtVehNo = edtVehNo;
    this.edtcars = edtcars;
    this.edtfrom = edtfrom;
    this.edtto = edtto;
    this.txtDate = txtDate;
    this.txtvehno = txtvehno;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgCarcarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BkgCarcarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to inflate with attach false lets the root take the parent's layout
    // parameters without being attached twice. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bkg_carcarrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgCarcarrierBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edtLRNO;
      EditText edtLRNO = ViewBindings.findChildViewById(rootView, id);
      if (edtLRNO == null) {
        break missingId;
      }

      id = R.id.edtVehNo;
      EditText edtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (edtVehNo == null) {
        break missingId;
      }

      id = R.id.edtcars;
      EditText edtcars = ViewBindings.findChildViewById(rootView, id);
      if (edtcars == null) {
        break missingId;
      }

      id = R.id.edtfrom;
      AutoCompleteTextView edtfrom = ViewBindings.findChildViewById(rootView, id);
      if (edtfrom == null) {
        break missingId;
      }

      id = R.id.edtto;
      AutoCompleteTextView edtto = ViewBindings.findChildViewById(rootView, id);
      if (edtto == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtvehno;
      AutoCompleteTextView txtvehno = ViewBindings.findChildViewById(rootView, id);
      if (txtvehno == null) {
        break missingId;
      }

      // The field is named viewPager, but the lookup uses the resource ID view_pager, so a missing
      // pager is reported under view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BkgCarcarrierBinding((LinearLayout) rootView, edtLRNO, edtVehNo, edtcars, edtfrom,
          edtto, txtDate, txtvehno, viewPager);
    }
    // When control reaches this point, id still holds the last ID tried, which is the missing one,
    // and that ID's resource name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
