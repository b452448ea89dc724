/*
 * Binds the exe_bkgcardrate layout under a LinearLayout root: three radio buttons and a
 * RadioGroup, a TableLayout, a Button, a nested LinearLayout, two TextViews and two
 * AutoCompleteTextViews. Both inflate methods end in bind, which looks up all eleven children by
 * id and builds the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeBkgcardrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each radio button is found by its own id under the root, independently of the RGP lookup.
   */
  @NonNull
  public final RadioButton RBTNALL;

  @NonNull
  public final RadioButton RBTNMPC;

  @NonNull
  public final RadioButton RBTNVRL;

  @NonNull
  public final RadioGroup RGP;

  @NonNull
  public final TableLayout TBLRATEDTLS;

  @NonNull
  public final Button btnShowDetails;

  /**
   * A nested LinearLayout distinct from the root; both share the type, but getRoot returns the
   * outer one.
   */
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
   * Private, so instances come only from bind with all eleven views already checked.
   */
  private ExeBkgcardrateBinding(@NonNull LinearLayout rootView, @NonNull RadioButton RBTNALL,
      @NonNull RadioButton RBTNMPC, @NonNull RadioButton RBTNVRL, @NonNull RadioGroup RGP,
      @NonNull TableLayout TBLRATEDTLS, @NonNull Button btnShowDetails,
      @NonNull LinearLayout loutbranch, @NonNull TextView segment, @NonNull TextView txtFrom,
      @NonNull AutoCompleteTextView txtcity, @NonNull AutoCompleteTextView txttoCity) {
    this.rootView = rootView;
    this.RBTNALL = RBTNALL;
    this.RBTNMPC = RBTNMPC;
    this.RBTNVRL = RBTNVRL;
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
  public static ExeBkgcardrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeBkgcardrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.exe_bkgcardrate, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static ExeBkgcardrateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if the three radio buttons are found but RGP is not, id holds R.id.RGP and the
    // seven later lookups are skipped.
    missingId: {
      id = R.id.RBTNALL;
      RadioButton RBTNALL = ViewBindings.findChildViewById(rootView, id);
      if (RBTNALL == null) {
        break missingId;
      }

      id = R.id.RBTNMPC;
      RadioButton RBTNMPC = ViewBindings.findChildViewById(rootView, id);
      if (RBTNMPC == null) {
        break missingId;
      }

      id = R.id.RBTNVRL;
      RadioButton RBTNVRL = ViewBindings.findChildViewById(rootView, id);
      if (RBTNVRL == null) {
        break missingId;
      }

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

      // Cast to LinearLayout only after all lookups pass; a root of another ViewGroup type then
      // fails here with ClassCastException.
      return new ExeBkgcardrateBinding((LinearLayout) rootView, RBTNALL, RBTNMPC, RBTNVRL, RGP,
          TBLRATEDTLS, btnShowDetails, loutbranch, segment, txtFrom, txtcity, txttoCity);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
