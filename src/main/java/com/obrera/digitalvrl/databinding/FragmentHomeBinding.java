/*
 * Binds the fragment_home layout to typed fields for its root LinearLayout, a Button, two EditText
 * fields, an AutoCompleteTextView, a TextView and an osmdroid MapView. The inflate overloads
 * produce the view tree and pass it to bind, which looks up the six children in order. bind builds
 * the holder only when all six are present. The holder adds no behaviour: callers read the public
 * final fields directly, and getRoot exposes the LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView textView13;

  /**
   * The lookup result is cast to MapView on assignment, so the vehiclemap element must be an
   * osmdroid MapView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MapView vehiclemap;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnShow,
      @NonNull EditText edtDate, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull TextView textView13, @NonNull MapView vehiclemap) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.edtDate = edtDate;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.textView13 = textView13;
    this.vehiclemap = vehiclemap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only informing layout parameters. addView
    // attaches it when requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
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

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // vehiclemap is checked last, so its absence is reported only when the five earlier views
      // were all found.
      id = R.id.vehiclemap;
      MapView vehiclemap = ViewBindings.findChildViewById(rootView, id);
      if (vehiclemap == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, btnShow, edtDate, edtvehno,
          edtvehsearch, textView13, vehiclemap);
    }
    // The break leaves id on the failing resource. For example, a layout lacking edtvehsearch
    // yields a message ending in a name such as com.obrera.digitalvrl:id/edtvehsearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
