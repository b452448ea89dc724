/*
 * Exports the contents of Android TableLayouts to an .xlsx workbook in a DigitalVRL folder under
 * the public Downloads directory, after the user confirms a dialog. createFile and
 * createFileFromFH only store the tables, the file name prefix and a mode in fields, then show the
 * dialog. Its OK button calls CreateXLFile, which reads those fields. Mode 1 copies one table row
 * by row; mode 2 builds one grid from four tables, with a header row and a label column around a
 * body. Every cell is written as a string, and the outcome is passed to AlertDialogManager.
 */
package com.obrera.digitalvrl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExportToExcel {
    Context mcontext;
    /**
     * Result text shown in the Info dialog after a write attempt; whichever file step ran last
     * sets it.
     */
    String RetMessage = "";
    int DeviceAccess = 0 ;
    /**
     * Prefix of the output name; the timestamp and ".xlsx" are appended to it.
     */
    String MainFileName = "";
    /**
     * A value of 1 selects the single-table export of TBL1 and 2 selects the four-table export.
     * CreateXLFile writes nothing for any other value.
     */
    int SingleTable = 1;

    /**
     * Tables captured for the pending export. Only TBL1 is set in mode 1; all four are set in mode
     * 2. They are read only when the user taps OK, so their rows at that moment are what gets
     * exported.
     */
    TableLayout TBL1;
    TableLayout TBL2;
    TableLayout TBL3;
    TableLayout TBL4;

    /**
     * Sets mode 1 and stores the table, prefix and context, then asks for confirmation. The export
     * runs only from the OK button; CANCEL just closes the dialog. The fields are shared, so a
     * second call before OK replaces what the first one stored.
     */
    public void createFile(Context context, TableLayout table1, String filename)
    {
        SingleTable = 1;
        MainFileName = filename;
        TBL1 = table1;
        mcontext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Digital VRL+ is Requesting Your Device Access permission to show the report. Do You want to Allow Permission ? ")
                .setTitle("Info")
                .setCancelable(true)
                .setIcon(R.drawable.digitalvrl)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                CreateXLFile();
                                dialog.cancel();
                            }
                        })
                .setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same confirmation as createFile, but in mode 2: table1 supplies the top-left cell, table2
     * the header row, table3 the first column of each body row, and table4 the body cells.
     */
    public void createFileFromFH(Context context, TableLayout table1, TableLayout table2, TableLayout table3,TableLayout table4, String filename)
    {
        SingleTable = 2;
        TBL1 = table1;
        TBL2 = table2;
        TBL3 = table3;
        TBL4 = table4;

        mcontext = context;
        MainFileName = filename;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Digital VRL+ is Requesting Your Device Access to show the report. Do You want to Allow Permission ? ")
                .setTitle("Info")
                .setCancelable(true)
                .setIcon(R.drawable.digitalvrl)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                CreateXLFile();
                                dialog.cancel();
                            }
                        })
                .setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs on the thread that delivers the OK click and writes the whole workbook before
     * returning, with an indeterminate, non-cancelable progress dialog shown around the work. The
     * output folder is created first if it is missing, and the output path below rebuilds the same
     * folder path.
     */
    void CreateXLFile() {
        File sdCardDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // output folder "DigitalVRL" inside the public Downloads directory

        File saveDir = new File(sdCardDir, "DigitalVRL");
        if (!saveDir.exists()){
            saveDir.mkdir();// create directory
        }
        if(SingleTable == 1) {
            final ProgressDialog dialog = new ProgressDialog(mcontext);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.digitalvrl);
            dialog.setTitle(R.string.app_name);

            dialog.setMessage("wait.. Exporting Data to Excel");
            dialog.show();

            try {
                Date date = new Date();
                // The pattern uses only dashes and a space. A prefix "Report" gives "Report", then
                // the date, a space and the time, then ".xlsx", so exports made in different
                // seconds get different names.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

                /* Creates a workbook object */
                Workbook wb = new XSSFWorkbook();
                /* creates a spreadsheet object */
                Sheet sheet = wb.createSheet("mydata");

                // One sheet row per table child, at the same index. Each child must be a TableRow;
                // otherwise the cast throws and the outer catch reports the error.
                int rowcount = TBL1.getChildCount();
                new TextView(mcontext);
                new CheckBox(mcontext);
                for (int i = 0; i < rowcount; i++) {
                    TableRow row = (TableRow) TBL1.getChildAt(i);
                    /* creates an XSSFRow object */
                    Row Xrow = sheet.createRow(i);
                    String cellval = ".";
                    // Column j mirrors child view j, and every cell is a string: a TextView gives
                    // its text, a view that passes the CheckBox test gives "1" when checked or "0"
                    // otherwise, and any other view gives ".".
                    for (int j = 0; j < row.getChildCount(); j++)
                    {
                        if(row.getChildAt(j) instanceof android.widget.TextView)
                        {
                            cellval = ((TextView)row.getChildAt(j)).getText().toString();
                        }
                        else if(row.getChildAt(j) instanceof android.widget.CheckBox)
                        {
                            cellval = (((CheckBox)row.getChildAt(j)).isChecked()) ? "1" : "0";
                        }
                        else
                        {
                            cellval = ".";
                        }

                        Xrow.createCell(j).setCellValue(cellval);
                    }
                }

                // The file goes into Downloads/DigitalVRL, the folder checked at the top of the
                // method.
                String outFileName = MainFileName + sdf.format(date).replaceAll(":","_") + ".xlsx";
                File outFile = new File(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS) + "/DigitalVRL",
                        outFileName);
                try {
                    // A failure here only sets RetMessage. The write below still runs, and its
                    // result replaces that message.
                    outFile.createNewFile();
                } catch (IOException e) {
                    RetMessage = "File Not Created " + e.getMessage().toString() ;
                    e.printStackTrace();
                }

                FileOutputStream os = null;

                try {
                    // FileOutputStream truncates an existing file of the same name. RetMessage
                    // reports success only when both write and close complete.
                    os = new FileOutputStream(outFile);
                    wb.write(os);
                    os.close();
                    RetMessage = "File Created in Downloads Folder ";
                } catch (FileNotFoundException e) {
                    RetMessage = "File Not Created. Data Error (FNF) " + e.getMessage().toString() ;
                    e.printStackTrace();
                } catch (IOException e) {
                    RetMessage = "File Not Created. Data Error (IO) " + e.getMessage().toString() ;
                    e.printStackTrace();
                }
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(mcontext, "Info",RetMessage , true);
            } catch (Exception e) {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(mcontext, "Warning / Error", e.getMessage().toString(), true);

            }
            // The progress dialog is dismissed after either outcome.
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
        else if(SingleTable == 2)
        {
            final ProgressDialog dialog = new ProgressDialog(mcontext);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.digitalvrl);
            dialog.setTitle(R.string.app_name);

            dialog.setMessage("wait.. Exporting Data to Excel");
            dialog.show();

            try {
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

                /* Creates a workbook object */
                Workbook wb = new XSSFWorkbook();
                /* creates a spreadsheet object */
                Sheet sheet = wb.createSheet("mydata");

                // Body rows are counted from TBL3, plus one for the header. For example, 3 label
                // rows give sheet rows 0 to 3, which read TBL4 rows 0 to 2, so TBL4 needs at least
                // as many rows as TBL3.
                int rowcount = TBL3.getChildCount();
                rowcount = rowcount + 1;
                new TextView(mcontext);
                new CheckBox(mcontext);
                // first row comes from TBL2, the remaining rows from TBL4
                String cellval = ".";
                for(int mi=0;mi < rowcount;mi++) {
                    TableRow rw ;
                    // Sheet row 0 takes its cells from TBL2 row 0. Sheet row mi above 0 takes them
                    // from TBL4 row mi-1.
                    if(mi == 0)
                    {
                        rw = (TableRow) TBL2.getChildAt(mi);
                    }
                    else
                    {
                        rw = (TableRow) TBL4.getChildAt(mi-1);
                    }

                    Row Xrw = sheet.createRow(mi);
                    Cell Xcell ;

                    // One extra column holds the label: column 0 is the label, and column mj above
                    // 0 holds child mj-1 of rw. For example, a TBL4 row with 5 cells gives sheet
                    // columns 0 to 5.
                    for(int mj = 0; mj < rw.getChildCount()+1 ; mj++)
                    {
                        // Top-left cell: the first child of TBL1's first row.
                        if(mi == 0 && mj==0)
                        {
                            View v = ((TableRow) TBL1.getChildAt(mi)).getChildAt(0);
                            if (v instanceof android.widget.TextView)
                            {
                                cellval = ((TextView)((TableRow) TBL1.getChildAt(mi)).getChildAt(0)).getText().toString();
                            }
                            else if(v instanceof android.widget.CheckBox)
                            {
                                if(!((CheckBox) rw.getChildAt(mj)).isChecked())
                                {
                                    cellval = "0";
                                }
                                else
                                {
                                    cellval = "1";
                                }
                            }
                            else
                            {
                                cellval = ".";
                            }
                        }
                        else if(mj == 0)
                        {
                            // Label column of body row mi: the first child of TBL3 row mi-1, which
                            // lines up with TBL4 row mi-1.
                            View v = ((TableRow) TBL3.getChildAt(mi-1)).getChildAt(mj);
                            if (v instanceof android.widget.TextView)
                            {
                                cellval = ((TextView)((TableRow) TBL3.getChildAt(mi-1)).getChildAt(mj)).getText().toString();
                            }
                            else if(v instanceof android.widget.CheckBox)
                            {
                                if(!((CheckBox) ((TableRow) TBL3.getChildAt(mi-1)).getChildAt(mj)).isChecked())
                                {
                                    cellval = "0";
                                }
                                else
                                {
                                    cellval = "1";
                                }
                            }
                            else
                                {
                                cellval = ".";
                            }
                        }
                        else
                        {
                            // Header or body cell, taken from the source view one position to the
                            // left because column 0 is the label.
                            View v = rw.getChildAt(mj-1);
                            if (v instanceof android.widget.TextView)
                            {
                                cellval = ((TextView)rw.getChildAt(mj-1)).getText().toString();
                            }
                            else if(v instanceof android.widget.CheckBox)
                            {
                                if(!((CheckBox) rw.getChildAt(mj-1)).isChecked())
                                {
                                    cellval = "0";
                                }
                                else
                                {
                                    cellval = "1";
                                }
                            }
                            else
                                {
                                cellval = ".";
                            }
                        }
                        // Every cell is stored as text, including numbers shown in the tables.
                        Xcell = Xrw.createCell(mj);
                        Xcell.setCellValue(cellval);
                    }
                }

                String outFileName = MainFileName + sdf.format(date).replaceAll(":","_") + ".xlsx";
                File outFile = new File(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS) + "/DigitalVRL",
                        outFileName);
                try {
                    outFile.createNewFile();
                } catch (IOException e) {
                    RetMessage = "File Not Created " + e.getMessage().toString() ;
                    e.printStackTrace();
                }

                FileOutputStream os = null;

                try {
                    os = new FileOutputStream(outFile);
                    wb.write(os);
                    os.close();
                    RetMessage = "File Created in Downloads Folder ";
                } catch (FileNotFoundException e) {
                    RetMessage = "File Not Created. Data Error (FNF) " + e.getMessage().toString() ;
                    e.printStackTrace();
                } catch (IOException e) {
                    RetMessage = "File Not Created. Data Error (IO) " + e.getMessage().toString() ;
                    e.printStackTrace();
                }
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(mcontext, "Info",RetMessage , true);
            } catch (Exception e) {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(mcontext, "Warning / Error", e.getMessage().toString(), true);

            }
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }
}
