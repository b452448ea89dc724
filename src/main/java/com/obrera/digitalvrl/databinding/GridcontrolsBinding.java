/*
 * Binds the gridcontrols layout, whose root is a LinearLayout, to two required TextViews. inflate
 * creates the tree, bind finds GrdHeader and GrdText, and the constructor stores them together
 * with the root.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class GridcontrolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView GrdHeader;

    @NonNull
    public final TextView GrdText;

    @NonNull
    public final LinearLayout llgrid;

    private GridcontrolsBinding(@NonNull LinearLayout rootView, @NonNull TextView GrdHeader,
            @NonNull TextView GrdText, @NonNull LinearLayout llgrid) {
        this.rootView = rootView;
        this.GrdHeader = GrdHeader;
        this.GrdText = GrdText;
        this.llgrid = llgrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridcontrolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridcontrolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params at inflation. The addView call below does any
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.gridcontrols, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridcontrolsBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the error path can name whichever lookup failed.
        int id;
        missingId: {
            id = R.id.GrdHeader;
            TextView GrdHeader = ViewBindings.findChildViewById(rootView, id);
            if (GrdHeader == null) {
                break missingId;
            }

            id = R.id.GrdText;
            TextView GrdText = ViewBindings.findChildViewById(rootView, id);
            if (GrdText == null) {
                break missingId;
            }

            // llgrid is the root view itself rather than a child, so it is taken by cast instead
            // of by lookup and is the same object getRoot returns.
            LinearLayout llgrid = (LinearLayout) rootView;

            return new GridcontrolsBinding((LinearLayout) rootView, GrdHeader, GrdText, llgrid);
        }
        // Reached only after a failed lookup. id then holds GrdHeader or GrdText, whichever was
        // missing first, and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
