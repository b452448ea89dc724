/*
 * Binds the me_usersuggestion layout, whose LinearLayout root holds a suggestions table, two
 * buttons, a message field, a nested layout, month and year spinners and an AutoCompleteTextView.
 * Both inflate overloads lead to bind, which finds the eight child views in a fixed order and
 * throws on the first one it cannot find. The built object exposes them as public final fields
 * next to getRoot, so callers read and wire the widgets without further lookups.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MeUsersuggestionBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSuggestions;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnSaveMessage;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final LinearLayout loutSecond;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtDeveloper;

  /**
   * Private, so the only route to an instance is bind, which checks every argument for null first.
   */
  private MeUsersuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSuggestions, @NonNull Button btnDisplay,
      @NonNull Button btnSaveMessage, @NonNull EditText edtMessage,
      @NonNull LinearLayout loutSecond, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtDeveloper) {
    this.rootView = rootView;
    this.TBLSuggestions = TBLSuggestions;
    this.btnDisplay = btnDisplay;
    this.btnSaveMessage = btnSaveMessage;
    this.edtMessage = edtMessage;
    this.loutSecond = loutSecond;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtDeveloper = txtDeveloper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeUsersuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's layout_ attributes are not applied until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeUsersuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater regardless of attachToParent, so the layout root is returned;
    // attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.me_usersuggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeUsersuggestionBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.TBLSuggestions;
      TableLayout TBLSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (TBLSuggestions == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnSaveMessage;
      Button btnSaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMessage == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      // The resource ID is lout_second while the field is loutSecond, so an error message names
      // lout_second.
      id = R.id.lout_second;
      LinearLayout loutSecond = ViewBindings.findChildViewById(rootView, id);
      if (loutSecond == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // Searched for last; if it is the only absent view, all seven earlier lookups succeed before
      // the break.
      id = R.id.txtDeveloper;
      AutoCompleteTextView txtDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txtDeveloper == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, whatever the child
      // lookups found.
      return new MeUsersuggestionBinding((LinearLayout) rootView, TBLSuggestions, btnDisplay,
          btnSaveMessage, edtMessage, loutSecond, spnrMonth, spnrYear, txtDeveloper);
    }
    // getResourceName turns the failed ID into a full resource name for the exception text, e.g.
    // one ending in id/spnrYear when only spnrYear is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
