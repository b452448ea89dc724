/*
 * Binds the job_vwschedulejob layout under a LinearLayout root to a TableLayout, a Button, an
 * AutoCompleteTextView, an EditText and an inner LinearLayout. inflate builds the tree and feeds
 * it to bind, which finds the five ids in order. If one is missing, bind throws with that id's
 * resource name instead of returning a partly filled binding.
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

public final class JobVwschedulejobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSCHEDJOB;

  @NonNull
  public final Button btnDisplayDC;

  /**
   * The view behind edtvehno is used as an AutoCompleteTextView, unlike the plain EditText
   * edtvehsearch.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout loutmiddle;

  private JobVwschedulejobBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSCHEDJOB,
      @NonNull Button btnDisplayDC, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull LinearLayout loutmiddle) {
    this.rootView = rootView;
    this.TBLSCHEDJOB = TBLSCHEDJOB;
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
  public static JobVwschedulejobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVwschedulejobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added by addView,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.job_vwschedulejob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVwschedulejobBinding bind(@NonNull View rootView) {
    // Example: with TBLSCHEDJOB, btnDisplayDC and edtvehno found but edtvehsearch missing, the
    // break leaves id at R.id.edtvehsearch. loutmiddle is never searched, and the message names
    // edtvehsearch.
    int id;
    missingId: {
      id = R.id.TBLSCHEDJOB;
      TableLayout TBLSCHEDJOB = ViewBindings.findChildViewById(rootView, id);
      if (TBLSCHEDJOB == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new JobVwschedulejobBinding((LinearLayout) rootView, TBLSCHEDJOB, btnDisplayDC,
          edtvehno, edtvehsearch, loutmiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
