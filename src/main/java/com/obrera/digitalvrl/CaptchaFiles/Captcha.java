package com.obrera.digitalvrl.CaptchaFiles;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;
import java.util.Random;

/**
 * A picture that asks a question (drawn by the subclass in image()) and the answer it expects.
 */
public abstract class Captcha {
    protected Bitmap image;
    protected String answer = "";
    protected int width;
    protected int height;
    protected int x = 0;
    protected int y = 0;
    protected List<Integer> usedColors;
    private final Random random = new Random();

    protected abstract Bitmap image();

    /** A random colour that this captcha has not used yet. */
    protected int color() {
        int color;
        // Redraws until the colour is not yet in usedColors, which must be set before the first
        // call. Each pick is recorded, so no two calls on one captcha return the same colour.
        do {
            color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        } while (usedColors.contains(color));
        usedColors.add(color);
        return color;
    }

    public boolean checkAnswer(String ans) {
        // The match is exact and case-sensitive. A null ans throws instead of returning false.
        return ans.equals(answer);
    }

    public Bitmap getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
