/*
 * Binds the content_vrlchat layout, whose LinearLayout root contains a FrameLayout, an
 * AutoCompleteTextView, a nested LinearLayout and a ScrollView. inflate builds the tree and calls
 * bind, which looks up the four views in declaration order and stops at the first absent one. Only
 * when all four are found does bind call the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentVrlchatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrameVRLChat;

    @NonNull
    public final AutoCompleteTextView edtsearch;

    @NonNull
    public final LinearLayout loutvrlchat;

    @NonNull
    public final ScrollView scrollvw;

    private ContentVrlchatBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrameVRLChat, @NonNull AutoCompleteTextView edtsearch,
            @NonNull LinearLayout loutvrlchat, @NonNull ScrollView scrollvw) {
        this.rootView = rootView;
        this.contentFrameVRLChat = contentFrameVRLChat;
        this.edtsearch = edtsearch;
        this.loutvrlchat = loutvrlchat;
        this.scrollvw = scrollvw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentVrlchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentVrlchatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_vrlchat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentVrlchatBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The lookups run in the same order as the constructor parameters. id is overwritten
            // before each one, which lets the error path report the exact view that failed.
            id = R.id.content_frameVRLChat;
            FrameLayout contentFrameVRLChat = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameVRLChat == null) {
                break missingId;
            }

            // If edtsearch is missing, id is already R.id.edtsearch when the break fires. The
            // message then ends with that name, and loutvrlchat and scrollvw are never looked up.
            id = R.id.edtsearch;
            AutoCompleteTextView edtsearch = ViewBindings.findChildViewById(rootView, id);
            if (edtsearch == null) {
                break missingId;
            }

            id = R.id.loutvrlchat;
            LinearLayout loutvrlchat = ViewBindings.findChildViewById(rootView, id);
            if (loutvrlchat == null) {
                break missingId;
            }

            id = R.id.scrollvw;
            ScrollView scrollvw = ViewBindings.findChildViewById(rootView, id);
            if (scrollvw == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout top element; a different root type throws
            // ClassCastException even when all four children were found.
            return new ContentVrlchatBinding((LinearLayout) rootView, contentFrameVRLChat,
                    edtsearch, loutvrlchat, scrollvw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
