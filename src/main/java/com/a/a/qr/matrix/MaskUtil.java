package com.a.a.qr.matrix;

final class MaskUtil {

	/**
	 * Each run of five or more equal cells in a row or column scores 3, plus 1 for every cell
	 * beyond five. A run of 7 scores 5.
	 */
	static int calculateRunPenalty(ByteMatrix matrix) {
		return calculateRunPenaltyAlong(matrix, true) + calculateRunPenaltyAlong(matrix, false);
	}

	private static int calculateRunPenaltyAlong(ByteMatrix matrix, boolean horizontal) {

		int numRows = horizontal ? matrix.getHeight() : matrix.getWidth();
		int numCols = horizontal ? matrix.getWidth() : matrix.getHeight();
		byte[][] array = matrix.getArray();
		int penalty = 0;

		for (int row = 0; row < numRows; row++) {
			int numSameBitCells = 0;
			// When cells hold 0 or 1, -1 matches none, so the first cell of each line opens a new
			// run.
			byte prevBit = -1;
			for (int col = 0; col < numCols; col++) {
				byte bit;
				if (horizontal) {
					bit = array[row][col];
				} else {
					bit = array[col][row];
				}
				if (bit == prevBit) {
					numSameBitCells++;
				} else {
					if (numSameBitCells >= 5) {
						penalty += 3 + (numSameBitCells - 5);
					}
					numSameBitCells = 1; // include the cell itself
					prevBit = bit;
				}
			}
			// This counts a run that reaches the end of the line.
			if (numSameBitCells >= 5) {
				penalty += 3 + (numSameBitCells - 5);
			}
		}

		return penalty;
	}

	/**
	 * Patterns 0 to 7 are valid; any other value throws. Example: pattern 0 at (1,1) gives (2 & 1)
	 * == 0, so it is true.
	 */
	static boolean isUnmasked(int maskPattern, int x, int y) {
		switch (maskPattern) {
		case 0:
			return ((x + y) & 0x01) == 0;
		case 1:
			return (y & 0x01) == 0;
		case 2:
			return x % 3 == 0;
		case 3:
			return (x + y) % 3 == 0;
		case 4:
			return (((y / 2) + (x / 3)) & 0x01) == 0;
		case 5:
			return ((y * x) & 0x01) + (y * x) % 3 == 0;
		case 6:
			// Here + binds tighter than &, so the sum is taken before the low bit.
			return (((y * x) & 0x01) + (y * x) % 3 & 0x01) == 0;
		case 7:
			return (((y * x) % 3 + ((y + x) & 0x01)) & 0x01) == 0;
		default:
			throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
		}
	}

	/**
	 * Indices outside the row count as clear, so a run near the edge can pass the clear-side test.
	 */
	private static boolean isClearRow(byte[] row, int start, int end) {
		for (int i = start; i < end; i++) {
			if (i >= 0 && i < row.length && row[i] == 1) {
				return false;
			}
		}
		return true;
	}

	private static boolean isClearColumn(byte[][] array, int col, int start, int end) {
		for (int i = start; i < end; i++) {
			if (i >= 0 && i < array.length && array[i][col] == 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Finds 2x2 blocks of modules with the same value and gives a penalty of
	 * three for each of them.
	 * 
	 * @param matrix
	 *            byte matrix
	 * @return number to add to total penalty
	 */
	static int calculateBlockPenalty(ByteMatrix matrix) {

		byte[][] array = matrix.getArray();

		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int penalty = 0;
		// Blocks overlap: a 3x3 area of one value holds four blocks and scores 12.
		for (int y = 0; y < height - 1; y++)
			for (int x = 0; x < width - 1; x++) {
				byte value = array[y][x];
				if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1])
					penalty += 1;
			}
		return 3 * penalty;
	}

	/**
	 * Finds runs of 1:1:3:1:1 starting with black that have four clear modules
	 * on one side, horizontally and vertically, and gives a penalty of forty for
	 * each of them.
	 * 
	 * @param matrix
	 *            byte matrix
	 * @return number to add to total penalty
	 */
	static int calculateFinderPenalty(ByteMatrix matrix) {

		byte[][] array = matrix.getArray();

		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int penalty = 0;

		// Here x walks rows and y walks columns, the reverse of ByteMatrix.get.
		for (int x = 0; x < height; x++) {

			for (int y = 0; y < width; y++) {

				if (y + 6 < width && array[x][y] == 1 && array[x][y + 1] == 0 && array[x][y + 2] == 1 && array[x][y + 3] == 1
						&& array[x][y + 4] == 1 && array[x][y + 5] == 0 && array[x][y + 6] == 1 && (isClearRow(array[x], y - 4, y) || isClearRow(array[x], y + 7, y + 11))) {

					penalty += 1;
				}

				if (x + 6 < height && array[x][y] == 1 && array[x + 1][y] == 0 && array[x + 2][y] == 1 && array[x + 3][y] == 1
						&& array[x + 4][y] == 1 && array[x + 5][y] == 0 && array[x + 6][y] == 1 && (isClearColumn(array, y, x - 4, x) || isClearColumn(array, y, x + 7, x + 11))) {

					penalty += 1;
				}
			}
		}

		return 40 * penalty;
	}

	/**
	 * Gives a penalty for an unbalanced ratio of dark to light modules.
	 * 
	 * @param matrix
	 *            byte matrix
	 * @return number to add to total penalty
	 */
	static int calculateBalancePenalty(ByteMatrix matrix) {

		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int ones = 0;
		byte[] row;

		for (int x = 0; x < height; x++) {

			row = array[x];
			for (int y = 0; y < width; y++) {

				if (row[y] == 1) {

					ones++;
				}
			}
		}
		int total = matrix.getHeight() * matrix.getWidth();
		// This scores 10 per whole 5% step away from half dark, truncated toward zero. 250 ones in
		// 441 cells gives 590 / 441 = 1, so 10. An empty matrix throws ArithmeticException.
		return 10 * Math.abs((2 * ones - total) * 10 / total);
	}
}
