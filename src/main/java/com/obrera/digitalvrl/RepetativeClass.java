/*
 * Shared helpers for the app's screens, in four groups. The first group reads the local SQLite
 * tables for branches, vehicles, spare parts, commodities, remarks and packing, and returns rows
 * as comma-, '~'- or '$'-delimited strings that callers split. The second builds report TableRows
 * from string arrays, treating row 0 as the header and attaching checkbox and click listeners that
 * call the private request methods. Those request methods post form parameters through
 * WatchVolleyResponse, show a progress dialog, cut trailing HTML off the reply and display or
 * store it. The rest are small date, number and animation helpers. Every lookup runs its query
 * inside a transaction on a newly opened database and returns SQLite errors as text starting with
 * '#'. Fields such as db, GF, progressDialog, idnumber and the result strings are shared by all
 * methods of an instance, so one call can read or overwrite what another left.
 */
package com.obrera.digitalvrl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no explicit constructor and is created with plain new; every method reads or writes the
 * instance fields below, so one instance shared by several screens also shares their last results.
 */
public class RepetativeClass {
    ListView lstvw;
    /**
     * Reassigned by every lookup method with a newly opened writable database, which that method
     * closes at the end of its outer try block; it does not stay open between calls.
     */
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    /**
     * Most methods refresh this from GlobalFunctions.getInstance(). CloseBreakDown,
     * TPT_STATIONS_CLICK, TYRE_PEND_APPROVE, HAMALIDAYWISE_TOTALS_PRESENT and isWhatsappInstalled
     * read it without assigning it. They work only after an earlier method of this instance has
     * set it, as the row builders that trigger them do.
     */
    GlobalFunctions GF;
    /**
     * Holds the last split server reply: GSTDetails splits on "!!!" into it and LoadStateList
     * splits on commas into it before handing it to GlobalFunctions.setStateList.
     */
    String strArr[];
    /**
     * One slot shared by all request methods: each preSend callback replaces it with a new dialog,
     * and each success callback dismisses whatever dialog it holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Action string set on the Intent that opens ShowImageView when a thumbnail in
     * addRowToTablewithImage is long-pressed.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * getvehno fills OneVehNo and strVehicles, getSparePartName fills OnePart and strPartNames,
     * GSTDetails writes respText, and WSSALARY cells write strempcount and strtotsalary. A list
     * value of "." means not yet filled. Each lookup resets its list to "." at the start and
     * clears it to empty before appending, so "." survives into the result only when no list was
     * built.
     */
    String OneVehNo = "", strVehicles = ".", OnePart = "", strPartNames = ".", respText, strtotsalary, strempcount;
    /**
     * Written only when exactly one spare part matches and never reset. Any other outcome of
     * getSparePartName therefore returns the code from an earlier single match, or "." if there
     * was none.
     */
    String PartCode = ".";
    /**
     * Receives the cell array of row 0 from addDetailRowToTable and addRowToTablewithImage, so it
     * holds the header of the last table whose header row was built through this instance.
     */
    String[] HeaderRow;
    /**
     * Id parsed from a row cell inside checkbox and click listeners. The breakdown confirmation
     * reads it when OK is pressed, so it holds whichever row last set it.
     */
    int idnumber = 0;
    /**
     * Index of the '/' that splits a WSSALARY cell into employee count and salary total.
     */
    int torowval = 0;
    /**
     * Sent as DMONTH and DYEAR by HAMALIDAYWISE_TOTALS_PRESENT. Callers set them before a
     * HAMALPRESENT cell can be clicked; otherwise empty strings go to the server.
     */
    public String  RClassMonth = "",  RClassYear = "";
    /**
     * ProgressMessage is set by each request method before its preSend callback reads it for the
     * dialog. PARTYNAME is the GSTDetails result, and ReturnValue holds the last cleaned reply of
     * CloseBreakDown, HAMALIDAYWISE_TOTALS_PRESENT or LoadStateList.
     */
    String ProgressMessage, PARTYNAME = "", ReturnValue = "";
    PopupWindow pw;
    LinearLayout llyout;

    /**
     * Finds vehicles whose number ends with VehNo and returns OneVehNo + "," + strVehicles. No
     * match gives the '#'-prefixed message followed by ",."; one match gives "number,id,.";
     * several give "Veh Found." followed by "," and a '~'-terminated list of number$id entries. A
     * query error gives "#" + message followed by "," and the list as it stood.
     */
    public String getvehno(String VehNo, Context cntxt) {
        OneVehNo = "";
        strVehicles = ".";
        try {
            GF = GlobalFunctions.getInstance();
            // Each call builds a new SQLDBConnect and opens a writable handle, even though only
            // SELECTs follow; the handle is closed after the transaction ends.
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                // The pattern '%' || ? is a suffix match, so input 1234 matches every VehNo ending
                // in 1234. An aggregate with no GROUP BY always yields one row, so the getCount
                // test below always passes and the TOTVehs value chooses the branch.
                Cursor xCursor = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo,Max(VehId) as VehId From " + GF.getVehicleTable() + " where VehNo Like ('%' || ?)", new String[]{String.valueOf(VehNo)});
                if ((xCursor.getCount() != 0)) {
                    int VehCount = xCursor.getColumnIndex("TOTVehs");
                    xCursor.moveToFirst();
                    int TOTALVEH = xCursor.getInt(VehCount);
                    if (TOTALVEH == 0) {
                        // The message starts with '#', the prefix callers can use to tell a
                        // failure from data; the result is this text followed by ",.".
                        OneVehNo = "#Check Vehicle No. / Download Vehicles Once again...";
                    } else if (TOTALVEH == 1) {

                        int VehicleNo = xCursor.getColumnIndex("VehNo");
                        int VehicleId = xCursor.getColumnIndex("VehId");
                        // Max(VehNo) and Max(VehId) are that one row's values when the count is 1.
                        // The comma inside OneVehNo gives the returned string three comma parts:
                        // number, id and the untouched ".".
                        OneVehNo = xCursor.getString(VehicleNo) + "," + xCursor.getString(VehicleId);

                    } else {
                        OneVehNo = "Veh Found.";

                        // Runs a second query to list every match, newest-sorting number first
                        // because of ORDER BY VEHNO DESC; the same suffix rule applies as in the
                        // count.
                        Cursor VehcursorCount = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ('%' || ?) Order By VEHNO DESC", new String[]{String.valueOf(VehNo)});
                        if ((VehcursorCount.getCount() != 0)) {
                            // Clears the "." placeholder so the list does not start with it; the
                            // check only matters because strVehicles was reset to "." on entry.
                            if (strVehicles.equals(".")) {
                                strVehicles = "";
                            }
                            VehcursorCount.moveToFirst();

                            do {
                                // '$' separates number from id and '~' ends each entry. Matches
                                // Y1234 (id 9) and X1234 (id 7) give "Y1234$9~X1234$7~", with a
                                // trailing '~' that callers splitting on '~' see as an empty last
                                // piece or drop.
                                strVehicles = strVehicles + VehcursorCount.getString(VehcursorCount.getColumnIndex("VEHNO")) + "$" + VehcursorCount.getString(VehcursorCount.getColumnIndex("VEHID")) + "~";
                            } while (VehcursorCount.moveToNext());
                        }
                        VehcursorCount.close();
                    }

                }
                xCursor.close();
                // Marking the transaction successful lets endTransaction commit; only SELECTs ran,
                // so committing or rolling back changes no rows.
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                // Query failures become the result text, so the caller gets "#" + message followed
                // by "," and whatever strVehicles holds.
                OneVehNo = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            // Failures while opening the database or starting the transaction arrive here. The
            // user sees a toast and the method still returns the fields, normally ",." since both
            // were reset on entry.
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return OneVehNo + "," + strVehicles;
    }

    /**
     * Returns "WSMODEL-MAKE-VEHTYPE" for the vehicle whose number equals VehicleNo after trimming,
     * "#Vehicle Model not found..." when none matches, or "#" + message on a query error; an open
     * failure gives "" and a toast.
     */
    public String getVehicleModel(String VehicleNo, Context cntxt) {
        String VEHMODEL;
        VEHMODEL = "";
        // Only leading and trailing whitespace is removed; a null VehicleNo throws
        // NullPointerException before any database work.
        String strVehicleNo = VehicleNo.trim();
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                // Counts exact matches with '='; the aggregate always returns one row, so TOTVehs
                // alone decides whether a model is looked up.
                Cursor vCursor = db.rawQuery("Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehNo = (?)", new String[]{strVehicleNo});
                if ((vCursor.getCount() != 0)) {
                    int VehCount = vCursor.getColumnIndex("TOTVehs");
                    vCursor.moveToFirst();
                    int TOTALVEH = vCursor.getInt(VehCount);
                    if (TOTALVEH == 0) {
                        VEHMODEL = "#Vehicle Model not found...";
                    } else {
                        // Writes the shared OneVehNo field as a side effect; that value is not
                        // part of this method's result.
                        OneVehNo = "Veh Found.";

                        // LIKE with a bound value and no wildcard compares the whole string,
                        // ignoring ASCII letter case in SQLite. Only the first returned row is
                        // read, so several matching rows yield only one model.
                        Cursor VehcursorCount = db.rawQuery("Select WSMODEL,MAKE,VEHTYPE From " + GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{strVehicleNo});
                        if ((VehcursorCount.getCount() != 0)) {
                            VehcursorCount.moveToFirst();
                            // Columns W1, MK and BUS give "W1-MK-BUS". A column that is null is
                            // concatenated as the text "null", and a '-' inside a column adds
                            // extra pieces for callers that split on '-'.
                            VEHMODEL = VehcursorCount.getString(VehcursorCount.getColumnIndex("WSMODEL")) + "-" + VehcursorCount.getString(VehcursorCount.getColumnIndex("MAKE")) + "-" + VehcursorCount.getString(VehcursorCount.getColumnIndex("VEHTYPE"));
                        }
                        VehcursorCount.close();
                    }

                }
                vCursor.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                VEHMODEL = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }
            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return VEHMODEL;
    }

    /**
     * Returns the whole hours from date1 to date2 as text, truncated toward zero by long division:
     * 2 h 59 min gives "2", and date2 90 minutes before date1 gives "-1". Only the hours value
     * reaches the result, and a null argument throws.
     */
    public String HoursDifference(Date date1, Date date2) {

        final long diff = date2.getTime() - date1.getTime();

        final long seconds = diff / 1000 % 60;
        final long minutes = diff / (60 * 1000) % 60;
        final long hours = diff / (60 * 60 * 1000);
        long differenceInDays = (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);
        return String.valueOf(hours);
    }

    /**
     * Returns the distinct STATENAME values of active branches, sorted and comma-joined; no rows
     * give "", a query error gives "#" + message, and an open failure gives "" plus a toast.
     */
    public String STATEList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select distinct STATENAME From " + GF.getBranchTable() + " where ACTIVE= 'T' Order By STATENAME", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        // The first value is written bare and later ones get a leading comma, so
                        // states A, B and C give "A,B,C" with no trailing separator. The same join
                        // is used by the list methods below.
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("STATENAME"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("STATENAME"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Comma-joined names of active branches flagged TPT = 'Y', sorted by name; same empty, error
     * and toast rules as STATEList.
     */
    public String TPTList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where TPT = 'Y' and ACTIVE= 'T' Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }


    /**
     * Returns active TPT branches as comma-separated pairs of name with either BRANCHID or
     * BRANCHCODE. Same empty, '#'-error and toast behaviour as the single-argument form.
     */
    public String TPTList(Context cntxt, @ConvertFor.OrderFormat int xOrderNum, @ConvertFor.CodeOrderFormat int xOrderCode) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                // An xOrderNum of 1 pairs names with BRANCHID; any other value pairs them with
                // BRANCHCODE. An xOrderCode of 0 puts the name first; any other value puts the id
                // or code first. Both order-number branches filter TPT branches.
                if (xOrderNum == 1) {
                    Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where TPT = 'Y' and ACTIVE= 'T' Order By BRANCH", null);
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            if (xOrderCode == 0) {
                                if (joinedList.length() > 0) {
                                    // Names keep any '-' they contain, so branch North-1 with id 4
                                    // gives "North-1-4". Splitting that on '-' yields three parts;
                                    // TPTandBRANCHID and the three-argument ALLBRANCHLIST replace
                                    // the dash to avoid this.
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                                }
                            } else {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                }
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                } else {
                    // BRANCHCODE takes the place of BRANCHID for any xOrderNum other than 1; the
                    // row filter and the sort are the same as in the id branch.
                    Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHCODE From " + GF.getBranchTable() + " where TPT = 'Y' and  ACTIVE= 'T' Order By BRANCH", null);
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            if (xOrderCode == 0) {
                                if (joinedList.length() > 0) {
                                    // Name first: branch Alpha with code AX gives "Alpha-AX"; the
                                    // else branch below gives "AX-Alpha".
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE"));
                                }
                            } else {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                }
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                }
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }


    /**
     * Like the id-pairing form of TPTList with the name first, except that any '-' in a name
     * becomes a space. The last '-' in each item therefore always separates name from BRANCHID.
     */
    public String TPTandBRANCHID(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where TPT = 'Y' and ACTIVE= 'T' Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            // Branch North-1 with id 4 becomes "North 1-4", so splitting an item
                            // on '-' gives exactly name and id as long as the id itself has no
                            // dash.
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Names of active branches flagged for TPT or DELIVERY, sorted, with dashes turned into spaces
     * and no id attached.
     */
    public String TPTandDLYBRANCH(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where (TPT = 'Y' OR DELIVERY='Y') and ACTIVE= 'T' Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ");
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ");
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Booking branches of one state, matched exactly through a bound parameter; a state name with
     * no such branches gives "".
     */
    public String BKGBRANCHList(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                // String.valueOf turns a null xStateName into the text "null", so a null argument
                // searches for that literal name instead of failing.
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where BOOKING = 'Y' and ACTIVE= 'T' and STATENAME = ? Order By BRANCH", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Delivery branches of one state, comma-joined and sorted; same bound exact match on STATENAME
     * and same empty, error and toast rules.
     */
    public String DLYBRANCHList(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where DELIVERY = 'Y' and ACTIVE= 'T' and STATENAME = ? Order By BRANCH", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Distinct cities of active branches in one state, sorted; a city with several branches
     * appears once because of DISTINCT.
     */
    public String CITYList(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select distinct CITY From " + GF.getBranchTable() + " where ACTIVE= 'T' and STATENAME = ? Order By CITY", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("CITY"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("CITY"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Every active branch of one state, whatever its booking, delivery or TPT flags, comma-joined
     * in name order.
     */
    public String BRANCHList(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where ACTIVE= 'T' and STATENAME = ? Order By BRANCH", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active branches of one state whose CBID is above zero; rows with CBID zero, negative or null
     * are left out.
     */
    public String CASHBOOKBRANCHList(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where ACTIVE= 'T' and STATENAME = ? and CBID > 0 Order By BRANCH", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active branches of one state that book or deliver; the parentheses keep the OR from escaping
     * the ACTIVE and STATENAME filters.
     */
    public String BKGDLYBranch(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where (BOOKING = 'Y' or DELIVERY = 'Y') and  ACTIVE= 'T' and STATENAME = ? Order By BRANCH", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Distinct cities of all active branches regardless of state, sorted and comma-joined.
     */
    public String ALLCITYList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select distinct CITY From " + GF.getBranchTable() + " where ACTIVE= 'T' Order By CITY", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("CITY"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("CITY"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }


    /**
     * Distinct RATECITY values of active branches, sorted and comma-joined; several branches
     * sharing a rate city yield one entry.
     */
    public String ALLRateCityList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select distinct RATECITY From " + GF.getBranchTable() + " where ACTIVE= 'T' Order By RATECITY", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("RATECITY"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("RATECITY"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active booking or delivery branches as "name-id" pairs; names keep their dashes here, unlike
     * ALLBKGBranch.
     */
    public String ALLBKGDLYBranch(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where (BOOKING = 'Y' or DELIVERY = 'Y') and  ACTIVE= 'T' Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        }
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Every active branch as "name-id" pairs, sorted by name; names keep their dashes, which the
     * three-argument overload replaces.
     */
    public String ALLBRANCHLIST(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where ACTIVE= 'T' Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        }
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active delivery branches with the same id-or-code and order choices as the three-argument
     * TPTList: 1 pairs with BRANCHID, anything else with BRANCHCODE; 0 puts the name first,
     * anything else puts it second.
     */
    public String ALLDLYBranch(Context cntxt, @ConvertFor.OrderFormat int xOrderNum, @ConvertFor.CodeOrderFormat int xOrderCode) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                if (xOrderNum == 1) {
                    Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where DELIVERY = 'Y' and  ACTIVE= 'T' Order By BRANCH", null);
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            if (xOrderCode == 0) {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                                } else {
                                    // Name first with id: branch East with id 3 gives "East-3";
                                    // with xOrderCode non-zero the same row gives "3-East".
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                                }
                            } else {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                }
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                } else {
                    // Any xOrderNum other than 1 selects BRANCHCODE in place of BRANCHID; filter
                    // and order match the id branch.
                    Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHCODE From " + GF.getBranchTable() + " where DELIVERY = 'Y' and  ACTIVE= 'T' Order By BRANCH", null);
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            if (xOrderCode == 0) {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE"));
                                }
                            } else {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                                }
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                }
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Every active branch with the id-or-code and order choices of ALLDLYBranch. Every arrangement
     * also turns dashes in names into spaces, so the pair separator stays unique.
     */
    public String ALLBRANCHLIST(Context cntxt, @ConvertFor.OrderFormat int xOrderNum, @ConvertFor.CodeOrderFormat int xOrderCode) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                if (xOrderNum == 1) {
                    Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where ACTIVE= 'T' Order By BRANCH", null);
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            if (xOrderCode == 0) {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                                }
                            } else {
                                if (joinedList.length() > 0) {
                                    // Id first: North-1 with id 4 gives "4-North 1"; splitting on
                                    // the first '-' yields id and name.
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ");
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ");
                                }
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                } else {
                    // BRANCHCODE pairing: North-1 with code NX gives "North 1-NX", or "NX-North 1"
                    // when xOrderCode is non-zero.
                    Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHCODE From " + GF.getBranchTable() + " where ACTIVE= 'T' Order By BRANCH", null);
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            if (xOrderCode == 0) {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE"));
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE"));
                                }
                            } else {
                                if (joinedList.length() > 0) {
                                    joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ");
                                } else {
                                    joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ");
                                }
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                }
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active booking branches of the SEGMENT named in the query, as "name-id" pairs with dashes in
     * names replaced by spaces.
     */
    public String ALLBKGBranch(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where BOOKING = 'Y' and  ACTIVE= 'T' and SEGMENT = 'VRL' Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        }
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Returns a header line "BRANCH,BRANCHCODE,BRANCHID~" followed by one "name,code,id~" entry
     * per active booking or delivery branch in the city whose DONTSHOW is 'F'. No rows give "",
     * not the header alone.
     */
    public String CitywiseBranchList(Context cntxt, String CityName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHCODE,BRANCHID From " + GF.getBranchTable() + " where (BOOKING = 'Y' or DELIVERY = 'Y') and DONTSHOW='F' and  ACTIVE= 'T' and CITY = ? Order By BRANCH", new String[]{String.valueOf(CityName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    // The header is written only once rows exist, so callers can treat an empty
                    // result as no branches and a non-empty one as header plus data.
                    joinedList = "BRANCH,BRANCHCODE,BRANCHID~";

                    do {
                        // Branch Main-Rd with code MR and id 12 adds "Main Rd,MR,12~"; commas
                        // inside names are kept, so they would add a field when an entry is split
                        // on commas.
                        joinedList = joinedList + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHCODE")) + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID")) + "~";
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active booking branches of the same SEGMENT whose AREAMANAGER_ID equals xEmpId, as "name-id"
     * pairs with dashes replaced.
     */
    public String ALLBKGBranchAreamanagerwise(Context cntxt, @ConvertFor.BookingFormat int xEmpId) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                // xEmpId is an int written straight into the SQL text, so only its digits and sign
                // appear there; the other values are fixed literals.
                Cursor BCursorCount = db.rawQuery("Select BRANCH,BRANCHID From " + GF.getBranchTable() + " where BOOKING = 'Y' and  ACTIVE= 'T' and SEGMENT = 'VRL' and AREAMANAGER_ID=" + xEmpId + " Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH")).replace("-", " ") + "-" + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                        }
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Looks up spare parts whose name starts with PartName and returns OnePart + "," +
     * strPartNames + "," + PartCode. One match gives "name,.,code"; several give "Spare Part
     * Found.," plus a '~' list of name$code. No match gives "#Spare Part not found...,.," plus the
     * previous PartCode.
     */
    public String getSparePartName(String PartName, Context cntxt) {
        OnePart = "";
        strPartNames = ".";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                // The pattern ? || '%' makes a prefix match. The ORDER BY has no effect here
                // because the aggregate returns a single row.
                Cursor xCursor = db.rawQuery("Select Count(PARTCODE) as TOTPARTS,Max(PARTNAME) as PARTNAME,MAX(PARTCODE) as PARTCODE From " + GF.getSparePartsTable() + " where PARTNAME Like (? || '%') Order By PARTNAME", new String[]{String.valueOf(PartName)});
                if ((xCursor.getCount() != 0)) {
                    int VehCount = xCursor.getColumnIndex("TOTPARTS");
                    xCursor.moveToFirst();
                    int TOTALPARTS = xCursor.getInt(VehCount);
                    if (TOTALPARTS == 0) {
                        OnePart = "#Spare Part not found...";
                    } else if (TOTALPARTS == 1) {

                        int VehicleNo = xCursor.getColumnIndex("PARTNAME");
                        OnePart = xCursor.getString(VehicleNo);
                        VehicleNo = xCursor.getColumnIndex("PARTCODE");
                        // The variable named VehicleNo is reused for the PARTCODE column index;
                        // only this single-match branch updates the PartCode field.
                        PartCode = xCursor.getString(VehicleNo);
                    } else {
                        OnePart = "Spare Part Found.";

                        // Lists every prefix match sorted by name descending; PartCode is left as
                        // it was in this branch.
                        Cursor VehcursorCount = db.rawQuery("Select PARTNAME,PARTCODE From " + GF.getSparePartsTable() + " where PARTNAME Like (? || '%') Order By PARTNAME DESC", new String[]{String.valueOf(PartName)});
                        if ((VehcursorCount.getCount() != 0)) {
                            if (strPartNames.equals(".")) {
                                strPartNames = "";
                            }
                            VehcursorCount.moveToFirst();

                            do {
                                // Commas are removed from names so that they cannot split the
                                // outer comma-joined result: part "Bolt, M8" with code P1 adds
                                // "Bolt M8$P1~". The single-match name above is not stripped.
                                strPartNames = strPartNames + VehcursorCount.getString(VehcursorCount.getColumnIndex("PARTNAME")).replace(",", "") + "$" + VehcursorCount.getString(VehcursorCount.getColumnIndex("PARTCODE")) + "~";
                            } while (VehcursorCount.moveToNext());
                        }
                        VehcursorCount.close();
                    }

                }
                xCursor.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                OnePart = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }
            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // The field values are returned, so PartCode here can come from an earlier call when this
        // call found zero or several parts.
        return OnePart + "," + strPartNames + "," + PartCode;
    }

    /**
     * All commodities as comma-joined "name#id" items sorted by name. A query error also starts
     * with '#', but a data item contains '#' only after its name.
     */
    public String COMODITY_List(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select COMODITY,COMID From " + GF.getComodityTable() + " Order By COMODITY", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("COMODITY")) + "#" + BCursorCount.getString(BCursorCount.getColumnIndex("COMID"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("COMODITY")) + "#" + BCursorCount.getString(BCursorCount.getColumnIndex("COMID"));
                        }
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }


    /**
     * Returns "REMARKS" followed by every remark text, each after a comma, in alphabetical order;
     * REMID is selected but not used.
     */
    public String BKG_REMARKS(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select REMARKS,REMID From " + GF.getRemarkTable() + " Order By REMARKS", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    // The literal header becomes the first element when the result is split on
                    // commas, so a spinner built from it shows "REMARKS" before the real entries.
                    joinedList = "REMARKS";
                    do {
                        joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("REMARKS"));
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Returns "PACKING" followed by each packing mode, comma-joined in alphabetical order; no rows
     * give "".
     */
    public String BKG_PACKING(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select PACKINGMODE,PACKID From " + GF.getPackingTable() + " Order By PACKINGMODE", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    joinedList = "PACKING";
                    do {
                        joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("PACKINGMODE"));
                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active branches of one state flagged for booking or TPT, sorted and comma-joined; the
     * parentheses keep the OR inside the flag test.
     */
    public String TPTBKGBRANCHList(Context cntxt, String xStateName) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where ( BOOKING = 'Y' or TPT = 'Y') and ACTIVE= 'T' and STATENAME = ? Order By BRANCH", new String[]{String.valueOf(xStateName)});
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Active branches of every state flagged for booking or TPT, sorted and comma-joined.
     */
    public String ALLTPTBKGBRANCHList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where ( BOOKING = 'Y' or TPT = 'Y') and ACTIVE= 'T'  Order By BRANCH", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCH"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Distinct ROUTE values from the vehicle table with no filter, sorted; a null route would be
     * read as null by getString.
     */
    public String ROUTEList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select DISTINCT ROUTE From " + GF.getVehicleTable() + " Order By ROUTE", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("ROUTE"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("ROUTE"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }


    /**
     * Distinct cities of active branches whose BranchCode ends in TPT or WS, case-insensitively
     * for ASCII under SQLite LIKE. With no ORDER BY, the order is whatever SQLite returns.
     */
    public String TPTCITYList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select DISTINCT CITY From " + GF.getBranchTable() + " where ( BranchCode like ('%TPT') or BranchCode like ('%WS')) and active = 'T'", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("CITY"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("CITY"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }

    /**
     * Parses both "dd-MM-yyyy HH:mm" strings and returns whole hours from the first to the second,
     * truncated toward zero. For example, 10:00 on one day to 09:30 the next gives 23. Any
     * exception, including a parse failure, returns 0, so 0 can mean either equal times or bad
     * input.
     */
    public long DateDiffer(String _Date1, String _Time1, String _Date2, String _Time2) {
        long diffHours = 0;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as day 32
            // rolls into the next month instead of failing.
            Date _dDate1 = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(_Date1 + " " + _Time1);
            Date _dDate2 = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(_Date2 + " " + _Time2);
            long diff = _dDate2.getTime() - _dDate1.getTime();
            long seconds = diff / 1000;       //TO Seconds
            long minutes = seconds / 60;      //TO Minutes
            long hours = minutes / 60;        //TO Hours
            long days = hours / 24;          //To Days
            // Only the hours value is kept; days and the smaller units do not feed the result.
            diffHours = hours;
        } catch (Exception e) {
        }
        return (diffHours);
    }

    /**
     * Requests party details for a GST number from the e-way-bill service and returns the
     * PARTYNAME field. The success callback is what assigns that field, so the returned value is
     * whatever it holds when the method returns. "NO GST" or a number not exactly 15 characters
     * long sends nothing.
     */
    public String GSTDetails(String GSTNUMBER, Context cntxt) {

        // equals throws on a null GSTNUMBER; the literal "NO GST" is the caller's marker for a
        // party without a number.
        if (!GSTNUMBER.equals("NO GST")) {
            // Only a length of exactly 15 characters triggers the request; its content is not
            // checked here.
            if (GSTNUMBER.length() == 15) {
                Map<String, String> params = new HashMap<>();
                params.put("SOU", "digitalvrl");
                params.put("AMODE", "L");
                params.put("AMETHOD", "get_gstin_details");
                // These separators match the parsing in the callback: "!!!" between fields and '~'
                // at the start of the data part.
                params.put("F_SEP", "!!!");
                params.put("L_SEP", "~");
                params.put("L_SEP", "~");
                params.put("show_response", "0");
                params.put("GSTIN_NUMBER", GSTNUMBER);
                GF = GlobalFunctions.getInstance();
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random value is added to every request, so no two requests carry
                // identical parameters.
                params.put("ABC", String.valueOf(Math.random()));


                WatchVolleyResponse.with(cntxt)
                        .toUrl("http://www.transport-projects.example/ewaybillapi/ewaybill_api_v2.aspx")
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {

                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText mResultText) {

                                respText = mResultText.getResponseText();
                                // strip any HTML page the server appends after the payload
                                int pos = respText.indexOf("<!DOCTYPE");
                                // pos > 0 means a DOCTYPE at position 0 is left in place; -1, no
                                // DOCTYPE, leaves the text whole.
                                if (pos > 0) {
                                    respText = respText.substring(0, pos);
                                }
                                // The first character is the status flag: a reply not starting
                                // with "1" yields the not-found message.
                                if (!(respText.startsWith("1"))) {
                                    PARTYNAME = "# GST DETAILS NOT FOUND";
                                } else {
                                    pos = respText.indexOf('~');
                                    // The substring starts at the first '~' and keeps it.
                                    // "1~!!!1!!!PARTY" becomes "~!!!1!!!PARTY", which splits into
                                    // "~", "1" and "PARTY", so strArr[1] is the inner flag and
                                    // strArr[2] the name.
                                    String gstPart = respText.substring(pos);
                                    strArr = gstPart.split("!!!");
                                    if (strArr[1].equals("1")) {
                                        PARTYNAME = strArr[2].toString();
                                    } else {
                                        PARTYNAME = "# GST DETAILS NOT FOUND";
                                    }
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        }).createRequet().sendRequestText();
            }
        }
        return PARTYNAME;
    }

    /**
     * Returns the name of the active delivery branch with the given code, the first row if several
     * match, "" if none, or "#" + message on a query error.
     */
    public String getBranchFromCode(Context contx, String branchcode) {
        String branchname = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(contx).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor zCursor = db.rawQuery("Select BRANCH From " + GF.getBranchTable() + " where (DELIVERY = 'Y') and ACTIVE= 'T' and BRANCHCODE = ?", new String[]{String.valueOf(branchcode)});
                int BRANCH = -1;
                if ((zCursor.getCount() != 0)) {
                    zCursor.moveToFirst();
                    BRANCH = zCursor.getColumnIndex("BRANCH");
                    branchname = zCursor.getString(BRANCH);
                }
                zCursor.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                branchname = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }
            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(contx, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return branchname;
    }


    public void SaveMessage(String MessageText, String Branch, Context Activitycntx) {
    }

    /**
     * Returns "name,pincode" for the active delivery or TPT branch with the given code. No match
     * gives ",", a query error gives "#" + message + ",#", and an open failure gives "," plus a
     * toast.
     */
    public String getBranchandPINFromCode(Context contx, String branchcode) {
        String branchname = "";
        String PINCODE = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(contx).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor zCursor = db.rawQuery("Select BRANCH,PINCODE From " + GF.getBranchTable() + " where (DELIVERY = 'Y' or TPT = 'Y') and ACTIVE= 'T' and BRANCHCODE = ?", new String[]{String.valueOf(branchcode)});
                int BRANCH = -1;
                if ((zCursor.getCount() != 0)) {
                    zCursor.moveToFirst();
                    BRANCH = zCursor.getColumnIndex("BRANCH");
                    branchname = zCursor.getString(BRANCH);
                    PINCODE = zCursor.getString(zCursor.getColumnIndex("PINCODE"));
                }
                zCursor.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                branchname = "#" + e.getMessage().toString();
                PINCODE = "#";
            } finally {
                db.endTransaction();
            }
            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(contx, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return branchname + "," + PINCODE;
    }

    public boolean sendWhatsapp(String msg, String MobileNum, Context cntxt) {
        return true;
    }

    /**
     * Reads the GF field without assigning it, so an earlier method must have set GF.
     * getPackageInfo throws NameNotFoundException when the package is absent, which shows a toast
     * and returns false.
     */
    private boolean isWhatsappInstalled(Context cntxt) {
        boolean whatsappInstalled = false;
        try {
            //Check if package exists or not. If not then code
            //in catch block will be called
            GF.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

            whatsappInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(cntxt, e.getMessage().toString(), Toast.LENGTH_LONG).show();
            whatsappInstalled = false;
        }
        return whatsappInstalled;
    }

    /**
     * Splits BranchNames on commas and looks up each piece exactly, without trimming, so "A, B"
     * searches for " B". Ids come back in input order. Names with no row add nothing, and a name
     * shared by several rows adds all their ids.
     */
    public String getBranchIdFromList(String BranchNames, Context cntxt) {
        String BranchNumbers = "";
        String[] strBranchNames = null;
        try {

            // split on an empty string yields one empty piece, so "" still runs one lookup for an
            // empty name and normally returns "".
            strBranchNames = BranchNames.split(",");
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {

                for (int i = 0; strBranchNames.length > i; i++) {
                    Cursor BCursorCount = db.rawQuery("Select BRANCHID From " + GF.getBranchTable() + " where BRANCH = ?", new String[]{strBranchNames[i].toString()});
                    if ((BCursorCount.getCount() != 0)) {
                        BCursorCount.moveToFirst();
                        do {
                            // Every id after the first is appended after a comma, so ids 5 and 7
                            // give "5,7".
                            if (BranchNumbers.length() > 0) {
                                BranchNumbers = BranchNumbers + "," + BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                            } else {
                                BranchNumbers = BCursorCount.getString(BCursorCount.getColumnIndex("BRANCHID"));
                            }
                        } while (BCursorCount.moveToNext());
                    }
                    BCursorCount.close();
                }
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                BranchNumbers = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }
            db.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            Toast.makeText(cntxt, e.getMessage() + "-" + BranchNames, Toast.LENGTH_LONG).show();
            // Failures outside the query loop, such as opening the database, return "0" after a
            // toast that also shows the input names.
            BranchNumbers = "0";
        }
        return BranchNumbers;
    }

    /**
     * Distinct vehicle routes that contain a '-', do not start with LCL and do not belong to
     * vehicles of type BUS, sorted and comma-joined.
     */
    public String VehicleRouteList(Context cntxt) {
        String joinedList = "";
        try {
            GF = GlobalFunctions.getInstance();
            db = new SQLDBConnect(cntxt).getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor BCursorCount = db.rawQuery("Select Distinct ROUTE From " + GF.getVehicleTable() + " where route not like 'LCL%' and vehtype<>'BUS' and route like('%-%')  Order By ROUTE", null);
                if ((BCursorCount.getCount() != 0)) {
                    BCursorCount.moveToFirst();
                    do {
                        if (joinedList.length() > 0) {
                            joinedList = joinedList + "," + BCursorCount.getString(BCursorCount.getColumnIndex("ROUTE"));
                        } else {
                            joinedList = BCursorCount.getString(BCursorCount.getColumnIndex("ROUTE"));
                        }

                    } while (BCursorCount.moveToNext());
                }
                BCursorCount.close();
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                joinedList = "#" + e.getMessage().toString();
            } finally {
                db.endTransaction();
            }

            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(cntxt, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return joinedList;
    }
    /**
     * Posts a breakdown update (OPERATION U) for BreakDownId with the given coordinates and the
     * current local time, then shows the reply's second comma field in an alert. Reached only from
     * the confirm dialog in addDetailRowToTableWithChecker, which has already set GF.
     */
    private void CloseBreakDown(int BreakDownId, String LATITUINE, String LONGITUTE, Context cntxt) {
        // The server receives the local time as "yyyy-MM-dd HH:mm:ss", for example 14:05:09 on the
        // current day, with no zone offset.
        DateTimeFormatter FORMATER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime Ldatetime = LocalDateTime.now();
        // Server scheme, host and prefix come from GlobalFunctions fields, so the same code
        // reaches whichever server GF is configured for.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";

        //params is a Map containing query parameters
        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "BREAKDOWN_REGISTER");
        // The driver id comes from GF and the vehicle id is sent as "0"; only BKDNID identifies
        // which breakdown is updated.
        params.put("DRIVERID", GF.getDSPDriverId().toString());
        params.put("VEHICLEID", "0");
        params.put("DRIVER_PUNCHIN_LAT", LATITUINE);
        params.put("DRIVER_PUNCHIN_LON", LONGITUTE);
        params.put("DRIVER_PUNCHIN_TIME", FORMATER.format(Ldatetime));
        params.put("OPERATION", "U");
        params.put("BKDNID", String.valueOf(BreakDownId));
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(cntxt)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog is created in preSend and kept in the shared field so that
                        // the success callback can dismiss it; it cannot be cancelled by the user.
                        progressDialog = new ProgressDialog(cntxt);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        progressDialog.dismiss();
                        ReturnValue = mResultText.getResponseText();

                        // Servers may append an HTML page after the payload; everything from a
                        // DOCTYPE found after position 0 is dropped.
                        int doctypeAt = ReturnValue.indexOf("<!DOCTYPE");
                        if (doctypeAt > 0) {
                            ReturnValue = ReturnValue.substring(0, doctypeAt);
                        }
                        // Removes each blank-line pair so that the comma fields are not padded
                        // with line breaks.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        String[] ARR = null;
                        ARR = ReturnValue.split(",");

                        AlertDialogManager alert = new AlertDialogManager();
                        // ARR[1] is the second comma field; the reply must therefore contain at
                        // least one comma for this to succeed.
                        alert.showAlertDialog(cntxt, "Info", ARR[1].toString(), true);
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }


    /**
     * Builds one TableRow from Job, one TextView per column up to TotalColumn; Job must have at
     * least that many entries. Row 0 is styled as a header; other rows get striped columns and
     * report-specific alignment, colour or markup chosen by ReportType.
     */
    public TableRow addDetailRowToTable(String[] Job, int TotalColumn, int Row, Context context, String ReportType, String Color1) {
        float rW = context.getResources().getDimension(R.dimen.Text_HeaderFont);
        float density = context.getResources().getDisplayMetrics().density;
        // Dimension resources are in pixels; dividing by density gives a value that setTextSize
        // reads as scaled pixels. A 24 px dimension on a density 2.0 screen gives 12.
        int txtReportHeaderSize = (int) (rW / density);

        rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        density = context.getResources().getDisplayMetrics().density;
        int txtReportCellSize = (int) (rW / density);


        LayoutInflater linflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates its own rowview layout and takes the TableRow out of it; each cell is
        // inflated separately from txtview below.
        View loopLl = linflater.inflate(
                R.layout.rowview, null);
        TableRow rowdefault = (TableRow) loopLl
                .findViewById(R.id.rowdefault);

        GF = GlobalFunctions.getInstance();
        if (Row == 0) {
            // The header cells are kept in HeaderRow so that later code using this instance can
            // read the column titles.
            HeaderRow = Job;
        }
        for (int z = 0; z < TotalColumn; z++) {
            LayoutInflater linflaterTWO = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View loopLlTWO = linflaterTWO.inflate(
                    R.layout.txtview, null);
            TextView txtdefault = (TextView) loopLlTWO
                    .findViewById(R.id.txtdefault);

            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextColor(Color.parseColor("#363636"));
            txtdefault.setGravity(Gravity.LEFT);
            // On data rows, columns 0, 2, 4 and so on get the caller's Color1 background, which
            // gives alternating column stripes.
            if ((z % 2 == 0) && (Row != 0)) {
                txtdefault.setBackgroundColor(Color.parseColor(Color1));
            }
            // Setting the row background on every column is repeated, but the value only depends
            // on Row, so the result is the same.
            if (Row == 0) {
                rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                txtdefault.setTextSize(txtReportCellSize);
            } else {
                rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtdefault.setTextSize(txtReportCellSize);
            }
            // For these two reports every column after the first holds numbers and is
            // right-aligned; the first column stays left.
            if (ReportType.equals("DSLDAYDATA") || ReportType.equals("ACTIVEVEHICLES")) {
                if (z != 0) {
                    txtdefault.setGravity(Gravity.RIGHT);
                    // Columns 4 and 8 of data rows in ACTIVEVEHICLES get a yellow highlight,
                    // replacing the stripe colour set above.
                    if ((z == 4) || (z == 8)) {
                        if (ReportType.equals("ACTIVEVEHICLES") && Row != 0) {
                            txtdefault.setBackgroundColor(Color.parseColor("#F3F781"));
                        }
                    }
                }
            } else if (ReportType.equals("DLYSTATIONS")) {
                // Columns 2 to 4 hold flags: "Y" is shown in red and anything else in grey, in the
                // larger header text size.
                if (z != 0) {
                    if (z >= 2 && z <= 4) {
                        txtdefault.setTextSize(txtReportHeaderSize);
                        if (Job[z].toString().equals("Y")) {
                            txtdefault.setTextColor(Color.parseColor("#FF0000"));
                        } else {
                            txtdefault.setTextColor(Color.parseColor("#BDBDBD"));
                        }
                    }
                }
            }
            // WSSALARY data cells hold "count/total". Empty cells skip this block and, because the
            // else below is not reached, they keep the layout's default text.
            if (ReportType.equals("WSSALARY") && (Row != 0) && (z != 0)) {
                if (Job[z].toString().length() > 0) {
                    torowval = Job[z].toString().indexOf("/");
                    strempcount = Job[z].toString().substring(0, torowval);
                    // A cell "12/34500" gives strempcount "12" and strtotsalary "34500", shown as
                    // a bold green count and a bold red total separated by " / ".
                    strtotsalary = Job[z].toString().substring(torowval + 1);
                    txtdefault.setText(Html.fromHtml("<font color=#088A08><b>" + strempcount + " </b></font> / <font color=#b02e0a><b><align=justify>" + strtotsalary + "</align></b></font>"));
                    txtdefault.setGravity(Gravity.RIGHT);
                }

            } else
                txtdefault.setText(Job[z].toString());
            rowdefault.addView(loopLlTWO);
        }
        // The padding goes on the row after all cells are added, so each row gets a 10-pixel
        // border around its cells.
        rowdefault.setPadding(10, 10, 10, 10);
        return rowdefault;
    }

    /**
     * Builds a row whose column 0 shows the image at the URL in Job[0] and whose other columns are
     * text styled like addDetailRowToTable. The header row also passes Job[0] to the image loader,
     * so its first cell is loaded as a URL too.
     */
    public TableRow addRowToTablewithImage(String[] Job, int TotalColumn, int Row, Context context, String ReportType, String Color1) {
        float rW = context.getResources().getDimension(R.dimen.Text_HeaderFont);
        float density = context.getResources().getDisplayMetrics().density;

        rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        density = context.getResources().getDisplayMetrics().density;
        int txtReportCellSize = (int) (rW / density);
        LayoutInflater linflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loopLl = linflater.inflate(
                R.layout.rowview, null);
        TableRow rowdefault = (TableRow) loopLl
                .findViewById(R.id.rowdefault);

        GF = GlobalFunctions.getInstance();
        if (Row == 0) {
            HeaderRow = Job;
        }
        for (int z = 0; z < TotalColumn; z++) {
            LayoutInflater linflaterTWO = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View loopLlTWO = null;
            // Column 0 uses the img_smallview layout with a circular image view instead of a text
            // cell.
            if (z == 0) {
                loopLlTWO = linflaterTWO.inflate(R.layout.img_smallview, null);
                final CircleImageView imgSmall = (CircleImageView) loopLlTWO.findViewById(R.id.imgsmall);
                String urlSTring = Job[z].toString();
                // Picasso resizes the image to 100 by 100 pixels and skips its memory and disk
                // caches, so each row build loads the image again.
                Picasso.get().load(urlSTring).networkPolicy(NetworkPolicy.NO_CACHE).resize(100, 100)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(imgSmall);

                // The listener captures urlSTring and Job, so the long press opens ShowImageView
                // with this row's URL and its second cell as the details extra.
                imgSmall.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String url = urlSTring;
                        Intent intent = new Intent(context, ShowImageView.class);
                        intent.setAction(SHOW_DIALOG_ACTION);
                        intent.putExtra("Imageurl", url);
                        intent.putExtra("details", Job[1].toString());

                        context.startActivity(intent);
                        // Returning false leaves the long click unconsumed, so any other handling
                        // of the same touch still runs.
                        return false;
                    }
                });

            } else {
                loopLlTWO = linflaterTWO.inflate(R.layout.txtview, null);
                TextView txtdefault = (TextView) loopLlTWO
                        .findViewById(R.id.txtdefault);

                txtdefault.setPadding(10, 10, 20, 10);
                txtdefault.setTextColor(Color.parseColor("#363636"));
                txtdefault.setGravity(Gravity.LEFT);
                if ((z % 2 == 0) && (Row != 0)) {
                    txtdefault.setBackgroundColor(Color.parseColor(Color1));
                }
                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtReportCellSize);
                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtReportCellSize);
                }
                txtdefault.setText(Job[z].toString());
            }
            rowdefault.addView(loopLlTWO);
        }
        rowdefault.setPadding(10, 10, 10, 10);
        return rowdefault;
    }

    /**
     * Builds a row like addDetailRowToTable but omits the column whose index equals DoNotShowCol;
     * -1 or any value outside 0..TotalColumn-1 shows every column. HAMALPRESENT data cells from
     * column 3 on become clickable.
     */
    public TableRow addDetailRowToTableHideColumn(String[] Job, int TotalColumn, int Row, Context context, String ReportType, String Color1, int DoNotShowCol) {
        float rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        float density = context.getResources().getDisplayMetrics().density;
        int txtReportCellSize = (int) (rW / density);

        LayoutInflater linflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loopLl = linflater.inflate(
                R.layout.rowview, null);
        TableRow rowdefault = (TableRow) loopLl
                .findViewById(R.id.rowdefault);


        GF = GlobalFunctions.getInstance();

        for (int z = 0; z < TotalColumn; z++) {
            // A hidden column is skipped entirely, so the row has one view fewer than TotalColumn.
            if (DoNotShowCol != z) {
                LayoutInflater linflaterTWO = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View loopLlTWO = linflaterTWO.inflate(
                        R.layout.txtview, null);
                TextView txtdefault = (TextView) loopLlTWO
                        .findViewById(R.id.txtdefault);

                txtdefault.setPadding(10, 10, 20, 10);
                txtdefault.setTextColor(Color.parseColor("#363636"));
                txtdefault.setGravity(Gravity.LEFT);
                // Stripes use the column index in Job, not the visible position, so hiding a
                // column can put two striped or two plain cells next to each other.
                if ((z % 2 == 0) && (Row != 0)) {
                    if (ReportType.equals("VRLDSLBUNK") && (z == 0)) {
                        txtdefault.setBackgroundColor(Color.parseColor("#E3F6CE"));
                    } else
                        txtdefault.setBackgroundColor(Color.parseColor(Color1));
                }

                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtReportCellSize);

                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtReportCellSize);

                    // Data cells from column 3 onward that are not empty get a click handler;
                    // empty cells stay inert.
                    if (z >= 3 && ReportType.toString().equals("HAMALPRESENT")) {
                        if (Job[z].toString().length() > 0) {
                            final int tojmp = z;
                            txtdefault.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The cell text must be an integer, since Integer.valueOf
                                    // parses it. Clicking column 5 of branch row X asks for day 4
                                    // of that branch, because the day sent is the column index
                                    // minus 1.
                                    idnumber = Integer.valueOf(Job[tojmp].toString());
                                    HAMALIDAYWISE_TOTALS_PRESENT(tojmp - 1, context, Job[0].toString());
                                }
                            });
                        }
                    }
                }
                txtdefault.setText(Job[z].toString());
                // VEHKMRUN right-aligns every column after the first because those columns hold
                // numbers.
                if (ReportType.equals("VEHKMRUN")) {
                    if (z != 0) {
                        txtdefault.setGravity(Gravity.RIGHT);
                    }
                }
                rowdefault.addView(loopLlTWO);
            }
        }
        rowdefault.setPadding(10, 10, 10, 10);
        return rowdefault;

    }

    /**
     * Builds a row in which column ChekerColNum of a data row is a checkbox and every other cell
     * is text. A checkbox change either updates a TPT station or starts closing a breakdown,
     * depending on ReportType.
     */
    public TableRow addDetailRowToTableWithChecker(String[] Job, int TotalColumn, int Row, Context context, int ChekerColNum, String ReportType) {
        float rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        float density = context.getResources().getDisplayMetrics().density;
        int txtReportCellSize = (int) (rW / density);

        rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        density = context.getResources().getDisplayMetrics().density;
        int txtcheckboxsize = (int) (rW / density);

        LayoutInflater linflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loopLl = linflater.inflate(
                R.layout.rowview, null);
        TableRow rowdefault = (TableRow) loopLl
                .findViewById(R.id.rowdefault);


        GF = GlobalFunctions.getInstance();

        for (int z = 0; z < TotalColumn; z++) {
            LayoutInflater linflaterTWO = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Row 0 never gets the checkbox, so the header shows the column title as plain text.
            if ((ChekerColNum == z) && (Row != 0)) {
                View loopLlTWO = linflaterTWO.inflate(
                        R.layout.checkboxview, null);
                CheckBox cbdefault = (CheckBox) loopLlTWO
                        .findViewById(R.id.chkbox);

                cbdefault.setPadding(10, 10, 20, 10);
                cbdefault.setTextColor(Color.parseColor("#363636"));
                cbdefault.setGravity(Gravity.LEFT);
                if ((z % 2 == 0) && (Row != 0)) {
                    cbdefault.setBackgroundColor(Color.parseColor("#e9faea"));
                }


                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    cbdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    cbdefault.setTextSize(txtReportCellSize);

                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    cbdefault.setTextSize(txtReportCellSize);

                }
                // The box starts checked when the cell is "1" or "True"; "true" in lower case or
                // any other value leaves it unchecked.
                if ((Job[z].toString().equals("1")) || (Job[z].toString().equals("True"))) {
                    cbdefault.setChecked(true);
                } else {
                    cbdefault.setChecked(false);
                }
                // setChecked above runs before this listener is attached, so the initial state
                // triggers no request.
                cbdefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (ReportType.equals("TPT_MYSTATIONS")) {
                            idnumber = Integer.valueOf(Job[4].toString());
                        } else
                            idnumber = 0;
                        if (ReportType.equals("TPT_MYSTATIONS")) {
                            TPT_STATIONS_CLICK(idnumber, buttonView.isChecked(), context);
                        } else if (ReportType.equals("BREAKDOWN_REPORT")) {
                            // Unchecking is undone by setChecked(true), which calls this listener
                            // again with the box checked. That second pass reaches the else
                            // branch, so an uncheck also ends at the confirmation dialog.
                            if (!buttonView.isChecked()) {
                                cbdefault.setChecked(true);
                            } else {
                                // The breakdown id is taken from column 0; the OK handler reads
                                // idnumber when pressed, so it uses the value set by the last row
                                // that changed.
                                idnumber = Integer.valueOf(Job[0].toString());
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("Closing Breakdown Status. Confirm !!!  ")
                                        .setTitle("Info")
                                        .setCancelable(true)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int whichButton) {
                                                        // Current GPS coordinates come from GF when OK is
                                                        // pressed; CANCEL only closes the dialog and leaves
                                                        // the box checked.
                                                        CloseBreakDown(idnumber, GF.getGPSLatitude(), GF.getGPSLongitude(), context);
                                                        dialog.cancel();
                                                    }
                                                })
                                        .setNegativeButton("CANCEL",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int whichButton) {
                                                        dialog.cancel();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }

                        }
                    }
                });
                rowdefault.addView(loopLlTWO);
            } else {
                // Text cells use txtcheckboxsize, read from the same dimension as
                // txtReportCellSize, so both sizes are equal.
                View loopLlTWO = linflaterTWO.inflate(
                        R.layout.txtview, null);
                TextView txtdefault = (TextView) loopLlTWO
                        .findViewById(R.id.txtdefault);

                txtdefault.setPadding(10, 10, 20, 10);
                txtdefault.setTextColor(Color.parseColor("#363636"));
                txtdefault.setGravity(Gravity.LEFT);
                if ((z % 2 == 0) && (Row != 0)) {
                    txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
                }

                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtcheckboxsize);

                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtcheckboxsize);

                }
                txtdefault.setText(Job[z].toString());

                rowdefault.addView(loopLlTWO);
            }
        }
        rowdefault.setPadding(10, 10, 10, 10);
        return rowdefault;

    }
    /**
     * Like addDetailRowToTableWithChecker, but the checker column gets both a checkbox and a text
     * view with the cell's value, so that data row has one more view than TotalColumn. A change
     * runs the request for TPT_MYSTATIONS or TYRE_PENDAPPROVALS.
     */
    public TableRow addDetailRowToTableWithExtraChecker(String[] Job, int TotalColumn, int Row, Context context, int ChekerColNum, String ReportType) {
        float rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        float density = context.getResources().getDisplayMetrics().density;
        int txtReportCellSize = (int) (rW / density);

        rW = context.getResources().getDimension(R.dimen.Text_SmallFont);
        density = context.getResources().getDisplayMetrics().density;
        int txtcheckboxsize = (int) (rW / density);

        LayoutInflater linflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loopLl = linflater.inflate(
                R.layout.rowview, null);
        TableRow rowdefault = (TableRow) loopLl
                .findViewById(R.id.rowdefault);


        GF = GlobalFunctions.getInstance();


        for (int z = 0; z < TotalColumn; z++) {
            LayoutInflater linflaterTWO = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Header row cells at ChekerColNum fall to the plain text branch, so the header has
            // exactly TotalColumn views.
            if ((ChekerColNum == z) && (Row != 0)) {
                View loopLlTWO = linflaterTWO.inflate(
                        R.layout.checkboxview, null);
                CheckBox cbdefault = (CheckBox) loopLlTWO
                        .findViewById(R.id.chkbox);

                cbdefault.setPadding(10, 10, 20, 10);
                cbdefault.setTextColor(Color.parseColor("#363636"));
                cbdefault.setGravity(Gravity.LEFT);
                if ((z % 2 == 0) && (Row != 0)) {
                    cbdefault.setBackgroundColor(Color.parseColor("#e9faea"));
                }


                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    cbdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    cbdefault.setTextSize(txtReportCellSize);

                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    cbdefault.setTextSize(txtReportCellSize);

                }
                if ((Job[z].toString().equals("1")) || (Job[z].toString().equals("True"))) {
                    cbdefault.setChecked(true);
                } else {
                    cbdefault.setChecked(false);
                }
                cbdefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (ReportType.equals("TPT_MYSTATIONS")) {
                            // The station id is in column 4 and the new checked state is sent with
                            // it.
                            idnumber = Integer.valueOf(Job[4].toString());
                            TPT_STATIONS_CLICK(idnumber, buttonView.isChecked(), context);
                        } else if (ReportType.equals("TYRE_PENDAPPROVALS")) {
                            // The tyre id is in column 6; the request is sent whether the box was
                            // checked or unchecked.
                            idnumber = Integer.valueOf(Job[6].toString());
                            TYRE_PEND_APPROVE(idnumber, buttonView.isChecked(), context);
                        } else
                            idnumber = 0;

                        // Every change, including the other report types, repaints the whole row
                        // with a highlight colour that replaces the white or header background.
                        rowdefault.setBackgroundColor(Color.parseColor("#81F7F3"));
                    }
                });
                LayoutInflater linflaterTHREE = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View loopLlTHREE = linflaterTHREE.inflate(
                        R.layout.txtview, null);
                TextView txtdefault = (TextView) loopLlTHREE
                        .findViewById(R.id.txtdefault);

                txtdefault.setPadding(10, 10, 20, 10);
                txtdefault.setTextColor(Color.parseColor("#363636"));
                txtdefault.setGravity(Gravity.LEFT);
                if ((z % 2 == 0) && (Row != 0)) {
                    txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
                }

                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtcheckboxsize);

                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtcheckboxsize);

                }
                txtdefault.setText(Job[z].toString());

                // The checkbox view is added before the text view, so the value appears to the
                // right of its box.
                rowdefault.addView(loopLlTWO);

                rowdefault.addView(loopLlTHREE);
            } else {
                View loopLlTWO = linflaterTWO.inflate(
                        R.layout.txtview, null);
                TextView txtdefault = (TextView) loopLlTWO
                        .findViewById(R.id.txtdefault);

                txtdefault.setPadding(10, 10, 20, 10);
                txtdefault.setTextColor(Color.parseColor("#363636"));
                txtdefault.setGravity(Gravity.LEFT);
                if ((z % 2 == 0) && (Row != 0)) {
                    txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
                }

                if (Row == 0) {
                    rowdefault.setBackgroundColor(Color.parseColor("#363636"));
                    txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtReportCellSize);

                } else {
                    rowdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    txtdefault.setTextSize(txtReportCellSize);

                }
                txtdefault.setText(Job[z].toString());

                rowdefault.addView(loopLlTWO);
            }
        }
        rowdefault.setPadding(10, 10, 10, 10);
        return rowdefault;

    }


    /**
     * Posts the station id and new checked state to the AcParty endpoint and shows the cleaned
     * reply in an alert. Uses the GF field, which the row builder has set before any checkbox can
     * change.
     */
    private void TPT_STATIONS_CLICK(int BranchId, boolean selstat, Context cntxt) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
        ProgressMessage = "pl wait..... Loading.";

        //params is a Map containing query parameters
        Map<String, String> params = new HashMap<>();
        params.put("App", "AcParty");
        params.put("CASE", "TPT_MYSTATIONS_UPDATE");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IDNUM", String.valueOf(BranchId));
        // String.valueOf on a boolean sends "true" or "false" in lower case.
        params.put("CHECKED", String.valueOf(selstat));
        params.put("IMEINO", GF.getIMEINo().toString());

        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(cntxt)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(cntxt);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        progressDialog.dismiss();
                        String rText = mResultText.getResponseText();

                        int IGC = rText.indexOf("<!DOCTYPE");
                        if (IGC > 0) {
                            rText = rText.substring(0, IGC);
                        }
                        rText = rText.replace("\r\n\r\n", "");
                        AlertDialogManager alert = new AlertDialogManager();
                        // The whole cleaned reply is shown as the alert text, with no parsing of
                        // fields.
                        alert.showAlertDialog(cntxt, "Info", rText, true);
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }

    /**
     * Posts the tyre repair id to the JobShop endpoint with the employee and device ids from GF,
     * then shows the cleaned reply in an alert.
     */
    private void TYRE_PEND_APPROVE(int TyreId, boolean selstat, Context cntxt) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";

        //params is a Map containing query parameters
        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "TYRE_REPAIR_APPROVE");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IDNUM", String.valueOf(TyreId));
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(cntxt)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(cntxt);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        progressDialog.dismiss();
                        String rText = mResultText.getResponseText();

                        int IGC = rText.indexOf("<!DOCTYPE");
                        if (IGC > 0) {
                            rText = rText.substring(0, IGC);
                        }
                        rText = rText.replace("\r\n\r\n", "");
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(cntxt, "Info", rText, true);
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }

    /**
     * Rounds to two decimals by scaling by 100, rounding half up to a long and dividing back. For
     * example, 1.236 becomes 123.6, then 124, then 1.24. A null argument throws on unboxing, and
     * values whose scaled form exceeds the long range are clamped by Math.round.
     */
    public Double RoundTo2Decimal(Double val) {
        val = Math.round(val * 100) / 100.0d;
        return val;
    }

    /**
     * Returns the text width in pixels as measured by a new Paint with default settings, so it
     * does not reflect any view's font or size.
     */
    public float getcharacteWidth(String cTxt) {
        Paint pt = new Paint();
        float CWidth = pt.measureText(cTxt);
        return CWidth;
    }

    /**
     * Adds d days to a "dd-MM-yyyy" date and returns it in the same format; a negative d
     * subtracts. Calendar.add rolls across month and year ends, so adding 3 to the 30th of a
     * 31-day month gives the 2nd of the next month.
     */
    public String DateAddJava(String path, int d) {

        System.out.println("Date before Addition: " + path);
        //Specifying date format that matches the given date
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // The calendar starts at the current moment; if parsing fails it stays there, so the
        // result is today plus d.
        Calendar c = Calendar.getInstance();
        try {
            //Setting the date to the given date
            c.setTime(sdf.parse(path));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Number of Days to add
        c.add(Calendar.DAY_OF_MONTH, d);
        //Date after adding the days to the given date
        String newDate = sdf.format(c.getTime());
        //Displaying the new Date after addition of Days
        System.out.println("Date after Addition: " + newDate);
        return newDate;
    }

    /**
     * Asks the server for a branch's hamali counts on one day of RClassMonth and RClassYear, then
     * shows them in a dialog with four labelled rows. An empty reply shows nothing.
     */
    private void HAMALIDAYWISE_TOTALS_PRESENT(int xDayNumbeer, Context cntxt, String BranchName) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        ProgressMessage = "pl wait..... Loading.";

        //params is a Map containing query parameters
        Map<String, String> params = new HashMap<>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", "DAYHAMALI_PRESENTDATA");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("BRANCHNM", BranchName);
        params.put("DAYNO", String.valueOf(xDayNumbeer));
        // Month and year come from the public fields, not from parameters, so the caller's screen
        // must set them beforehand.
        params.put("DMONTH", RClassMonth);
        params.put("DYEAR", RClassYear);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(cntxt)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(cntxt);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        progressDialog.dismiss();
                        ReturnValue = mResultText.getResponseText();

                        int IGC = ReturnValue.indexOf("<!DOCTYPE");
                        if (IGC > 0) {
                            ReturnValue = ReturnValue.substring(0, IGC);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Only a non-empty reply after cleaning builds the dialog; the reply is
                        // split into comma fields.
                        if (ReturnValue.length() > 0) {
                            String[] ARR = null;
                            ARR = ReturnValue.split(",");

                            AlertDialog.Builder DialogBox = new AlertDialog.Builder(cntxt);
                            LinearLayout llyout = new LinearLayout(cntxt);
                            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            llyout.setOrientation(LinearLayout.VERTICAL);
                            llyout.setLayoutParams(par);
                            llyout.setGravity(Gravity.CLIP_VERTICAL);
                            llyout.setPadding(2, 2, 2, 2);


                            int txtBreakdownSize = 0;
                            float rW;

                            float density;
                            rW = cntxt.getResources().getDimension(R.dimen.Text_NormalSize);
                            density = cntxt.getResources().getDisplayMetrics().density;
                            txtBreakdownSize = (int) (rW / density);
                            TextView txtheader1;


                            if (ARR.length > 0) {
                                // Within a weight sum of 2, the label takes 0.5 and the value 1.5,
                                // so labels get a quarter of the width and values three quarters.
                                LinearLayout.LayoutParams LParr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);
                                LinearLayout.LayoutParams LParr1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.5f);
                                LinearLayout ll = new LinearLayout(cntxt);
                                LinearLayout.LayoutParams llpar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                ll.setWeightSum(2f);
                                ll.setLayoutParams(llpar);
                                ll.setGravity(Gravity.CLIP_VERTICAL);
                                ll.setPadding(2, 2, 2, 2);
                                TextView txt;
                                txt = new TextView(cntxt);
                                txt.setText(" DAY COMPANY HAMALS .   ");
                                txt.setPadding(10, 10, 10, 10);
                                txt.setGravity(Gravity.CENTER);
                                txt.setLayoutParams(LParr);
                                txt.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txt.setTextSize(txtBreakdownSize);

                                txtheader1 = new TextView(cntxt);
                                // ARR[1] to ARR[4] fill the four rows in order: day company, day
                                // market, night company and night market; the reply needs at least
                                // five fields.
                                txtheader1.setText(ARR[1].toString());
                                txtheader1.setPadding(10, 10, 10, 10);
                                txtheader1.setGravity(Gravity.CENTER);
                                txtheader1.setLayoutParams(LParr1);
                                txtheader1.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txtheader1.setTextSize(txtBreakdownSize);
                                ll.addView(txt);
                                ll.addView(txtheader1);
                                llyout.addView(ll, llpar);

                                ll = new LinearLayout(cntxt);
                                llpar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                ll.setLayoutParams(llpar);
                                ll.setWeightSum(2f);
                                ll.setGravity(Gravity.CLIP_VERTICAL);
                                ll.setPadding(2, 2, 2, 2);
                                txt = new TextView(cntxt);
                                txt.setText(" DAY MARKET HAMALS.   ");
                                txt.setPadding(10, 10, 10, 10);
                                txt.setGravity(Gravity.CENTER);
                                txt.setLayoutParams(LParr);
                                txt.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txt.setTextSize(txtBreakdownSize);

                                txtheader1 = new TextView(cntxt);
                                txtheader1.setText(ARR[2].toString());
                                txtheader1.setPadding(10, 10, 10, 10);
                                txtheader1.setGravity(Gravity.CENTER);
                                txtheader1.setLayoutParams(LParr1);
                                txtheader1.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txtheader1.setTextSize(txtBreakdownSize);
                                ll.addView(txt);
                                ll.addView(txtheader1);
                                llyout.addView(ll, llpar);

                                ll = new LinearLayout(cntxt);
                                llpar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                ll.setLayoutParams(llpar);
                                ll.setWeightSum(2f);
                                ll.setGravity(Gravity.CLIP_VERTICAL);
                                ll.setPadding(2, 2, 2, 2);
                                txt = new TextView(cntxt);
                                txt.setText(" NIGHT COMPANY HAMALS .   ");
                                txt.setPadding(10, 10, 10, 10);
                                txt.setGravity(Gravity.CENTER);
                                txt.setLayoutParams(LParr);
                                txt.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txt.setTextSize(txtBreakdownSize);

                                txtheader1 = new TextView(cntxt);
                                txtheader1.setText(ARR[3].toString());
                                txtheader1.setPadding(10, 10, 10, 10);
                                txtheader1.setGravity(Gravity.CENTER);
                                txtheader1.setLayoutParams(LParr1);
                                txtheader1.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txtheader1.setTextSize(txtBreakdownSize);
                                ll.addView(txt);
                                ll.addView(txtheader1);
                                llyout.addView(ll, llpar);

                                ll = new LinearLayout(cntxt);
                                llpar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                ll.setWeightSum(2f);
                                ll.setLayoutParams(llpar);
                                ll.setGravity(Gravity.CLIP_VERTICAL);
                                ll.setPadding(2, 2, 2, 2);
                                txt = new TextView(cntxt);
                                txt.setText(" NIGHT MARKET HAMALS.   ");
                                txt.setPadding(10, 10, 10, 10);
                                txt.setGravity(Gravity.CENTER);
                                txt.setLayoutParams(LParr);
                                txt.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txt.setTextSize(txtBreakdownSize);

                                txtheader1 = new TextView(cntxt);
                                txtheader1.setText(ARR[4].toString());
                                txtheader1.setPadding(10, 10, 10, 10);
                                txtheader1.setLayoutParams(LParr1);
                                txtheader1.setGravity(Gravity.CENTER);
                                txtheader1.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                txtheader1.setTextSize(txtBreakdownSize);
                                ll.addView(txt);
                                ll.addView(txtheader1);
                                llyout.addView(ll, llpar);
                            }
                            DialogBox.setView(llyout);
                            // The title uses the first 10 characters of ARR[0], so that field must
                            // be at least 10 characters long.
                            DialogBox.setTitle("HAMALIS ON " + ARR[0].toString().substring(0, 10));
                            DialogBox
                                    .setCancelable(false)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int whichButton) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = DialogBox.create();
                            // A failure in show, such as the context no longer being able to host
                            // a window, is only printed and the dialog is dropped.
                            try {
                                alert.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();

    }

    /**
     * Writes NewPDF.pdf to the external storage root containing image.jpg from the same folder,
     * scaled to the page width inside the margins. Any exception is swallowed, and the toast
     * appears only when every step succeeded.
     */
    public void imageToPDF(Context cntxt) throws FileNotFoundException {
        try {
            Document document = new Document();
            String dirpath = android.os.Environment.getExternalStorageDirectory().toString();
            PdfWriter.getInstance(document, new FileOutputStream(dirpath + "/NewPDF.pdf")); //  Change pdf's name.
            document.open();
            Image img = Image.getInstance(Environment.getExternalStorageDirectory()+ File.separator+"image.jpg"); //  Change image's name and extension.
            // Percentage that fits the image into the space between the margins: a usable width of
            // 523 points and an image 1046 units wide give 50 percent.
            float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                    - document.rightMargin() - 0) / img.getWidth()) * 100; // 0 means you have no indentation. If you have any, change it.
            img.scalePercent(scaler);
            img.setAlignment(5);
            document.add(img);
            // Closing the document finishes the file through the PdfWriter attached to it; the
            // toast follows only after that close succeeds.
            document.close();
            Toast.makeText(cntxt, "PDF Generated successfully!..", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
        }
    }
    /**
     * Returns a new alpha animation that fades a view from invisible to opaque over one second
     * after a 20 ms offset, then reverses forever, which makes it blink. The caller must start it
     * on a view.
     */
    public Animation AnimationText() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }
    /**
     * Fetches the state list from the server and stores the comma-split reply through setStateList
     * on the GlobalFunctions passed in. That parameter hides the GF field inside this method.
     */
    public void LoadStateList(Context cntxt, GlobalFunctions GF) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<>();
        params.put("App", "EmpDetails");
        params.put("CASE", "STATELIST");
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(cntxt)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(cntxt);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        progressDialog.dismiss();
                        ReturnValue = mResultText.getResponseText();
                        int IGC = ReturnValue.indexOf("<!DOCTYPE");
                        if (IGC > 0) {
                            ReturnValue = ReturnValue.substring(0, IGC);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The reply is stored in strArr and passed on as it is, so an empty reply
                        // yields a one-element array holding "".
                        strArr = ReturnValue.split(",");
                        GF.setStateList(strArr);
                    }
                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }

}
