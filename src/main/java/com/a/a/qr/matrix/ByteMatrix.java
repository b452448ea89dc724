/*
 * Holds a fixed-size grid of byte cells stored row by row, so accessors take x then y but index
 * bytes[y][x]. getArray hands out the backing array itself, which the mask penalty code scans
 * directly; writes through it change this matrix.
 */
package com.a.a.qr.matrix;

public final class ByteMatrix {

	private final byte[][] bytes;
	private final int width;
	private final int height;

	public ByteMatrix(int width, int height) {
		bytes = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	public byte get(int x, int y) {
		return bytes[y][x];
	}

	public int getHeight() {
		return height;
	}

	public void clear(byte value) {
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				bytes[y][x] = value;
			}
		}
	}

	public void set(int x, int y, int value) {
		// The int is narrowed to a byte, so only its low eight bits are kept.
		bytes[y][x] = (byte) value;
	}

	public void set(int x, int y, boolean value) {
		bytes[y][x] = (byte) (value ? 1 : 0);
	}

	public int getWidth() {
		return width;
	}

	public byte[][] getArray() {
		return bytes;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(2 * width * height + 2);
		for (int y = 0; y < height; ++y) {
			byte[] bytesY = bytes[y];
			for (int x = 0; x < width; ++x) {
				// Cells 0 and 1 print as " 0" and " 1"; any other value prints as two spaces, so
				// every cell keeps the same width.
				switch (bytesY[x]) {
				case 0:
					result.append(" 0");
					break;
				case 1:
					result.append(" 1");
					break;
				default:
					result.append("  ");
					break;
				}
			}
			result.append('\n');
		}
		return result.toString();
	}
}
