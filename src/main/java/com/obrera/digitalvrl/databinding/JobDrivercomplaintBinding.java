/*
 * Binds the job_drivercomplaint layout, exposing its LinearLayout root and five children (a table,
 * a button, an AutoCompleteTextView, an edit field and a linear layout) as final fields. inflate
 * builds the tree and passes its root to bind, which finds each child by id and constructs the
 * binding only when all five exist; otherwise it throws with the first missing id's name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobDrivercomplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDRVCMPLNT;

  @NonNull
  public final Button btnDisplayDC;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout loutmiddle;

  private JobDrivercomplaintBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDRVCMPLNT, @NonNull Button btnDisplayDC,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout loutmiddle) {
    this.rootView = rootView;
    this.TBLDRVCMPLNT = TBLDRVCMPLNT;
    this.btnDisplayDC = btnDisplayDC;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.loutmiddle = loutmiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDrivercomplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDrivercomplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of
    // parent, while parent, if non-null, still shapes its layout params.
    View root = inflater.inflate(R.layout.job_drivercomplaint, parent, false);
    if (attachToParent) {
      // Only done on request; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDrivercomplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that after a break it holds the unresolved id; e.g. if
    // only loutmiddle is missing, the four earlier lookups succeed and id ends at R.id.loutmiddle.
    missingId: {
      id = R.id.TBLDRVCMPLNT;
      TableLayout TBLDRVCMPLNT = ViewBindings.findChildViewById(rootView, id);
      if (TBLDRVCMPLNT == null) {
        break missingId;
      }

      id = R.id.btnDisplayDC;
      Button btnDisplayDC = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayDC == null) {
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

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new JobDrivercomplaintBinding((LinearLayout) rootView, TBLDRVCMPLNT, btnDisplayDC,
          edtvehno, edtvehsearch, loutmiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
