/*
 * Header bar view that stays empty until initHeader is called. That call inflates R.layout.header
 * into it, looks up the logo and label, and sets the label's text size, so logo and label are null
 * before it.
 */
package com.obrera.digitalvrl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Header extends RelativeLayout {

    public static final String TAG = "Header";

    protected ImageView logo;
    private TextView label;

    public Header(Context context) {
        super(context);

    }

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public Header(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void initHeader() {
        inflateHeader();
    }

    private void inflateHeader() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of the header.
        inflater.inflate(R.layout.header, this);

        logo = (ImageView) findViewById(R.id.logo);
        label = (TextView) findViewById(R.id.label);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the value without
        // scaling it again.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.Text_HeaderFont));
    }

}
