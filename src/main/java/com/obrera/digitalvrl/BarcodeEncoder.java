package com.obrera.digitalvrl;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws barcodes (through zxing) as bitmaps to show on screen.
 */
public class BarcodeEncoder {

    /** A Code 128 barcode of the text, w x h pixels, black bars on white; null if it can't be encoded. */
    public static Bitmap genBarcode128(String text, int w, int h) {
        BitMatrix matrix;
        try {
            // The bitmap takes the matrix size, which zxing may make wider than w when the text
            // needs more modules.
            matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, w, h);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
