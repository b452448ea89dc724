package com.obrera.digitalvrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalFunctionsTest {
    private final GlobalFunctions GF = (GlobalFunctions) RuntimeEnvironment.getApplication();

    private String page() {
        // Serverhttp already ends in "://", since nothing is put between it and the host.
        return GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
    }

    @Test
    public void setServerGivesTheSchemeHostAndApplicationFolderOfEveryUrl() {
        // These are the application's default scheme, host and folder.
        assertEquals("http://appserver.example/vrl/Accounts/MobileApp.aspx", page());
        // LoginPage's login keeps the scheme the user chose; its server label toggles it.
        GF.setServer("appserver.example", GF.Serverhttp, "VRL");
        assertEquals("http://appserver.example/vrl/Accounts/MobileApp.aspx", page());
        // A bare "https" gains its "://".
        GF.setServer(GF.ServerIp, "https", "VRL");
        assertEquals("https://appserver.example/vrl/Accounts/MobileApp.aspx", page());
        // MIS/SetServer: the travels host goes with the TRAVELS segment.
        GF.setServer("server-two.example", GF.Serverhttp, "TRAVELS");
        // TRAVELS maps to the trvlerp folder. The scheme stays https because its current value was
        // passed in.
        assertEquals("https://server-two.example/trvlerp/Accounts/MobileApp.aspx", page());
        GF.setServer(GF.ServerIp, "http", "VRL");
        // VRL maps to the lower-case vrl folder.
        assertEquals("http://server-two.example/vrl/Accounts/MobileApp.aspx", page());
    }

    @Test
    public void isFieldExistReadsTheColumnsOfTheLocalTable() {
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        db.execSQL("create table if not exists " + GF.getLocationTable()
                + "( ID integer PRIMARY KEY autoincrement, LAT text, LNG text, EMPTYPE text); ");
        db.close();
        assertTrue(GF.isFieldExist(GF.getLocationTable(), "EMPTYPE"));
        assertFalse(GF.isFieldExist(GF.getLocationTable(), "TOEMPID"));
        // The result is also false for a column the chat table does not have.
        assertFalse(GF.isFieldExist(GF.getVRLChatTrans(), "LOCAL"));
    }

    @Test
    public void checkListTableTakesTheJobCheckListAndItsUploadFlag() {
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        // Job_Checklist's insert, then JobShopActivity's upload query and update.
        db.execSQL("Insert into " + GF.getCheckListTable() + "(BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY) values("
                + "12,?,?,'5$7'," + "'" + GF.getDateTime() + "'," + "101)", new Object[]{"KA01AB1234", "77"});
        // UPLOADED is not set by the insert, so the new row starts at 0 and counts as pending.
        String pending = "Select BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY From "
                + GF.getCheckListTable() + " where UPLOADED=0  Order by ID";
        Cursor c = db.rawQuery(pending, null);
        assertTrue(c.moveToNext());
        assertEquals("KA01AB1234", c.getString(c.getColumnIndex("VEHNO")));
        // The job codes are stored as the '$'-joined text given.
        assertEquals("5$7", c.getString(c.getColumnIndex("JOBCODELIST")));
        c.close();
        db.execSQL("Update " + GF.getCheckListTable() + " set UPLOADED=1 WHERE UPLOADED=0 AND VEHNO='KA01AB1234'");
        c = db.rawQuery(pending, null);
        // Once it is marked UPLOADED=1, the row drops out of the pending query.
        assertEquals(0, c.getCount());
        c.close();
        db.close();
    }
}
