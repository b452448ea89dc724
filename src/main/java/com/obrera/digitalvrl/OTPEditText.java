package com.obrera.digitalvrl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for a one-time password of up to six digits, with a line under each digit place.
 */
public class OTPEditText extends AppCompatEditText {
    public static final int OTP_LENGTH = 6;
    private final Paint linePaint = new Paint();

    public OTPEditText(Context context) {
        super(context);
        init();
    }

    public OTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OTPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Digits beyond six are refused at input.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        // Wide letter spacing spreads the digits toward their six underlines.
        setLetterSpacing(0.6f);
        linePaint.setStrokeWidth(3);
        // The line colour is taken once here; later changes of the text colour don't reach it.
        linePaint.setColor(getCurrentTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        // Six equal slots across the padded width. For example, 600 px with no padding gives 100
        // px slots, each line running from 6 px to 94 px of its slot.
        float slot = (getWidth() - left - getPaddingRight()) / OTP_LENGTH;
        float y = getHeight() - getPaddingBottom();
        for (int i = 0; i < OTP_LENGTH; i++) {
            canvas.drawLine(left + i * slot + 6, y, left + (i + 1) * slot - 6, y, linePaint);
        }
    }
}
