package com.melvaren.bluetoothprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapProcessorTest {

    private static Bitmap bitmap(int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void rasterBytesPackDarkPixelsEightToAByteLeftmostHigh() {
        Bitmap b = bitmap(16, 2, Color.WHITE);
        b.setPixel(0, 0, Color.BLACK);
        b.setPixel(9, 0, Color.BLACK);
        b.setPixel(7, 1, Color.BLACK);
        b.setPixel(15, 1, Color.rgb(100, 100, 100));
        b.setPixel(3, 1, Color.rgb(200, 200, 200));
        b.setPixel(5, 1, Color.argb(64, 0, 0, 0)); // faint on the paper's white
        // 16 pixels give 2 bytes per row. Row 0: pixel 0 gives 0x80 and pixel 9 gives 0x40. Row 1:
        // pixels 7 and 15 give 0x01 each; grey 200 and the faint pixel print nothing.
        byte[] expected = {(byte) 0x80, 0x40, 0x01, 0x01};
        assertArrayEquals(expected, BitmapProcessor.bitmapToRasterBytes(b));
        assertArrayEquals(expected, BitmapProcessor.BinarizeBWImage(b));
        // a negative prints the light pixels
        assertArrayEquals(new byte[]{0x7F, (byte) 0xBF, (byte) 0xFE, (byte) 0xFE},
                BitmapProcessor.BinarizeBWImage(b, false, 0));
        // a raised threshold prints the light grey and the faint pixel too
        assertArrayEquals(new byte[]{(byte) 0x80, 0x40, 0x15, 0x01},
                BitmapProcessor.BinarizeBWImage(b, true, 100));
    }

    @Test
    public void alignBitmapPlacesTheImageOnThePrintWidth() {
        Bitmap black8 = bitmap(8, 1, Color.BLACK);
        // Eight black pixels on 32 dots: left fills byte 0; centre starts at dot 12, splitting
        // 0x0F and 0xF0 across bytes 1 and 2; right fills byte 3.
        assertArrayEquals(new byte[]{(byte) 0xFF, 0, 0, 0},
                BitmapProcessor.bitmapToRasterBytes(BitmapProcessor.alignBitmap(black8, 32, 0, false)));
        assertArrayEquals(new byte[]{0, 0x0F, (byte) 0xF0, 0},
                BitmapProcessor.bitmapToRasterBytes(BitmapProcessor.alignBitmap(black8, 32, 1, false)));
        assertArrayEquals(new byte[]{0, 0, 0, (byte) 0xFF},
                BitmapProcessor.bitmapToRasterBytes(BitmapProcessor.alignBitmap(black8, 32, 2, false)));
        // wider than the paper: scaled down to it, keeping the aspect ratio
        Bitmap wide = BitmapProcessor.alignBitmap(bitmap(64, 4, Color.BLACK), 32, 1, false);
        assertEquals(32, wide.getWidth());
        assertEquals(2, wide.getHeight());
        // With these arguments the 8x1 input is saved 8 rows high.
        Bitmap saved = BitmapProcessor.alignBitmapForSave(black8, 32, 0, true, false);
        assertEquals(8, saved.getHeight());
    }

    @Test
    public void greyIsDitheredToAboutHalfTheDots() {
        // Mid grey over 32x32 = 1024 pixels should give about 512 black dots; anything from 401 to
        // 623 passes.
        Bitmap dithered = BitmapProcessor.ditherBitmap(bitmap(32, 32, Color.rgb(128, 128, 128)));
        int[] pixels = new int[32 * 32];
        dithered.getPixels(pixels, 0, 32, 0, 0, 32, 32);
        byte[] dots = new byte[pixels.length];
        // toGrayBytes gives 1 per dot to print, so the sum of dots must equal the number of black
        // pixels.
        GrayscaleConverter.toGrayBytes(pixels, 32, 32, dots);
        int black = 0;
        int printed = 0;
        for (int i = 0; i < pixels.length; i++) {
            assertTrue(pixels[i] == Color.BLACK || pixels[i] == Color.WHITE);
            black += pixels[i] == Color.BLACK ? 1 : 0;
            printed += dots[i];
        }
        assertEquals(black, printed);
        assertTrue("black " + black, black > 400 && black < 624);
    }

    @Test
    public void tableColumnsShareTheWidthByWeightAndRowsByLongestColumn() {
        PrintColumnParam a = new PrintColumnParam(new String[]{"A1"}, 25, Layout.Alignment.ALIGN_OPPOSITE);
        PrintColumnParam b1 = new PrintColumnParam(new String[]{"B1"}, 75, Layout.Alignment.ALIGN_OPPOSITE);
        PrintColumnParam b3 = new PrintColumnParam(new String[]{"B1", "B2", "B3"}, 75, Layout.Alignment.ALIGN_OPPOSITE);
        // Weights 25 and 75 share the 384 dots; a row is as high as its longest column, so three
        // lines in B make it three rows high.
        Bitmap oneRow = new ColumnRowRenderer(384, a, b1).render();
        Bitmap threeRows = new ColumnRowRenderer(384, a, b3).render();
        assertEquals(384, threeRows.getWidth());
        assertEquals(3 * oneRow.getHeight(), threeRows.getHeight());

        // column A is 384 * 25/100 = 96 wide: its right-aligned text ends just before x = 96,
        // column B's at the right edge
        byte[] raster = BitmapProcessor.bitmapToRasterBytes(oneRow);
        boolean[] inkInColumn = new boolean[384];
        for (int i = 0; i < raster.length; i++) {
            for (int bit = 0; bit < 8; bit++) {
                if ((raster[i] & (0x80 >> bit)) != 0) {
                    // Each raster row is 384 / 8 = 48 bytes, so i % 48 is the byte within the row
                    // and bit 0 its leftmost dot.
                    inkInColumn[(i % 48) * 8 + bit] = true;
                }
            }
        }
        assertTrue(any(inkInColumn, 70, 96));
        // With right alignment, A leaves its left part bare, and B's text sits only near the right
        // edge.
        assertTrue(!any(inkInColumn, 0, 40) && !any(inkInColumn, 96, 330));
        assertTrue(any(inkInColumn, 350, 384));
    }

    private static boolean any(boolean[] values, int from, int to) {
        for (int i = from; i < to; i++) {
            if (values[i]) {
                return true;
            }
        }
        return false;
    }
}
