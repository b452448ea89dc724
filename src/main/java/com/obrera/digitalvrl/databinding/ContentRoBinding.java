/*
 * Wraps the content_ro layout. Either inflate overload builds it from R.layout.content_ro and
 * calls bind, and bind succeeds only when a FrameLayout with id content_frameRO sits under the
 * root, so contentFrameRO is never null on an instance.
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

public final class ContentRoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrameRO;

    private ContentRoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrameRO) {
        this.rootView = rootView;
        this.contentFrameRO = contentFrameRO;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached tree: with no parent, the root gets no layout params from a
     * container and is not added anywhere.
     */
    @NonNull
    public static ContentRoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_ro, parent, false);
        if (attachToParent) {
            // Adding after inflation, rather than through the inflater, means the returned root is
            // the same view whether or not it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_frameRO;
            FrameLayout contentFrameRO = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameRO == null) {
                break missingId;
            }

            return new ContentRoBinding((ConstraintLayout) rootView, contentFrameRO);
        }
        // Reached only through the break. getResourceName turns the int id into a readable
        // package:type/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
