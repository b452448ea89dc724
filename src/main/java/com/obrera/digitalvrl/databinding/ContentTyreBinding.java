/*
 * Holds the ConstraintLayout root of content_tyre and its FrameLayout content_frameTYRE. Callers
 * get an instance only from inflate or bind, and bind throws rather than return a binding with a
 * missing view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentTyreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Reference to the descendant with id content_frameTYRE. Because the field is final, it stays
     * fixed for the life of the binding.
     */
    @NonNull
    public final FrameLayout contentFrameTYRE;

    private ContentTyreBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrameTYRE) {
        this.rootView = rootView;
        this.contentFrameTYRE = contentFrameTYRE;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTyreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTyreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added to it, so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.content_tyre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTyreBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_frameTYRE;
            FrameLayout contentFrameTYRE = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameTYRE == null) {
                break missingId;
            }

            return new ContentTyreBinding((ConstraintLayout) rootView, contentFrameTYRE);
        }
        // Reached only via break missingId. The id is turned into its resource name so that the
        // NullPointerException names the absent view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
