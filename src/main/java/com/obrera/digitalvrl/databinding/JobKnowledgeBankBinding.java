/*
 * Binds the job_knowledge_bank layout's table, button, scroll view and spinner to typed fields.
 * inflate builds the layout and delegates to bind, which checks the four ids in order and
 * constructs the object only when all resolve; a missing one ends in an exception naming it.
 * getRoot returns the LinearLayout the views were found under.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobKnowledgeBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLKNOWLEDGEBANK;

  @NonNull
  public final Button btnNShowDTLS;

  @NonNull
  public final ScrollView scrllData;

  @NonNull
  public final Spinner spnrAssemblies;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private JobKnowledgeBankBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLKNOWLEDGEBANK, @NonNull Button btnNShowDTLS,
      @NonNull ScrollView scrllData, @NonNull Spinner spnrAssemblies) {
    this.rootView = rootView;
    this.TBLKNOWLEDGEBANK = TBLKNOWLEDGEBANK;
    this.btnNShowDTLS = btnNShowDTLS;
    this.scrllData = scrllData;
    this.spnrAssemblies = spnrAssemblies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobKnowledgeBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobKnowledgeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but never attached by the inflater. addView
    // attaches it only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.job_knowledge_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobKnowledgeBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is TBL_KNOWLEDGE_BANK while the field is TBLKNOWLEDGEBANK, so the layout
      // must declare the underscored id.
      id = R.id.TBL_KNOWLEDGE_BANK;
      TableLayout TBLKNOWLEDGEBANK = ViewBindings.findChildViewById(rootView, id);
      if (TBLKNOWLEDGEBANK == null) {
        break missingId;
      }

      id = R.id.btnNShowDTLS;
      Button btnNShowDTLS = ViewBindings.findChildViewById(rootView, id);
      if (btnNShowDTLS == null) {
        break missingId;
      }

      id = R.id.scrllData;
      ScrollView scrllData = ViewBindings.findChildViewById(rootView, id);
      if (scrllData == null) {
        break missingId;
      }

      id = R.id.spnrAssemblies;
      Spinner spnrAssemblies = ViewBindings.findChildViewById(rootView, id);
      if (spnrAssemblies == null) {
        break missingId;
      }

      return new JobKnowledgeBankBinding((LinearLayout) rootView, TBLKNOWLEDGEBANK, btnNShowDTLS,
          scrllData, spnrAssemblies);
    }
    // Only reached after a break. id then holds the first lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
