/*
 * Holds typed references to the views of the tpt_loadfactor layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which can also take a view that is already
 * inflated. bind looks up all seven required children by id and builds the instance only when
 * every one is found; otherwise it throws, so a constructed binding never holds a missing view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptLoadfactorBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLTPTLFACTOR;

  @NonNull
  public final Button btnTPTLF;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final LinearLayout louttop2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  private TptLoadfactorBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout TBLTPTLFACTOR, @NonNull Button btnTPTLF,
      @NonNull LinearLayout louttop, @NonNull LinearLayout louttop1,
      @NonNull LinearLayout louttop2, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLTPTLFACTOR = TBLTPTLFACTOR;
    this.btnTPTLF = btnTPTLF;
    this.louttop = louttop;
    this.louttop1 = louttop1;
    this.louttop2 = louttop2;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptLoadfactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptLoadfactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by addView below. So parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tpt_loadfactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptLoadfactorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found.
    // For example, if louttop1 is absent, three lookups succeed, the break fires with id equal to
    // R.id.louttop1, and the last three views are never searched.
    missingId: {
      id = R.id.TBLTPTLFACTOR;
      TableLayout TBLTPTLFACTOR = ViewBindings.findChildViewById(rootView, id);
      if (TBLTPTLFACTOR == null) {
        break missingId;
      }

      id = R.id.btnTPTLF;
      Button btnTPTLF = ViewBindings.findChildViewById(rootView, id);
      if (btnTPTLF == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.louttop2;
      LinearLayout louttop2 = ViewBindings.findChildViewById(rootView, id);
      if (louttop2 == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      return new TptLoadfactorBinding((RelativeLayout) rootView, TBLTPTLFACTOR, btnTPTLF, louttop,
          louttop1, louttop2, spnrState, txtBranch);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
