package com.melvaren.bluetoothprinter;

/**
 * Turns ARGB pixels into one byte per pixel for the raster packer: 1 for a dot to print (dark),
 * 0 for paper (light). Transparent pixels count as paper.
 */
public class GrayscaleConverter {

    /**
     * out must hold at least width * height bytes; uses BitmapProcessor's luminance and mid grey,
     * so it dots what pack dots by default.
     */
    public static void toGrayBytes(int[] pixels, int width, int height, byte[] out) {
        int count = width * height;
        for (int i = 0; i < count; i++) {
            out[i] = (byte) (BitmapProcessor.luminance(pixels[i]) < BitmapProcessor.MID_GRAY ? 1 : 0);
        }
    }
}
