/*
 * Wraps the edittext layout, whose root is a single EditText, in a ViewBinding. The inflate
 * overloads build the view and hand it to bind, which stores the root twice: once as the root and
 * once as the public edtdefault field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class EdittextBinding implements ViewBinding {
    @NonNull
    private final EditText rootView;

    /**
     * Holds the same EditText object that getRoot returns, so text or listeners set through either
     * reference act on one view.
     */
    @NonNull
    public final EditText edtdefault;

    private EdittextBinding(@NonNull EditText rootView, @NonNull EditText edtdefault) {
        this.rootView = rootView;
        this.edtdefault = edtdefault;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static EdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdittextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. If attachToParent is true, the
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdittextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens: the root is cast and passed as both constructor arguments, so
        // edtdefault == getRoot() always holds.
        EditText edtdefault1 = (EditText) rootView;

        return new EdittextBinding((EditText) rootView, edtdefault1);
    }
}
