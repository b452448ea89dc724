/*
 * Draws a captcha bitmap with a random one-digit sum, difference or product on a gradient
 * background, and stores the result in answer. The constructor sets the size and options before
 * calling image(), because image() reads all three. Both digits are from 1 to 9. They are ordered
 * so that a subtraction never goes negative.
 */
package com.obrera.digitalvrl.CaptchaFiles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Random;

public class MathCaptcha extends Captcha{
    protected MathOptions options;

    public MathCaptcha(int Width, int Height, MathOptions options) {
        this.height = Height;
        setWidth(Width);
        this.options = options;
        usedColors = new ArrayList<>();
        image = image();
    }

    @Override
    protected Bitmap image() {
        LinearGradient backgroundGradient = new LinearGradient(
                0, 0, getWidth()/2, height/2,
                color(), color(), Shader.TileMode.MIRROR);
        Paint p = new Paint();
        p.setDither(true);
        p.setShader(backgroundGradient);
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, getWidth(), height, p);

        LinearGradient textGradient = new LinearGradient(
                0, 0, getWidth()/2, height/2,
                color(), color(), Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setShader(textGradient);
        // With integer operands, a 300 by 100 image gives 300/100*20 = 60. An image narrower than
        // it is tall gives a text size of 0.
        paint.setTextSize(getWidth()/height*20);

        Random rd = new Random(System.currentTimeMillis());
        int firstDigit = rd.nextInt(9)+1;
        int secondDigit = rd.nextInt(9)+1;
        // PLUS_MINUS picks 0 or 1 (add or subtract). PLUS_MINUS_MULTIPLY also allows 2 (multiply),
        // giving answers up to 81.
        int operation = rd.nextInt(options == MathOptions.PLUS_MINUS_MULTIPLY ? 3 : 2);

        // Swapping puts the larger digit first, so 3 and 7 becomes 7-3 = 4, never -4.
        if(firstDigit < secondDigit)
        {
            int tmp = firstDigit;
            firstDigit = secondDigit;
            secondDigit = tmp;
        }

        switch(operation)
        {
            case 0:
                answer = String.valueOf(firstDigit+secondDigit);
                break;
            case 1:
                answer = String.valueOf(firstDigit-secondDigit);
                break;
            case 2:
                answer = String.valueOf(firstDigit*secondDigit);
                break;
        }

        char[] chrsToDraw = new char[3];
        // Each digit is a single character because it lies between 1 and 9.
        chrsToDraw[0] = String.valueOf(firstDigit).toCharArray()[0];
        chrsToDraw[1] = oper(operation);
        chrsToDraw[2] = String.valueOf(secondDigit).toCharArray()[0];

        for (int i = 0; i < chrsToDraw.length; i++) {
            // x advances by 30 to 94 pixels per character from its previous value, while y is
            // picked anew between 50 and 99 pixels.
            x += 30 + Math.abs(rd.nextInt()) % 65;
            y = 50 +Math.abs(rd.nextInt()) % 50;
            canvas = new Canvas(bitmap);
            // Only the digits get a random skew in (-1, 1). It is reset after each draw so the
            // operator is always drawn upright.
            if (i != 1){
                paint.setTextSkewX((rd.nextFloat()-rd.nextFloat()));
            }
            canvas.drawText(chrsToDraw, i, 1, x, y, paint);
            paint.setTextSkewX(0);
        }

        return bitmap;
    }

    /**
     * Maps 1 to '-', 2 to '*', and every other value, including 0, to '+', matching the cases of
     * the operation switch.
     */
    public static char oper(Integer i) {
        switch(i){
            case 1:
                return '-';
            case 2:
                return '*';
        }

        return '+';
    }

    public enum MathOptions {
        PLUS_MINUS,
        PLUS_MINUS_MULTIPLY
    }
}
