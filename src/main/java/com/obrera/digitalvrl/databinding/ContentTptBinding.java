/*
 * Binds the content_tpt layout. The inflate overloads inflate R.layout.content_tpt and pass the
 * root to bind, which fetches the FrameLayout content_frameTPT and builds the binding, or throws
 * when that view is absent.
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

public final class ContentTptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null by construction, since the private constructor is reached only after bind has found
     * this view.
     */
    @NonNull
    public final FrameLayout contentFrameTPT;

    private ContentTptBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrameTPT) {
        this.rootView = rootView;
        this.contentFrameTPT = contentFrameTPT;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTptBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is detached and its root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_tpt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTptBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_frameTPT;
            // Only the children of rootView and their descendants are searched, so the root view's
            // own id is never matched.
            FrameLayout contentFrameTPT = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameTPT == null) {
                break missingId;
            }

            return new ContentTptBinding((ConstraintLayout) rootView, contentFrameTPT);
        }
        // For a missing content_frameTPT, the message reads "Missing required view with ID:"
        // followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
