package com.obrera.digitalvrl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database. The screens create most of their tables themselves
 * ("create table if not exists", LoginPage and BookingActivity); onCreate creates the tables
 * that are used but created nowhere else. Table names come from GlobalFunctions.
 */
public class SQLDBConnect extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "DIGITALVRL";
    public static final int DATABASE_VERSION = 1;

    public SQLDBConnect(Context context) {
        // Raising DATABASE_VERSION makes SQLite call onUpgrade on the next open.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The job check list that Job_Checklist saves and JobShopActivity uploads (UPLOADED=1).
        db.execSQL("create table if not exists " + new GlobalFunctions().getCheckListTable()
                + "( ID integer PRIMARY KEY autoincrement, "
                + "BRANCHID int, "
                + "VEHNO text, "
                + "SUPERVISOR text, "
                + "JOBCODELIST text, "
                + "DATE text, "
                + "ALLOTTEDBY int, "
                + "UPLOADED int default 0); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading only reruns onCreate. Because of "if not exists", existing tables and rows
        // stay, and new columns are not added to an existing table.
        onCreate(db);
    }
}
