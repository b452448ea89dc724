/*
 * Binds the exe_billdetails layout, whose ScrollView root holds an EditText, a Button, an
 * ImageView and nine TextViews. Both inflate methods end in bind, and bind also accepts a view
 * inflated elsewhere. It finds all twelve children before building the object, so an instance
 * never carries a null field. If any child is missing, it throws a NullPointerException naming the
 * first absent id in lookup order.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeBilldetailsBinding implements ViewBinding {
  /**
   * Exposed via getRoot, typed as ScrollView so callers get ScrollView methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText BillNo;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final ImageView edtblsubdt;

  @NonNull
  public final TextView tvblamt;

  @NonNull
  public final TextView tvblat;

  @NonNull
  public final TextView tvbldt;

  @NonNull
  public final TextView tvblno;

  @NonNull
  public final TextView tvblsbdt;

  @NonNull
  public final TextView tvlfrom;

  @NonNull
  public final TextView tvlto;

  @NonNull
  public final TextView tvparty;

  @NonNull
  public final TextView tvtlr;

  /**
   * Private; bind is the only caller, after confirming each of the twelve children.
   */
  private ExeBilldetailsBinding(@NonNull ScrollView rootView, @NonNull EditText BillNo,
      @NonNull Button btnDisplay, @NonNull ImageView edtblsubdt, @NonNull TextView tvblamt,
      @NonNull TextView tvblat, @NonNull TextView tvbldt, @NonNull TextView tvblno,
      @NonNull TextView tvblsbdt, @NonNull TextView tvlfrom, @NonNull TextView tvlto,
      @NonNull TextView tvparty, @NonNull TextView tvtlr) {
    this.rootView = rootView;
    this.BillNo = BillNo;
    this.btnDisplay = btnDisplay;
    this.edtblsubdt = edtblsubdt;
    this.tvblamt = tvblamt;
    this.tvblat = tvblat;
    this.tvbldt = tvbldt;
    this.tvblno = tvblno;
    this.tvblsbdt = tvblsbdt;
    this.tvlfrom = tvlfrom;
    this.tvlto = tvlto;
    this.tvparty = tvparty;
    this.tvtlr = tvtlr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeBilldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeBilldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the ScrollView root itself comes back; parent, when present, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.exe_billdetails, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is detected only after attaching, so the root may already be in parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static ExeBilldetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: with BillNo, btnDisplay and edtblsubdt present but tvblamt absent, id is
    // R.id.tvblamt at the break and the other eight lookups are skipped.
    missingId: {
      id = R.id.BillNo;
      EditText BillNo = ViewBindings.findChildViewById(rootView, id);
      if (BillNo == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtblsubdt;
      ImageView edtblsubdt = ViewBindings.findChildViewById(rootView, id);
      if (edtblsubdt == null) {
        break missingId;
      }

      id = R.id.tvblamt;
      TextView tvblamt = ViewBindings.findChildViewById(rootView, id);
      if (tvblamt == null) {
        break missingId;
      }

      id = R.id.tvblat;
      TextView tvblat = ViewBindings.findChildViewById(rootView, id);
      if (tvblat == null) {
        break missingId;
      }

      id = R.id.tvbldt;
      TextView tvbldt = ViewBindings.findChildViewById(rootView, id);
      if (tvbldt == null) {
        break missingId;
      }

      id = R.id.tvblno;
      TextView tvblno = ViewBindings.findChildViewById(rootView, id);
      if (tvblno == null) {
        break missingId;
      }

      id = R.id.tvblsbdt;
      TextView tvblsbdt = ViewBindings.findChildViewById(rootView, id);
      if (tvblsbdt == null) {
        break missingId;
      }

      id = R.id.tvlfrom;
      TextView tvlfrom = ViewBindings.findChildViewById(rootView, id);
      if (tvlfrom == null) {
        break missingId;
      }

      id = R.id.tvlto;
      TextView tvlto = ViewBindings.findChildViewById(rootView, id);
      if (tvlto == null) {
        break missingId;
      }

      id = R.id.tvparty;
      TextView tvparty = ViewBindings.findChildViewById(rootView, id);
      if (tvparty == null) {
        break missingId;
      }

      id = R.id.tvtlr;
      TextView tvtlr = ViewBindings.findChildViewById(rootView, id);
      if (tvtlr == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another ViewGroup type that has all twelve
      // children fails here with ClassCastException.
      return new ExeBilldetailsBinding((ScrollView) rootView, BillNo, btnDisplay, edtblsubdt,
          tvblamt, tvblat, tvbldt, tvblno, tvblsbdt, tvlfrom, tvlto, tvparty, tvtlr);
    }
    // Resource name of the id that broke out, used as the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
