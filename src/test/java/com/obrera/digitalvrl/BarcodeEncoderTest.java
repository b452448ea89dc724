package com.obrera.digitalvrl;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics, so the encoder's bitmap holds real pixels that ZXing can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeEncoderTest {

    @Test
    public void driverOtpBarcodeReadsBackAsCode128() throws Exception {
        // A round trip: encode at 550x222, then decode with ZXing's Code 128 reader and get the
        // same text.
        Bitmap bitmap = BarcodeEncoder.genBarcode128("OTP 482913", 550, 222);
        assertEquals(550, bitmap.getWidth());
        assertEquals(222, bitmap.getHeight());
        // ARGB pixels read row by row with a stride of 550, the width, as RGBLuminanceSource
        // expects.
        int[] pixels = new int[550 * 222];
        bitmap.getPixels(pixels, 0, 550, 0, 0, 550, 222);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(550, 222, pixels)));
        assertEquals("OTP 482913", new Code128Reader().decode(image).getText());
    }
}
