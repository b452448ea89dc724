/*
 * Ties the content_vts layout to code. inflate produces the view tree and forwards its root to
 * bind, which requires a FrameLayout with id content_frameVTS beneath the ConstraintLayout root
 * and throws if it is missing.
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

public final class ContentVtsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always non-null on an instance, because bind leaves before construction whenever the lookup
     * fails.
     */
    @NonNull
    public final FrameLayout contentFrameVTS;

    private ContentVtsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrameVTS) {
        this.rootView = rootView;
        this.contentFrameVTS = contentFrameVTS;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentVtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentVtsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false regardless of the argument, so the inflater returns the
        // layout root; attachToParent is honoured by the addView that follows.
        View root = inflater.inflate(R.layout.content_vts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentVtsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_frameVTS;
            FrameLayout contentFrameVTS = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameVTS == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, matching the type that getRoot reports.
            return new ContentVtsBinding((ConstraintLayout) rootView, contentFrameVTS);
        }
        // Fallthrough target of the labelled block. It converts the failing id to its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
