/*
 * Wraps the drawer_reports_activity layout, whose root is a ListView, in a ViewBinding. inflate
 * builds the view tree, optionally adds it to a parent, and passes it to bind. bind casts the root
 * and stores it for getRoot.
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

public final class DrawerReportsActivityBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    private DrawerReportsActivityBinding(@NonNull ListView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so the parent's layout parameters apply
        // without it being added. When attachToParent is true, the explicit addView below does the
        // attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer_reports_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerReportsActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child views to look up, so the only failures are a null argument or a root
        // that is not a ListView, which throws ClassCastException.
        return new DrawerReportsActivityBinding((ListView) rootView);
    }
}
