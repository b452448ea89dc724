/*
 * Binds the views of the trvl_buscleaning_rating layout, whose outermost view is a LinearLayout,
 * to typed fields: one Button, seven CheckBoxes, an AutoCompleteTextView, an EditText, four
 * RatingBars, a nested LinearLayout and four TextViews. Both inflate overloads end in bind. bind
 * looks up every child by id and is the only path to the constructor, so a binding either holds
 * all nineteen child views or is never built. Callers show the view from getRoot and read or set
 * state through the public fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TrvlBuscleaningRatingBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to LinearLayout, and getRoot returns it; it is not
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind under the id of the
   * same name, so it is non-null whenever a binding exists.
   */
  @NonNull
  public final Button btnSaveEntry;

  @NonNull
  public final CheckBox chkBlankets;

  @NonNull
  public final CheckBox chkCCTV;

  @NonNull
  public final CheckBox chkDrvUniform;

  @NonNull
  public final CheckBox chkElectricalPoints;

  @NonNull
  public final CheckBox chkEntertaiment;

  @NonNull
  public final CheckBox chkFireValidity;

  @NonNull
  public final CheckBox chkcensor6;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final TextView txtRating1;

  @NonNull
  public final TextView txtRating2;

  @NonNull
  public final TextView txtRating3;

  @NonNull
  public final TextView txtRating4;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without further checks.
   */
  private TrvlBuscleaningRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveEntry,
      @NonNull CheckBox chkBlankets, @NonNull CheckBox chkCCTV, @NonNull CheckBox chkDrvUniform,
      @NonNull CheckBox chkElectricalPoints, @NonNull CheckBox chkEntertaiment,
      @NonNull CheckBox chkFireValidity, @NonNull CheckBox chkcensor6,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull RatingBar ratingBar1, @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3,
      @NonNull RatingBar ratingBar4, @NonNull LinearLayout top2lout, @NonNull TextView txtRating1,
      @NonNull TextView txtRating2, @NonNull TextView txtRating3, @NonNull TextView txtRating4) {
    this.rootView = rootView;
    this.btnSaveEntry = btnSaveEntry;
    this.chkBlankets = chkBlankets;
    this.chkCCTV = chkCCTV;
    this.chkDrvUniform = chkDrvUniform;
    this.chkElectricalPoints = chkElectricalPoints;
    this.chkEntertaiment = chkEntertaiment;
    this.chkFireValidity = chkFireValidity;
    this.chkcensor6 = chkcensor6;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.top2lout = top2lout;
    this.txtRating1 = txtRating1;
    this.txtRating2 = txtRating2;
    this.txtRating3 = txtRating3;
    this.txtRating4 = txtRating4;
  }

  /**
   * Satisfies ViewBinding; this is the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static TrvlBuscleaningRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root itself when attachToParent is true. The
   * parent still supplies layout parameters during inflation, and bind runs on the layout root
   * rather than on the parent.
   */
  @NonNull
  public static TrvlBuscleaningRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trvl_buscleaning_rating, parent, false);
    // attachToParent true needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, from btnSaveEntry to txtRating4, and stops at the first absent
   * view, so when several are missing only the first in this order is reported.
   */
  @NonNull
  public static TrvlBuscleaningRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, skipping the constructor and falling through to the throw below.
    missingId: {
      id = R.id.btnSaveEntry;
      // findChildViewById searches beneath rootView and returns null when no view has this id; the
      // result is cast to the declared type, so a view of another type under this id throws
      // ClassCastException.
      Button btnSaveEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEntry == null) {
        break missingId;
      }

      id = R.id.chkBlankets;
      CheckBox chkBlankets = ViewBindings.findChildViewById(rootView, id);
      if (chkBlankets == null) {
        break missingId;
      }

      id = R.id.chkCCTV;
      CheckBox chkCCTV = ViewBindings.findChildViewById(rootView, id);
      if (chkCCTV == null) {
        break missingId;
      }

      id = R.id.chkDrvUniform;
      CheckBox chkDrvUniform = ViewBindings.findChildViewById(rootView, id);
      if (chkDrvUniform == null) {
        break missingId;
      }

      id = R.id.chkElectricalPoints;
      CheckBox chkElectricalPoints = ViewBindings.findChildViewById(rootView, id);
      if (chkElectricalPoints == null) {
        break missingId;
      }

      id = R.id.chkEntertaiment;
      CheckBox chkEntertaiment = ViewBindings.findChildViewById(rootView, id);
      if (chkEntertaiment == null) {
        break missingId;
      }

      id = R.id.chkFireValidity;
      CheckBox chkFireValidity = ViewBindings.findChildViewById(rootView, id);
      if (chkFireValidity == null) {
        break missingId;
      }

      id = R.id.chkcensor6;
      CheckBox chkcensor6 = ViewBindings.findChildViewById(rootView, id);
      if (chkcensor6 == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      RatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      id = R.id.txtRating1;
      TextView txtRating1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating1 == null) {
        break missingId;
      }

      id = R.id.txtRating2;
      TextView txtRating2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating2 == null) {
        break missingId;
      }

      id = R.id.txtRating3;
      TextView txtRating3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating3 == null) {
        break missingId;
      }

      id = R.id.txtRating4;
      TextView txtRating4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating4 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast throws ClassCastException if
      // the layout's outermost view is not a LinearLayout.
      return new TrvlBuscleaningRatingBinding((LinearLayout) rootView, btnSaveEntry, chkBlankets,
          chkCCTV, chkDrvUniform, chkElectricalPoints, chkEntertaiment, chkFireValidity, chkcensor6,
          edtvehno, edtvehsearch, ratingBar1, ratingBar2, ratingBar3, ratingBar4, top2lout,
          txtRating1, txtRating2, txtRating3, txtRating4);
    }
    // Turns the numeric id into its full resource name of the form package:id/name, so the message
    // names the view, for example ending in id/ratingBar3.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
