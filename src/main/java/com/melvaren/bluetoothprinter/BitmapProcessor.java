package com.melvaren.bluetoothprinter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Image work for the printer: loading, scaling and aligning to the print width, dithering,
 * binarizing, text rendering, and packing into raster bytes.
 *
 * Raster bytes are the data of ESC/POS "GS v 0" rows as CieBluetoothPrinter sends them: width / 8
 * bytes a row (pixels beyond the last full byte are dropped), rows top to bottom, the leftmost
 * pixel in the high bit, a set bit printing a dot.
 */
public class BitmapProcessor {

    /**
     * Below this luminance a pixel counts as dark; e.g. 127 is dark and 128 is paper.
     */
    static final int MID_GRAY = 128;

    /**
     * Print width in pixels used by scaleImage and renderTextBitmap; changed only through
     * setMaxImgPrintWidth.
     */
    private static int maxImgPrintWidth = 384;

    public static void setMaxImgPrintWidth(int width) {
        maxImgPrintWidth = width;
    }

    /** Luminance 0 (black) to 255 (white) of an ARGB pixel laid on white paper. */
    static int luminance(int argb) {
        // Weights in thousandths that add to 1000; e.g. pure red gives 299 * 255 / 1000 = 76.
        int lum = (299 * Color.red(argb) + 587 * Color.green(argb) + 114 * Color.blue(argb)) / 1000;
        int alpha = Color.alpha(argb);
        // Blend onto white: alpha 0 gives 255 whatever the colour; black at alpha 128 gives 255 *
        // 127 / 255 = 127.
        return (lum * alpha + 255 * (255 - alpha)) / 255;
    }

    public static Bitmap LoadImage(String path) {
        // Null when the file can't be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static byte[] BinarizeBWImage(Bitmap bitmap) {
        return BinarizeBWImage(bitmap, true, 0);
    }

    /**
     * Pixels darker than mid grey + deviationForThresh print a dot; with targetValueIsBlack false
     * the lighter pixels print instead (a negative).
     */
    public static byte[] BinarizeBWImage(Bitmap bitmap, boolean targetValueIsBlack, int deviationForThresh) {
        // E.g. deviation 20 gives threshold 148, so a grey of 140 prints a dot.
        return pack(bitmap, targetValueIsBlack, MID_GRAY + deviationForThresh);
    }

    /**
     * A black and white copy: the threshold is mid grey, or with useMeanThreshold the image's mean
     * luminance, moved by deviationForThresh; targetValueIsBlack false gives the negative.
     */
    public static Bitmap BinarizeImage(Bitmap bitmap, boolean targetValueIsBlack, boolean useMeanThreshold, int deviationForThresh) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int threshold = MID_GRAY;
        // An empty bitmap skips the mean, which would divide by zero.
        if (useMeanThreshold && pixels.length > 0) {
            // long because 255 times the pixel count can pass the int range on large images.
            long sum = 0;
            for (int pixel : pixels) {
                sum += luminance(pixel);
            }
            threshold = (int) (sum / pixels.length);
        }
        threshold += deviationForThresh;
        for (int i = 0; i < pixels.length; i++) {
            boolean dark = luminance(pixels[i]) < threshold;
            pixels[i] = dark == targetValueIsBlack ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static byte[] bitmapToRasterBytes(Bitmap bitmap) {
        return pack(bitmap, true, MID_GRAY);
    }

    /** A dithered bitmap is already black and white, so its dots are its dark pixels. */
    public static byte[] ditheredToRasterBytes(Bitmap bitmap) {
        return pack(bitmap, true, MID_GRAY);
    }

    private static byte[] pack(Bitmap bitmap, boolean targetValueIsBlack, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounds down: width 390 gives 48 bytes a row and the last 6 pixels are dropped.
        int widthBytes = width / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] raster = new byte[widthBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < widthBytes * 8; x++) {
                // Rows are read with the full width as stride, although only the first widthBytes
                // * 8 columns are packed.
                boolean dark = luminance(pixels[y * width + x]) < threshold;
                if (dark == targetValueIsBlack) {
                    // Bit 7 is x % 8 == 0; e.g. x = 10 sets 0x20 in byte 1 of its row.
                    raster[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return raster;
    }

    /**
     * The image on a white strip of the given width: left (0), centred (1) or right (2). A wider
     * image is scaled down to the width; with scaleToFit a narrower one is scaled up to it.
     */
    public static Bitmap alignBitmap(Bitmap bitmap, int width, int alignment, boolean scaleToFit) {
        if (bitmap == null) {
            return null;
        }
        Bitmap source = bitmap;
        if (bitmap.getWidth() > width || (scaleToFit && bitmap.getWidth() < width)) {
            // Keeps the aspect ratio, at least one row; e.g. 800 x 600 into 384 gives 384 x 288.
            int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
            source = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int x = 0;
        if (alignment == 1) {
            // Rounds down; e.g. 300 wide in 384 starts at x = 42. Any other alignment value than 1
            // or 2 is left.
            x = (width - source.getWidth()) / 2;
        } else if (alignment == 2) {
            x = width - source.getWidth();
        }
        Bitmap aligned = Bitmap.createBitmap(width, source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(aligned);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, x, 0, null);
        return aligned;
    }

    /** As alignBitmap; with padHeight the strip is lengthened with white to a multiple of 8 rows. */
    public static Bitmap alignBitmapForSave(Bitmap bitmap, int width, int alignment, boolean padHeight, boolean scaleToFit) {
        Bitmap aligned = alignBitmap(bitmap, width, alignment, scaleToFit);
        if (aligned == null || !padHeight || aligned.getHeight() % 8 == 0) {
            return aligned;
        }
        // Rounds rows up to the next multiple of 8; e.g. 293 becomes 296.
        Bitmap padded = Bitmap.createBitmap(width, (aligned.getHeight() + 7) / 8 * 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(padded);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(aligned, 0, 0, null);
        return padded;
    }

    /** Floyd-Steinberg dithering to black and white, so grey shades print as dot density. */
    public static Bitmap ditherBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Separate int luminances so the spread error can push values outside 0..255 without
        // clamping.
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = luminance(pixels[i]);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // Error goes 7/16 right, 3/16 below-left, 5/16 below, 1/16 below-right; e.g. grey
                // 100 goes black and gives 43, 18, 31, 6, with integer division dropping the rest.
                int value = gray[i] < MID_GRAY ? 0 : 255;
                int error = gray[i] - value;
                pixels[i] = value == 0 ? Color.BLACK : Color.WHITE;
                if (x + 1 < width) {
                    gray[i + 1] += error * 7 / 16;
                }
                if (y + 1 < height) {
                    if (x > 0) {
                        gray[i + width - 1] += error * 3 / 16;
                    }
                    gray[i + width] += error * 5 / 16;
                    if (x + 1 < width) {
                        gray[i + width + 1] += error / 16;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** An image wider than the print width, scaled down to it; a narrower one as it is. */
    public static Bitmap scaleImage(Bitmap bitmap) {
        // Returns the same object, not a copy, when no scaling is needed.
        if (bitmap.getWidth() <= maxImgPrintWidth) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * maxImgPrintWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, maxImgPrintWidth, height, true);
    }

    /** The text laid out (wrapped, with its line breaks) across the print width, black on white. */
    public static Bitmap renderTextBitmap(Context context, String text, Layout.Alignment alignment, TextPaint textPaint) {
        // Line spacing 1.0 with no extra and no font padding; the bitmap has at least one row even
        // for empty text.
        StaticLayout layout = new StaticLayout(text, textPaint, maxImgPrintWidth, alignment, 1.0f, 0.0f, false);
        Bitmap bitmap = Bitmap.createBitmap(maxImgPrintWidth, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }
}
