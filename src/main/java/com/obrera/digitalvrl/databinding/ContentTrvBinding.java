/*
 * Connects the content_trv layout to code by holding its ConstraintLayout root and the FrameLayout
 * content_frameTRV. inflate creates the tree and bind locates the frame; the private constructor
 * is reachable only through bind.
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

public final class ContentTrvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrameTRV;

    private ContentTrvBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrameTRV) {
        this.rootView = rootView;
        this.contentFrameTRV = contentFrameTRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTrvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the inflated root. When attachToParent is
     * true, the root is added to parent afterwards and is still the value returned.
     */
    @NonNull
    public static ContentTrvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_trv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTrvBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_frameTRV;
            // A null result means the layout has no such descendant, and control jumps to the
            // error path with id still holding R.id.content_frameTRV.
            FrameLayout contentFrameTRV = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameTRV == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless content_trv's top element is a
            // ConstraintLayout.
            return new ContentTrvBinding((ConstraintLayout) rootView, contentFrameTRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
