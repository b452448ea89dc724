/*
 * Binds the fragment_reports_activity layout to a holder with its RelativeLayout root and one
 * TextView, sectionLabel. Both inflate overloads feed bind, which resolves the single child by the
 * id section_label. bind then constructs the holder, or throws naming that id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentReportsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private FragmentReportsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps one code path for
    // both cases. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reports_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsActivityBinding bind(@NonNull View rootView) {
    // A layout lacking section_label yields a message ending in a name such as
    // com.obrera.digitalvrl:id/section_label.
    TextView sectionLabel = ViewBindings.findChildViewById(rootView, R.id.section_label);
    if (sectionLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.section_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentReportsActivityBinding((RelativeLayout) rootView, sectionLabel);
  }
}
