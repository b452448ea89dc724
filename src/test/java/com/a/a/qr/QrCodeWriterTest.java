package com.a.a.qr;

import static org.junit.Assert.assertEquals;

import com.a.a.qr.writer.QrCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

/**
 * The com.a.a.qr writer must give exactly zxing's matrix, and that matrix must read back as the
 * text.
 */
public class QrCodeWriterTest {

    @Test
    public void encodesTextThatAQrReaderReadsBack() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A 200x160 target with a two-module margin checks the scaling, quiet zone and centring on
        // a non-square area.
        hints.put(EncodeHintType.MARGIN, 2);
        String text = "CR 4711 / LR 0815";
        BitMatrix matrix = new QrCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 160, hints);

        // the same modules, scale, quiet zone and centring as zxing's own writer
        assertEquals(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 160, hints), matrix);

        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become opaque black and the rest opaque white, so the reader sees
                // dark modules on light paper.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));
        assertEquals(text, new QRCodeReader().decode(image).getText());
    }
}
