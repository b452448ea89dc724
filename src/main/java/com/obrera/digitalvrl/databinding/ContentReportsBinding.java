/*
 * Holds typed references into the content_reports layout. inflate builds the view tree and hands
 * its root to bind, which looks up the one FrameLayout it needs and then either returns a ready
 * binding or throws.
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

public final class ContentReportsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrameReports;

    private ContentReportsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrameReports) {
        this.rootView = rootView;
        this.contentFrameReports = contentFrameReports;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToRoot is always false, so the
        // inflater returns the layout's own root, and any attaching is left to the addView below.
        View root = inflater.inflate(R.layout.content_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentReportsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_frameReports;
            // findChildViewById searches below rootView, so an id placed on the root element
            // itself would not count as found.
            FrameLayout contentFrameReports = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameReports == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException instead of the missing-view error.
            return new ContentReportsBinding((ConstraintLayout) rootView, contentFrameReports);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
