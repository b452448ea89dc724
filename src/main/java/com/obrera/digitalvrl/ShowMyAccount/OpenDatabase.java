/*
 * Wraps a small local SQLite database holding a single branch table with name, id and code
 * columns. Open must be called first: it creates the helper and the writable handle that
 * CreateEntry, CreateIndex, DeleteAllRows and readBranchList all use. Close releases the handle
 * through the helper.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.obrera.digitalvrl.GlobalFunctions;

public class OpenDatabase extends Activity {

    public static final String DATABASE_NAME = "MASTER";
    public static final String DATABASE_TABLE = "BRANCH";
    public static final String BRANCHNAME = "BRANCH";
    public static final String BRANCHID = "BRANCHID";
    public static final String BRANCHCODE = "BRANCHCODE";
    public static final int DATABASE_VERSION = 1;

    private static final String CREATE_TABLE =
            " CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE + " ("
            + BRANCHNAME + " TEXT NOT NULL,"
            + BRANCHID + " INT DEFAULT 0,"
            + BRANCHCODE + " TEXT NOT NULL)";


     public static GlobalFunctions globalvar;
    private SQLiteDatabase ourDatabase;
    private  DBHelper ourHelper;
    private final Context ourContext;

    private static class DBHelper extends SQLiteOpenHelper {

        /**
         * The name, factory and version arguments are ignored. The fixed DATABASE_NAME and
         * DATABASE_VERSION are always passed to the superclass.
         */
        public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {

            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

                // Runs only when the database file is first created. CREATE TABLE IF NOT EXISTS
                // also keeps a repeated run harmless.
                db.execSQL(CREATE_TABLE);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {

        }
    }

    public OpenDatabase(Context c){
        ourContext = c;
    }
    public void Close(){
        ourHelper.close();
    }
    public long CreateEntry(String branchname, int branchid, String branchcode){
        ContentValues cv = new ContentValues();
        cv.put(BRANCHNAME, branchname);
        cv.put(BRANCHID , branchid);
        cv.put(BRANCHCODE , branchcode);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // on a duplicate branch name once CreateIndex has run.
        return ourDatabase.insert(DATABASE_TABLE, null, cv);
    }
    public void CreateIndex(){
        // The unique index on the branch name makes later inserts with an existing name fail.
        ourDatabase.execSQL("Create Unique Index IF NOT EXISTS SORTBRANCH On " + DATABASE_TABLE + "(" + BRANCHNAME + ")");
    }
    public void DeleteAllRows(){
        // Only rows with BRANCHID greater than 0 are removed. Rows that kept the default id 0
        // remain.
        ourDatabase.delete(DATABASE_TABLE,BRANCHID + " > 0",null);
    }
    public OpenDatabase Open() throws SQLException {
        ourHelper = new DBHelper(ourContext, DATABASE_NAME, null, DATABASE_VERSION);
        ourDatabase = ourHelper.getWritableDatabase();
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public String readBranchList() {
        // Branch names come back sorted by name and are joined with commas, so rows "B" and "A"
        // give "A,B". With no rows the result is "".
        Cursor c = ourDatabase.query(DATABASE_TABLE, new String[]{BRANCHNAME},
                null, null, null, null, BRANCHNAME);
        int iRow = c.getColumnIndex(BRANCHNAME);
        String Result = "";
        c.moveToFirst();
        boolean isEmpty = c.isAfterLast();
        if (isEmpty) {
            return Result;
        }
        c.getCount();
        while (!c.isAfterLast()) {
            String Branchname = c.getString(iRow);
            if (c.isFirst()) {
                Result = Branchname;
            } else {
                Result = Result + "," + Branchname;
            }
            c.moveToNext();
        }
        return Result;
    }
}
