/*
 * Wraps the drawer_mech_acctivity layout, whose root view is itself a ListView, so callers get a
 * typed handle instead of a plain View. Both inflate overloads end in bind, which checks for null
 * and casts the root. getRoot then returns that same ListView.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class DrawerMechAcctivityBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    private DrawerMechAcctivityBinding(@NonNull ListView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMechAcctivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerMechAcctivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means parent supplies only layout parameters. Attaching is done
        // separately below, so parent must be non-null whenever attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.drawer_mech_acctivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerMechAcctivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a ListView.
        return new DrawerMechAcctivityBinding((ListView) rootView);
    }
}
