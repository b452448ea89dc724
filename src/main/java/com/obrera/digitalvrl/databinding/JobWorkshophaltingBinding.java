/*
 * Wraps the job_workshophalting layout, whose only required child is the TableLayout
 * TBLWORKSHOPHALT. inflate creates the layout and passes its root to bind, which finds that table
 * and keeps it with the root.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobWorkshophaltingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLWORKSHOPHALT;

  private JobWorkshophaltingBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLWORKSHOPHALT) {
    this.rootView = rootView;
    this.TBLWORKSHOPHALT = TBLWORKSHOPHALT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWorkshophaltingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkshophaltingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards if asked; that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.job_workshophalting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkshophaltingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    // There is only one lookup, so any exception from bind names R.id.TBLWORKSHOPHALT.
    missingId: {
      id = R.id.TBLWORKSHOPHALT;
      TableLayout TBLWORKSHOPHALT = ViewBindings.findChildViewById(rootView, id);
      if (TBLWORKSHOPHALT == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new JobWorkshophaltingBinding((LinearLayout) rootView, TBLWORKSHOPHALT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
