/*
 * Holds direct references to the views of the exe_weightyrate layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind called on a view tree the caller already has. bind looks
 * up the eight required child IDs in a fixed order. It either returns a binding over all of them,
 * with the root cast to LinearLayout, or throws and names the first ID it could not find. Every
 * reference is final, so a binding keeps pointing at the tree it was bound to and never looks
 * views up again.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeWeightyrateBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGP;

  @NonNull
  public final TableLayout TBLRATEDTLS;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final LinearLayout loutbranch;

  @NonNull
  public final TextView segment;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final AutoCompleteTextView txtcity;

  @NonNull
  public final AutoCompleteTextView txttoCity;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument was
   * found.
   */
  private ExeWeightyrateBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGP,
      @NonNull TableLayout TBLRATEDTLS, @NonNull Button btnShowDetails,
      @NonNull LinearLayout loutbranch, @NonNull TextView segment, @NonNull TextView txtFrom,
      @NonNull AutoCompleteTextView txtcity, @NonNull AutoCompleteTextView txttoCity) {
    this.rootView = rootView;
    this.RGP = RGP;
    this.TBLRATEDTLS = TBLRATEDTLS;
    this.btnShowDetails = btnShowDetails;
    this.loutbranch = loutbranch;
    this.segment = segment;
    this.txtFrom = txtFrom;
    this.txtcity = txtcity;
    this.txttoCity = txttoCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeWeightyrateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the new root detached and without parent-supplied layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeWeightyrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view and not the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.exe_weightyrate, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeWeightyrateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break, id names the view that was
    // absent; reaching the return means all eight were found.
    missingId: {
      id = R.id.RGP;
      RadioGroup RGP = ViewBindings.findChildViewById(rootView, id);
      if (RGP == null) {
        break missingId;
      }

      id = R.id.TBLRATEDTLS;
      TableLayout TBLRATEDTLS = ViewBindings.findChildViewById(rootView, id);
      if (TBLRATEDTLS == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.loutbranch;
      LinearLayout loutbranch = ViewBindings.findChildViewById(rootView, id);
      if (loutbranch == null) {
        break missingId;
      }

      id = R.id.segment;
      TextView segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtcity;
      AutoCompleteTextView txtcity = ViewBindings.findChildViewById(rootView, id);
      if (txtcity == null) {
        break missingId;
      }

      id = R.id.txttoCity;
      AutoCompleteTextView txttoCity = ViewBindings.findChildViewById(rootView, id);
      if (txttoCity == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-ID error.
      return new ExeWeightyrateBinding((LinearLayout) rootView, RGP, TBLRATEDTLS, btnShowDetails,
          loutbranch, segment, txtFrom, txtcity, txttoCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view through segment is found but txtFrom is not, id is R.id.txtFrom and
    // the message ends in its resource name. Only the first missing ID in lookup order is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
