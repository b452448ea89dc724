/*
 * Holds typed references to the views of the hotel_links layout, so callers can reach them without
 * looking each one up again. The inflate overloads build the layout and pass its root to bind.
 * bind finds each of the twelve child views by id in a fixed order and creates the instance only
 * when every one is found. Otherwise it throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance, and the references never
 * change after that.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class HotelLinksBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so a root
     * of another class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This and every public view field below are set once in the constructor and are never null,
     * because bind builds an instance only after all lookups succeed.
     */
    @NonNull
    public final ImageView fabapp;

    @NonNull
    public final TextView fabcoupon;

    @NonNull
    public final TextView headetrext;

    @NonNull
    public final ImageView imgbloomhot;

    @NonNull
    public final ImageView imgoyohot;

    @NonNull
    public final TextView ln0;

    @NonNull
    public final TextView msg1;

    @NonNull
    public final TextView msg2;

    @NonNull
    public final ImageView oyoapp;

    @NonNull
    public final TextView txtbloomwebsite;

    @NonNull
    public final TextView txtfabwebsite;

    @NonNull
    public final TextView txtoyowebsite;

    /**
     * Only stores references; every check has already happened in bind, its sole caller.
     */
    private HotelLinksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabapp,
            @NonNull TextView fabcoupon, @NonNull TextView headetrext, @NonNull ImageView imgbloomhot,
            @NonNull ImageView imgoyohot, @NonNull TextView ln0, @NonNull TextView msg1,
            @NonNull TextView msg2, @NonNull ImageView oyoapp, @NonNull TextView txtbloomwebsite,
            @NonNull TextView txtfabwebsite, @NonNull TextView txtoyowebsite) {
        this.rootView = rootView;
        this.fabapp = fabapp;
        this.fabcoupon = fabcoupon;
        this.headetrext = headetrext;
        this.imgbloomhot = imgbloomhot;
        this.imgoyohot = imgoyohot;
        this.ln0 = ln0;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.oyoapp = oyoapp;
        this.txtbloomwebsite = txtbloomwebsite;
        this.txtfabwebsite = txtfabwebsite;
        this.txtoyowebsite = txtoyowebsite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout parameters declared on the XML root are not applied
     * and nothing is attached.
     */
    @NonNull
    public static HotelLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment off lets the inflater build layout parameters suited to
        // parent. The attaching is done by hand next, so root stays the layout's own view, which
        // is what bind needs.
        View root = inflater.inflate(R.layout.hotel_links, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any expected id is absent, bind throws, and by then the view may already have been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static HotelLinksBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            // Each step sets id before searching, so id always names the view being sought. The
            // result is assigned to the declared widget type, so a view with the right id but an
            // unrelated class fails with ClassCastException.
            id = R.id.fabapp;
            ImageView fabapp = ViewBindings.findChildViewById(rootView, id);
            if (fabapp == null) {
                break missingId;
            }

            id = R.id.fabcoupon;
            TextView fabcoupon = ViewBindings.findChildViewById(rootView, id);
            if (fabcoupon == null) {
                break missingId;
            }

            id = R.id.headetrext;
            TextView headetrext = ViewBindings.findChildViewById(rootView, id);
            if (headetrext == null) {
                break missingId;
            }

            id = R.id.imgbloomhot;
            ImageView imgbloomhot = ViewBindings.findChildViewById(rootView, id);
            if (imgbloomhot == null) {
                break missingId;
            }

            id = R.id.imgoyohot;
            ImageView imgoyohot = ViewBindings.findChildViewById(rootView, id);
            if (imgoyohot == null) {
                break missingId;
            }

            id = R.id.ln0;
            TextView ln0 = ViewBindings.findChildViewById(rootView, id);
            if (ln0 == null) {
                break missingId;
            }

            id = R.id.msg1;
            TextView msg1 = ViewBindings.findChildViewById(rootView, id);
            if (msg1 == null) {
                break missingId;
            }

            id = R.id.msg2;
            TextView msg2 = ViewBindings.findChildViewById(rootView, id);
            if (msg2 == null) {
                break missingId;
            }

            id = R.id.oyoapp;
            ImageView oyoapp = ViewBindings.findChildViewById(rootView, id);
            if (oyoapp == null) {
                break missingId;
            }

            id = R.id.txtbloomwebsite;
            TextView txtbloomwebsite = ViewBindings.findChildViewById(rootView, id);
            if (txtbloomwebsite == null) {
                break missingId;
            }

            id = R.id.txtfabwebsite;
            TextView txtfabwebsite = ViewBindings.findChildViewById(rootView, id);
            if (txtfabwebsite == null) {
                break missingId;
            }

            id = R.id.txtoyowebsite;
            TextView txtoyowebsite = ViewBindings.findChildViewById(rootView, id);
            if (txtoyowebsite == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view.
            return new HotelLinksBinding((RelativeLayout) rootView, fabapp, fabcoupon, headetrext,
                    imgbloomhot, imgoyohot, ln0, msg1, msg2, oyoapp, txtbloomwebsite, txtfabwebsite,
                    txtoyowebsite);
        }
        // Example: if fabapp and fabcoupon are found but headetrext is not, the block exits with
        // id equal to R.id.headetrext. getResourceName turns that number into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this exception get the missing entry's name in its message, not the
        // raw numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
