package com.a.a.qr.matrix;

/**
 * An encoded QR code: its module matrix (1 = dark module, 0 = light), as Encoder builds it.
 */
public final class QRCode {

	private ByteMatrix matrix;

	/**
	 * Null until setMatrix has run.
	 */
	public ByteMatrix getMatrix() {
		return matrix;
	}

	/**
	 * Package-private, so only code in this package, such as Encoder, sets the matrix.
	 */
	void setMatrix(ByteMatrix matrix) {
		this.matrix = matrix;
	}
}
