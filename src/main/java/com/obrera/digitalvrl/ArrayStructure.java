package com.obrera.digitalvrl;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of strings that grows as cells are added; toArray gives it as a rectangular array in
 * which cells never added are empty strings.
 */
public class ArrayStructure {
    private final List<List<String>> rows = new ArrayList<List<String>>();
    private int columns = 0;

    /**
     * Missing rows and cells are filled in and a repeated cell keeps the last value; a negative
     * row or col throws.
     */
    public void add(int row, int col, String value) {
        while (rows.size() <= row) {
            rows.add(new ArrayList<String>());
        }
        List<String> cells = rows.get(row);
        while (cells.size() <= col) {
            cells.add("");
        }
        cells.set(col, value);
        // The widest row sets the width; e.g. add(0,0) and add(2,4) give a 3 x 5 array.
        columns = Math.max(columns, col + 1);
    }

    public String[][] toArray() {
        // An empty table gives a zero-row array.
        String[][] array = new String[rows.size()][columns];
        for (int r = 0; r < rows.size(); r++) {
            List<String> cells = rows.get(r);
            for (int c = 0; c < columns; c++) {
                array[r][c] = c < cells.size() ? cells.get(c) : "";
            }
        }
        return array;
    }
}
