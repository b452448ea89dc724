/*
 * Binds the screen_gridcell layout, a RelativeLayout holding a button and a text view. inflate
 * builds the tree, and bind finds both children by ID before constructing the object, throwing if
 * either is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ScreenGridcellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named from the layout ID calendar_day_gridcell with underscores turned into camel case;
   * numEventsPerDay follows the same rule from num_events_per_day.
   */
  @NonNull
  public final Button calendarDayGridcell;

  @NonNull
  public final TextView numEventsPerDay;

  private ScreenGridcellBinding(@NonNull RelativeLayout rootView,
      @NonNull Button calendarDayGridcell, @NonNull TextView numEventsPerDay) {
    this.rootView = rootView;
    this.calendarDayGridcell = calendarDayGridcell;
    this.numEventsPerDay = numEventsPerDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGridcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGridcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens explicitly below, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_gridcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGridcellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so when both children are absent the exception names
      // calendar_day_gridcell.
      id = R.id.calendar_day_gridcell;
      Button calendarDayGridcell = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayGridcell == null) {
        break missingId;
      }

      id = R.id.num_events_per_day;
      TextView numEventsPerDay = ViewBindings.findChildViewById(rootView, id);
      if (numEventsPerDay == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ScreenGridcellBinding((RelativeLayout) rootView, calendarDayGridcell,
          numEventsPerDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
