/*
 * Gives typed access to the content_scan_qrcode layout, whose root is a RelativeLayout holding a
 * ZXingScannerView. inflate builds the tree and defers to bind, which requires that scanner view
 * to be present and otherwise throws.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ContentScanQrcodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by the id mScannerView beneath the root. The field shares the id's name and is
     * non-null on every instance that bind returns.
     */
    @NonNull
    public final ZXingScannerView mScannerView;

    private ContentScanQrcodeBinding(@NonNull RelativeLayout rootView,
            @NonNull ZXingScannerView mScannerView) {
        this.rootView = rootView;
        this.mScannerView = mScannerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses only the parent's layout params here, since attachToRoot is false; the
        // optional attach happens next.
        View root = inflater.inflate(R.layout.content_scan_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentScanQrcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.mScannerView;
            ZXingScannerView mScannerView = ViewBindings.findChildViewById(rootView, id);
            if (mScannerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; a layout with another
            // root element fails here with ClassCastException.
            return new ContentScanQrcodeBinding((RelativeLayout) rootView, mScannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
