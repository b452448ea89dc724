package com.a.a.qr.matrix;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

/**
 * Encodes text into a QR code through zxing's encoder (mode, version, error correction, mask)
 * and hands back its module matrix as this package's types.
 */
public final class Encoder {

	/**
	 * No instances; only the static encode is used.
	 */
	private Encoder() {
	}

	/**
	 * Hints and WriterException pass straight through to zxing; the returned matrix is a
	 * cell-by-cell copy of zxing's.
	 */
	public static QRCode encode(String content, ErrorCorrectionLevel ecLevel, Map<EncodeHintType, ?> hints)
			throws WriterException {
		com.google.zxing.qrcode.encoder.ByteMatrix modules =
				com.google.zxing.qrcode.encoder.Encoder.encode(content, ecLevel, hints).getMatrix();
		ByteMatrix matrix = new ByteMatrix(modules.getWidth(), modules.getHeight());
		for (int y = 0; y < modules.getHeight(); y++) {
			for (int x = 0; x < modules.getWidth(); x++) {
				matrix.set(x, y, modules.get(x, y));
			}
		}
		QRCode code = new QRCode();
		code.setMatrix(matrix);
		return code;
	}
}
