/*
 * Draws two to six text columns side by side into one bitmap, one cell per line of text. render
 * sums the column weights, takes the longest line count as the row count and turns the weights
 * into pixel widths. buildRow then draws the Nth line of each column with renderText and puts the
 * cells side by side with joinHorizontal, and joinVertical stacks the rows. The width fields are
 * written by render and read by buildRow, so rows are only built inside render. Column fields past
 * columnCount stay null and are reached only behind columnCount checks.
 */
package com.melvaren.bluetoothprinter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

public class ColumnRowRenderer
{
    /**
     * Pixel width that render divides among the columns.
     */
    private int totalWidth = 0;
    /**
     * Fixed by the constructor that was used, from 2 to 6; every columnCount check in buildRow and
     * render reads it to skip the null columns.
     */
    private int columnCount;
    private PrintColumnParam columnA;
    private PrintColumnParam columnB;
    private PrintColumnParam columnC;
    private PrintColumnParam columnD;
    private PrintColumnParam columnE;
    private PrintColumnParam columnF;

    /**
     * Per-column pixel widths, recomputed on each render call before any row is built.
     */
    private int widthA = 0;
    private int widthB = 0;
    private int widthC = 0;
    private int widthD = 0;
    private int widthE = 0;
    private int widthF = 0;

    public ColumnRowRenderer(int totalWidth_,
                             PrintColumnParam columnA_,
                             PrintColumnParam columnB_)
    {
        totalWidth = totalWidth_;
        columnA = columnA_;
        columnB = columnB_;
        columnCount = 2;
    }
    public ColumnRowRenderer(int totalWidth_,
                             PrintColumnParam columnA_,
                             PrintColumnParam columnB_,
                             PrintColumnParam columnC_)
    {
        totalWidth = totalWidth_;
        columnA = columnA_;
        columnB = columnB_;
        columnC = columnC_;
        columnCount = 3;
    }

    public ColumnRowRenderer(int totalWidth_,
                             PrintColumnParam columnA_,
                             PrintColumnParam columnB_,
                             PrintColumnParam columnC_,
                             PrintColumnParam columnD_)
    {
        totalWidth = totalWidth_;
        columnA = columnA_;
        columnB = columnB_;
        columnC = columnC_;
        columnD = columnD_;
        columnCount = 4;
    }

    public ColumnRowRenderer(int totalWidth_,
                             PrintColumnParam columnA_,
                             PrintColumnParam columnB_,
                             PrintColumnParam columnC_,
                             PrintColumnParam columnD_,
                             PrintColumnParam columnE_)
    {
        totalWidth = totalWidth_;
        columnA = columnA_;
        columnB = columnB_;
        columnC = columnC_;
        columnD = columnD_;
        columnE = columnE_;
        columnCount = 5;
    }

    public ColumnRowRenderer(int totalWidth_,
                             PrintColumnParam columnA_,
                             PrintColumnParam columnB_,
                             PrintColumnParam columnC_,
                             PrintColumnParam columnD_,
                             PrintColumnParam columnE_,
                             PrintColumnParam columnF_)
    {
        totalWidth = totalWidth_;
        columnA = columnA_;
        columnB = columnB_;
        columnC = columnC_;
        columnD = columnD_;
        columnE = columnE_;
        columnF = columnF_;
        columnCount = 6;
    }

    /**
     * Builds row number row. A column with fewer lines gets a single space, so it still yields a
     * cell of its full width and the later columns keep their x offsets. For example, if A has 3
     * lines and B has 1, row 2 draws B as " ".
     */
    private Bitmap buildRow(int row)
    {
        ArrayList<Bitmap> resultSet = new ArrayList<Bitmap>();
        String textA = row < columnA.lines.length ? columnA.lines[row] : " ";
        resultSet.add(renderText(textA, columnA.alignment, widthA, columnA.textSize, columnA.typeface));

        String textB = row < columnB.lines.length ? columnB.lines[row] : " ";
        resultSet.add(renderText(textB, columnB.alignment, widthB, columnB.textSize, columnB.typeface));

        if (columnCount >= 3) {
            String textC = row < columnC.lines.length ? columnC.lines[row] : " ";
            resultSet.add(renderText(textC, columnC.alignment, widthC, columnC.textSize, columnC.typeface));
        }

        if (columnCount >= 4) {
            String textD = row < columnD.lines.length ? columnD.lines[row] : " ";
            resultSet.add(renderText(textD, columnD.alignment, widthD, columnD.textSize, columnD.typeface));
        }

        if (columnCount >= 5) {
            String textE = row < columnE.lines.length ? columnE.lines[row] : " ";
            resultSet.add(renderText(textE, columnE.alignment, widthE, columnE.textSize, columnE.typeface));
        }

        if (columnCount >= 6) {
            String textF = row < columnF.lines.length ? columnF.lines[row] : " ";
            resultSet.add(renderText(textF, columnF.alignment, widthF, columnF.textSize, columnF.typeface));
        }
        return joinHorizontal(resultSet);
    }

    /**
     * StaticLayout wraps the text to width with 1.2 line spacing, so long text gives a taller cell
     * rather than a wider one. The bitmap height is the layout height, and fake bold is switched
     * on when the typeface reports bold.
     */
    private Bitmap renderText(String text, Layout.Alignment alignment, int width, int textSize, Typeface typeface)
    {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(typeface.isBold());
        textPaint.setTypeface(typeface);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignment, 1.2f, 1.0f, true);

        Bitmap bitmap = Bitmap.createBitmap(width, staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so white is filled in before the text is
        // drawn in black.
        bitmapCanvas.drawColor(Color.WHITE);
        staticLayout.draw(bitmapCanvas);
        return bitmap;
    }

    /**
     * Width is the sum of the cell widths and height is the tallest cell. Shorter cells leave the
     * white fill showing below them. For cells of 100x30 and 284x60, the result is 384x60, with
     * the second cell drawn at x = 100.
     */
    private Bitmap joinHorizontal(ArrayList<Bitmap> buffer)
    {
        if (buffer.size() == 0) return null;
        if (buffer.size() == 1) return buffer.get(0);

        int newWidth = 0;
        int newHeight = 0;

        for (int i = 0; i < buffer.size(); i++)
        {
            newHeight = Math.max(newHeight, buffer.get(i).getHeight());
            newWidth += buffer.get(i).getWidth();
        }

        Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);

        int writePos = 0;
        for (int i = 0; i < buffer.size(); i++)
        {
            // The x offset grows by the width of the cell just drawn.
            writePos = (i == 0) ? 0 : writePos + buffer.get(i - 1).getWidth();
            bitmapCanvas.drawBitmap(buffer.get(i), writePos, 0, null);
        }
        return bitmap;
    }

    /**
     * Height is the sum of the row heights. Width is the larger of the last two rows compared.
     * Rows from buildRow all have widths that add up to totalWidth, so this equals totalWidth.
     * Each row spans that full width and the rows are stacked without gaps, so the whole canvas is
     * covered without a background fill.
     */
    private Bitmap joinVertical(ArrayList<Bitmap> buffer)
    {
        if (buffer.size() == 0) return null;
        if (buffer.size() == 1) return buffer.get(0);

        int newWidth = 0;
        int newHeight = 0;

        for (int i = 0; i < buffer.size(); i++)
        {
            if (i < buffer.size()-1) newWidth = buffer.get(i).getWidth() > buffer.get(i+1).getWidth() ? buffer.get(i).getWidth() : buffer.get(i+1).getWidth();
            newHeight += buffer.get(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);

        int writePos = 0;
        for (int i = 0; i < buffer.size(); i++)
        {
            // The y offset grows by the height of the row just drawn.
            writePos = (i == 0) ? 0 : writePos + buffer.get(i - 1).getHeight();
            bitmapCanvas.drawBitmap(buffer.get(i), 0, writePos, null);
        }
        return bitmap;
    }

    /**
     * Row count is the longest line array among the used columns. Total weight is the sum of their
     * weights.
     */
    public Bitmap render()
    {
        ArrayList<Bitmap> resultSet = new ArrayList<Bitmap>();

        float totalWeight = columnA.weight + columnB.weight;

        int rowCount = Math.max(columnA.lines.length, columnB.lines.length);

        if (columnCount >= 3)
        {
            rowCount = Math.max(rowCount, columnC.lines.length);
            totalWeight += columnC.weight;
        }

        if (columnCount >= 4)
        {
            rowCount = Math.max(rowCount, columnD.lines.length);
            totalWeight += columnD.weight;
        }

        if (columnCount >= 5)
        {
            rowCount = Math.max(rowCount, columnE.lines.length);
            totalWeight += columnE.weight;
        }

        if (columnCount == 6)
        {
            rowCount = Math.max(rowCount, columnF.lines.length);
            totalWeight += columnF.weight;
        }

        // The last column takes the remaining width so rounding does not lose pixels
        widthA = (int)((((float)totalWidth/totalWeight)) * columnA.weight);
        widthB = (totalWidth - widthA);
        if (columnCount >= 3)
        {
            widthB = (int)(((float)totalWidth/totalWeight) * columnB.weight);
            widthC = (totalWidth - widthA - widthB);
        }
        if (columnCount >= 4)
        {
            widthC = (int)(((float)totalWidth/totalWeight) * columnC.weight);
            widthD = (totalWidth - widthA - widthB - widthC);
        }
        if (columnCount >= 5)
        {
            widthD = (int)(((float)totalWidth/totalWeight) * columnD.weight);
            widthE = (totalWidth - widthA - widthB - widthC - widthD);
        }
        if (columnCount == 6)
        {
            widthE = (int)(((float)totalWidth/totalWeight) * columnE.weight);
            widthF = (totalWidth - widthA - widthB - widthC - widthD - widthE);
        }

        // With no lines in any column rowCount is zero and render returns null.
        for (int i = 0; i < rowCount; i++)
        {
            // buildRow reads the width fields set just above.
            resultSet.add(buildRow(i));
        }

        return joinVertical(resultSet);
    }
}
