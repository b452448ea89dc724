/*
 * Serves as the app's Application object, reached anywhere through the static instance that
 * onCreate stores and getInstance returns. Requests are addressed from three public fields:
 * setServer rewrites them, and SendNotify concatenates them with a page path at call time, so a
 * later setServer redirects every request built afterwards. The logged-in user's details live in
 * plain fields behind setters and getters. String fields start as "" and number fields as 0 until
 * login code fills them. The remaining members are stateless helpers for pictures, cursors,
 * toasts, calls, connectivity and local table columns, plus fixed table names.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The application: holds the server address that every request is built from
 * (Serverhttp + ServerIp + "/" + ServerPrefix + page), the state of the logged-in user,
 * the names of the local SQLite tables and a few shared helpers.
 */
public class GlobalFunctions extends Application {
    /**
     * Set once in onCreate; getInstance returns null if called before the system has created the
     * application.
     */
    private static GlobalFunctions instance;

    /** "http://" or "https://". */
    public String Serverhttp = "http://";
    /**
     * Host only, with no scheme and no trailing slash: request URLs are built as Serverhttp +
     * ServerIp + "/" + ServerPrefix + page, so a slash here would double the separator.
     */
    public String ServerIp = "appserver.example";
    /** The application folder on the server: "vrl", or "trvlerp" for the travels segment. */
    public String ServerPrefix = "vrl";
    public Fragment Jobfragment;
    /**
     * Starts with a single prompt entry, so a list built from it before branches are loaded still
     * has one item to show.
     */
    public String[] TravellsBranch = {"SELECT BRANCH"};

    /**
     * Every String field below starts as "" rather than null, so a getter called before login
     * returns an empty string that can be concatenated or compared without a null check.
     */
    private String EmpId = "";
    private String EmpName = "";
    private String EmpBranch = "";
    private String EmpDesign = "";
    private String EmpCategory = "";
    private String EmpDOB = "";
    private String EmpPlace = "";
    private String EmpPFNo = "";
    private String EmpESINo = "";
    private String EmpGender = "";
    private String EmpQualfn = "";
    private String EmpDOJ = "";
    private String EmpUANNo = "";
    private String EmpAadhar = "";
    private String EmpBasic = "";
    private String EmpDA = "";
    private String EmpHRA = "";
    private String EmpCCA = "";
    private String EmpSPCL = "";
    private String EmpRConv = "";
    private String EmpGross = "";
    private String MastEmpId = "";
    private String MastEmpName = "";
    /**
     * Sent as the IMEINO parameter of every SendNotify request, so it is empty in those requests
     * until set.
     */
    private String IMEINo = "";
    private String LoginType = "";
    private String DefaultLogin = "";
    /** 1 until a login reply arrives, so that a saved login logs in once at the start. */
    private int DefaultLoginStatus = 1;
    private String RegId = "";
    private String PhotoPath = "";
    private String ApplicationName = "";
    private String AppVersionName = "";
    /**
     * Like every int field here, 0 until its setter is called; screens that size views from it get
     * 0 before then.
     */
    private int Screenwidth;
    private int ScreenHeight;
    private int SUser;
    private int UserBranchId;
    private String BKGBranch = "";
    private String BranchCode = "";
    private String MyGSTNO = "";
    private String MobileNo = "";
    private String UserStMobileNo = "";
    private String MobileNo2 = "";
    private String MobileNo3 = "";
    private String LeaveAuthMobile = "";
    private int LeaveAuthPerson;
    private String LeaveAuthPersonName = "";
    private long LeaveReporting;
    private int ManagerId;
    /**
     * Per-module flags, one int each, stored through setters that take Integer; a null passed to
     * those setters fails on unboxing before the field changes.
     */
    private int VTSApp;
    private int VCardApp;
    private int ExecApp;
    private int OnlAttend;
    private int JobShopApp;
    private int VRLExpApp;
    private int HelpDesk;
    private int ReportsApp;
    private int MISApp;
    private int DriverApp;
    private int TPTApp;
    private int GPSApp;
    private int TravelsApp;
    private int AuditorApp;
    private int BookingApp;
    private int DeliveryApp;
    private int HRDApp;
    private int HOLineApp;
    /**
     * An empty array rather than null, so callers can take its length or loop over it before the
     * state list is loaded.
     */
    private String[] StateList = new String[0];
    private String DSPDriverId = "";
    private String DSPDriverName = "";
    private String DSPDriverContact = "";
    private String DSPDrvWelfare = "";
    private String DSPDrvMinWelfare = "";
    private String DSPDrvShort = "";
    private String DSPDrvBAR = "";
    private String DSPDrvRESIGN = "";
    private String DSPDrvSGMT = "";
    private String DSPMechanicId = "";
    private String DSPMechanicName = "";
    private String MechFirmName = "";
    private String MechActualName = "";
    private String MechBankAcNo = "";
    private String MechPanCardNo = "";
    private String HamaliId = "";
    private String HamaliName = "";
    private String HamaliBranch = "";
    private String AcPartyCode = "";
    private String AcPartyName = "";
    private String AcLoginCode = "";
    private String AcLoginName = "";
    private String UserType = "";
    private String EmpAllowedRights = "";
    private String AtchVehPANNO = "";
    private String Workshop = "";
    private String WorkshopCode = "";
    /**
     * The lower and upper ends of a numeric range, kept as two separate ints with no check that
     * the lower end is not above the upper.
     */
    private int GCFrom;
    private int GCTo;
    private String GPSLatitude = "";
    private String GPSLongitude = "";
    /**
     * Read back only as a String through getBranchInchargeId, so the default 0 is returned as "0".
     */
    private int BranchIncharge;

    @Override
    public void onCreate() {
        // The framework's Application setup runs first; the fields below depend on nothing it
        // does, but the override must still call it.
        super.onCreate();
        // Stored before anything else in onCreate, so every activity, service or receiver created
        // afterwards sees a non-null instance.
        instance = this;
        // The screens look their views up through getActivity() in onActivityCreated, which
        // finds their own views only when a replaced screen's views are gone by then, as the
        // fragment library's original state manager does.
        FragmentManager.enableNewStateManager(false);
    }

    /**
     * The same object the system created; there is never a second instance, because only onCreate
     * assigns the field.
     */
    public static GlobalFunctions getInstance() {
        return instance;
    }

    /**
     * Points later requests at a server: ip is the host, http the scheme ("http", "https" or
     * the current Serverhttp), segment the application ("VRL" or "TRAVELS").
     */
    public void setServer(String ip, String http, String segment) {
        // Changes apply only to URLs built after this call; a request already built keeps its old
        // address.
        ServerIp = ip;
        Serverhttp = http.endsWith("://") ? http : http + "://";
        // The match is exact and case-sensitive, so "TRAVELS" gives "trvlerp" and anything else,
        // "travels" or null included, gives "vrl".
        ServerPrefix = "TRAVELS".equals(segment) ? "trvlerp" : "vrl";
    }

    /** Width in pixels of the text drawn with the default paint. */
    public static int calcTextWidth(String text) {
        // Uses a fresh Paint at its default text size, not the size of any view, so the width only
        // matches text drawn with that default; an empty string gives 0.
        return (int) new Paint().measureText(text);
    }

    /**
     * The path in the given column of the cursor's first row, or null when the cursor, the row or
     * the column is missing (a picture from a document provider has none). Closes the cursor.
     */
    public static String readPath(Cursor cursor, String column) {
        // A null cursor is allowed and returns null without anything to close.
        if (cursor == null)
            return null;
        String path = null;
        // getColumnIndex returns -1 for a column the cursor lacks, and the check below turns that
        // into a null result instead of an exception.
        int index = cursor.getColumnIndex(column);
        // moveToFirst is false on an empty cursor, which also leaves path null; only the first row
        // is ever read.
        if (index >= 0 && cursor.moveToFirst())
            path = cursor.getString(index);
        // The cursor is closed on every path except the null one, so callers must not use it after
        // this method returns.
        cursor.close();
        return path;
    }

    /** The picture read through its content Uri, or null when it can't be read. */
    public static Bitmap readPicture(ContentResolver resolver, Uri uri) {
        // try-with-resources closes the stream even if decoding fails. FileNotFoundException from
        // openInputStream is an IOException, so a missing or unreadable Uri also ends in null.
        try (InputStream in = resolver.openInputStream(uri)) {
            // decodeStream itself returns null for data that is not a decodable image, so callers
            // get null for both failure kinds.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean isNetworkAvailable() {
        // A missing ConnectivityManager is treated like no active network.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; a network that is
        // still connecting gives false.
        return info != null && info.isConnected();
    }

    /** Shows a toast from a worker thread: it is posted to the activity's UI thread. */
    public static void toastOnUiThread(Activity activity, final Context context, final String msg) {
        // Safe to call from any thread, because the Toast is built inside the Runnable, which runs
        // on the activity's main thread; context and msg are final so the anonymous class can
        // capture them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts a direct call. Nothing asks for CALL_PHONE at run time, so without the grant the
     * SecurityException is shown as a toast instead of crashing the app.
     */
    public static void startCall(Context context, Intent call) {
        try {
            // The intent is started as given; its action and number are the caller's choice.
            context.startActivity(call);
        } catch (SecurityException e) {
            // The "" + prefix turns a null exception message into the text "null" rather than
            // passing null to makeText.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** True when the local table exists and has the column. */
    public boolean isFieldExist(String tableName, String fieldName) {
        boolean found = false;
        // A new helper and database handle are opened per call and all closed below, so nothing
        // stays open between calls.
        SQLDBConnect connect = new SQLDBConnect(this);
        SQLiteDatabase db = connect.getReadableDatabase();
        Cursor c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        while (c.moveToNext()) {
            // Column names are compared ignoring case, so "mobileno" matches a MOBILENO column.
            if (c.getString(c.getColumnIndex("name")).equalsIgnoreCase(fieldName)) {
                found = true;
            }
        }
        // The cursor is closed before its database, and the database before the helper that opened
        // it.
        c.close();
        db.close();
        connect.close();
        return found;
    }

    /**
     * Asks the server to push a notification (title, message) from employee sentBy to employee
     * recBy, of login type empType; the receiver gets it through FCMPushReceiverService.
     */
    public void SendNotify(String recBy, String sentBy, String message, String title, String empType) {
        // Built from the current server fields at call time, so the notice goes to whichever
        // server setServer last chose.
        String url = Serverhttp + ServerIp + "/" + ServerPrefix + "/Accounts/MobileApp.aspx";
        Map<String, String> params = new HashMap<String, String>();
        // App and CASE select the server's notify action; the remaining parameters carry the
        // notice and both parties.
        params.put("App", "EmpDetails");
        params.put("CASE", "SENDNOTIFY");
        params.put("RECBY", recBy);
        params.put("SENTBY", sentBy);
        params.put("MESSAGE", message);
        params.put("TITLE", title);
        params.put("EMPTYPE", empType);
        params.put("IMEINO", getIMEINo());
        // A fresh random number on every call makes each request body different from the last,
        // even for an identical notice.
        params.put("ABC", String.valueOf(Math.random()));
        // The callback is attached before the request is created and sent; the reply arrives later
        // through onServerRespondsWithSuccess below, not as a return value.
        WatchVolleyResponse.with(this).toUrl(url).withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        // Only replies that start with "#" are shown; any other successful reply
                        // is ignored without a message.
                        String reply = result.getResponseText();
                        if (reply.startsWith("#")) {
                            // Cuts off any HTML page the server appends. Example:
                            // "#Sent\r\n\r\n<!DOCTYPE html>…" has cut = 9, so substring gives
                            // "#Sent\r\n\r\n" and removing "\r\n\r\n" leaves "#Sent". The cut can
                            // never be 0, since the reply starts with "#".
                            int cut = reply.indexOf("<!DOCTYPE");
                            reply = (cut > 0 ? reply.substring(0, cut) : reply).replace("\r\n\r\n", "");
                            // Shown with the application as context, so the toast does not depend
                            // on any activity still being open.
                            Toast.makeText(GlobalFunctions.this, reply, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public String getDateTime() {
        // A new formatter per call in the default locale and time zone, so digits follow the
        // device locale; the result has no zone marker.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    // Names of the local SQLite tables (see SQLDBConnect).
    public String getVehicleTable() { return "VEHICLELIST"; }
    /**
     * Fixed names. Renaming one here makes queries go to a new table while rows stored under the
     * old name stay where they are.
     */
    public String getBranchTable() { return "BRANCHLIST"; }
    public String getJobTable() { return "JOBLIST"; }
    public String getCheckListTable() { return "CHECKLIST"; }
    public String getSupervisorTable() { return "SUPERVISORS"; }
    public String getSparePartsTable() { return "SPAREPARTS"; }
    public String getLocationTable() { return "LOCATIONS"; }
    public String getMyMenu() { return "MYMENU"; }
    public String getVRLChatMaster() { return "VRLCHATMASTER"; }
    public String getVRLChatTrans() { return "VRLCHATTRANS"; }
    public String getComodityTable() { return "COMMODITIES"; }
    public String getAllottedGCTable() { return "ALLOTTEDGC"; }
    public String getPackingTable() { return "PACKINGS"; }
    public String getRemarkTable() { return "REMARKS"; }
    public String getTempVehicle() { return "TEMPVEHICLES"; }

    // The state of the logged-in user, set by LoginPage and the screens.
    public void setEmpId(String value) { EmpId = value; }
    public String getEmpId() { return EmpId; }
    public void setEmpName(String value) { EmpName = value; }
    public String getEmpName() { return EmpName; }
    public void setEmpBranch(String value) { EmpBranch = value; }
    public String getEmpBranch() { return EmpBranch; }
    public void setEmpDesign(String value) { EmpDesign = value; }
    public String getEmpDesign() { return EmpDesign; }
    public void setEmpCategory(String value) { EmpCategory = value; }
    public String getEmpCategory() { return EmpCategory; }
    public void setEmpDOB(String value) { EmpDOB = value; }
    public String getEmpDOB() { return EmpDOB; }
    public void setEmpPlace(String value) { EmpPlace = value; }
    public String getEmpPlace() { return EmpPlace; }
    public void setEmpPFNo(String value) { EmpPFNo = value; }
    public String getEmpPFNo() { return EmpPFNo; }
    public void setEmpESINo(String value) { EmpESINo = value; }
    public String getEmpESINo() { return EmpESINo; }
    public void setEmpGender(String value) { EmpGender = value; }
    public void setEmpQualfn(String value) { EmpQualfn = value; }
    public String getEmpQualfn() { return EmpQualfn; }
    public void setEmpDOJ(String value) { EmpDOJ = value; }
    public String getEmpDOJ() { return EmpDOJ; }
    public void setEmpUANNo(String value) { EmpUANNo = value; }
    public String getEmpUANNo() { return EmpUANNo; }
    public void setEmpAadhar(String value) { EmpAadhar = value; }
    public void setEmpBasic(String value) { EmpBasic = value; }
    public String getEmpBasic() { return EmpBasic; }
    public void setEmpDA(String value) { EmpDA = value; }
    public String getEmpDA() { return EmpDA; }
    public void setEmpHRA(String value) { EmpHRA = value; }
    public String getEmpHRA() { return EmpHRA; }
    public void setEmpCCA(String value) { EmpCCA = value; }
    public String getEmpCCA() { return EmpCCA; }
    public void setEmpSPCL(String value) { EmpSPCL = value; }
    public String getEmpSPCL() { return EmpSPCL; }
    public void setEmpRConv(String value) { EmpRConv = value; }
    public String getEmpRConv() { return EmpRConv; }
    public void setEmpGross(String value) { EmpGross = value; }
    public String getEmpGross() { return EmpGross; }
    public void setMastEmpId(String value) { MastEmpId = value; }
    public String getMastEmpId() { return MastEmpId; }
    public void setMastEmpName(String value) { MastEmpName = value; }
    public String getMastEmpName() { return MastEmpName; }
    public void setIMEINo(String value) { IMEINo = value; }
    public String getIMEINo() { return IMEINo; }
    public void setLoginType(String value) { LoginType = value; }
    public String getLoginType() { return LoginType; }
    public void setDefaultLogin(String value) { DefaultLogin = value; }
    public String getDefaultLogin() { return DefaultLogin; }
    /**
     * The only way to clear the one-time saved-login flag.
     */
    public void setDefaultLoginStatus(int value) { DefaultLoginStatus = value; }
    public int getDefaultLoginStatus() { return DefaultLoginStatus; }
    public void setRegId(String value) { RegId = value; }
    public String getRegId() { return RegId; }
    public void setPhotoPath(String value) { PhotoPath = value; }
    public String getPhotoPath() { return PhotoPath; }
    public void setApplicaionName(String value) { ApplicationName = value; }
    public String getApplicationName() { return ApplicationName; }
    public void setAppVersionName(String value) { AppVersionName = value; }
    public String getAppVersionName() { return AppVersionName; }
    public void setScreenwidth(int value) { Screenwidth = value; }
    public int getScreenwidth() { return Screenwidth; }
    public void setScreenHeight(int value) { ScreenHeight = value; }
    public int getScreenHeight() { return ScreenHeight; }
    /**
     * Takes an Integer but stores an int, so a null argument throws NullPointerException on
     * unboxing.
     */
    public void setSUser(Integer value) { SUser = value; }
    public int getSUser() { return SUser; }
    public void setUserBranchId(Integer value) { UserBranchId = value; }
    public int getUserBranchId() { return UserBranchId; }
    public void setBKGBranch(String value) { BKGBranch = value; }
    public String getBKGBranch() { return BKGBranch; }
    public void setBranchCode(String value) { BranchCode = value; }
    public String getBranchCode() { return BranchCode; }
    public void setMyGSTNO(String value) { MyGSTNO = value; }
    public void setMobileNo(String value) { MobileNo = value; }
    public String getMobileNo() { return MobileNo; }
    public void setUserStMobileNo(String value) { UserStMobileNo = value; }
    public String getMobileNo2() { return MobileNo2; }
    public String getMobileNo3() { return MobileNo3; }
    public void setLeaveAuthMobile(String value) { LeaveAuthMobile = value; }
    public String getLeaveAuthMobileNo() { return LeaveAuthMobile; }
    public void setLeaveAuthPerson(Integer value) { LeaveAuthPerson = value; }
    public int getLeaveAuthPerson() { return LeaveAuthPerson; }
    public void setLeaveAuthPersonName(String value) { LeaveAuthPersonName = value; }
    public String getLeaveAuthPersonName() { return LeaveAuthPersonName; }
    /**
     * Same unboxing rule as the Integer setters: a null Long throws.
     */
    public void setLeaveReporting(Long value) { LeaveReporting = value; }
    public void setManagerId(Integer value) { ManagerId = value; }
    public int getManagerId() { return ManagerId; }
    public void setVTSApp(Integer value) { VTSApp = value; }
    public int getVTSApp() { return VTSApp; }
    public void setVCardApp(Integer value) { VCardApp = value; }
    public int getVCardApp() { return VCardApp; }
    public void setExecApp(Integer value) { ExecApp = value; }
    public int getExecApp() { return ExecApp; }
    public void setOnlAttend(Integer value) { OnlAttend = value; }
    public int getOnlAttend() { return OnlAttend; }
    public void setJobShopApp(Integer value) { JobShopApp = value; }
    public int getJobShopApp() { return JobShopApp; }
    public void setVRLExpApp(Integer value) { VRLExpApp = value; }
    public int getVRLExpApp() { return VRLExpApp; }
    public void setHelpDesk(Integer value) { HelpDesk = value; }
    public int getHelpDesk() { return HelpDesk; }
    public void setReportsApp(Integer value) { ReportsApp = value; }
    public void setMISApp(Integer value) { MISApp = value; }
    public int getMISApp() { return MISApp; }
    public void setDriverApp(Integer value) { DriverApp = value; }
    public int getDriverApp() { return DriverApp; }
    public void setTPTApp(Integer value) { TPTApp = value; }
    public int getTPTApp() { return TPTApp; }
    public void setGPSApp(Integer value) { GPSApp = value; }
    public int getGPSApp() { return GPSApp; }
    public void setTravelsApp(Integer value) { TravelsApp = value; }
    public int getTravelsApp() { return TravelsApp; }
    public void setAuditorApp(Integer value) { AuditorApp = value; }
    public int getAuditorApp() { return AuditorApp; }
    public void setBookingApp(Integer value) { BookingApp = value; }
    public int getBookingApp() { return BookingApp; }
    public void setDeliveryApp(Integer value) { DeliveryApp = value; }
    public int getDeliveryApp() { return DeliveryApp; }
    public void setHRDApp(Integer value) { HRDApp = value; }
    public int getHRDApp() { return HRDApp; }
    public void setHOLineApp(Integer value) { HOLineApp = value; }
    public int getHOLineApp() { return HOLineApp; }
    /**
     * Stores the caller's array itself, not a copy, and getStateList returns that same array, so
     * changes to its elements are seen by every holder.
     */
    public void setStateList(String[] value) { StateList = value; }
    public String[] getStateList() { return StateList; }
    public void setDSPDriverId(String value) { DSPDriverId = value; }
    public String getDSPDriverId() { return DSPDriverId; }
    public void setDSPDriverName(String value) { DSPDriverName = value; }
    public String getDSPDriverName() { return DSPDriverName; }
    public void setDSPDriverContact(String value) { DSPDriverContact = value; }
    public String getDSPDriverContact() { return DSPDriverContact; }
    public void setDSPDrvWelfare(String value) { DSPDrvWelfare = value; }
    public String getDSPDriverWelfare() { return DSPDrvWelfare; }
    public void setDSPDrvMinWelfare(String value) { DSPDrvMinWelfare = value; }
    public String getDSPDriverMinWelfare() { return DSPDrvMinWelfare; }
    public void setDSPDrvShort(String value) { DSPDrvShort = value; }
    public void setDSPDrvBAR(String value) { DSPDrvBAR = value; }
    public String getDSPDrvBAR() { return DSPDrvBAR; }
    public void setDSPDrvRESIGN(String value) { DSPDrvRESIGN = value; }
    public String getDSPDrvRESIGN() { return DSPDrvRESIGN; }
    public void setDSPDrvSGMT(String value) { DSPDrvSGMT = value; }
    public String getDSPDrvSGMT() { return DSPDrvSGMT; }
    public void setDSPMechanicId(String value) { DSPMechanicId = value; }
    public String getDSPMechanicId() { return DSPMechanicId; }
    public void setDSPMechanicName(String value) { DSPMechanicName = value; }
    public String getDSPMechanicName() { return DSPMechanicName; }
    public void setMechFirmName(String value) { MechFirmName = value; }
    public String getMechFirmName() { return MechFirmName; }
    public void setMechActualName(String value) { MechActualName = value; }
    public String getMechActualName() { return MechActualName; }
    public void setMechBankAcNo(String value) { MechBankAcNo = value; }
    public String getMechBankAcNo() { return MechBankAcNo; }
    public void setMechPanCardNo(String value) { MechPanCardNo = value; }
    public String getMechPanCardNo() { return MechPanCardNo; }
    public void setHamaliId(String value) { HamaliId = value; }
    public String getHamaliId() { return HamaliId; }
    public void setHamaliName(String value) { HamaliName = value; }
    public String getHamaliName() { return HamaliName; }
    public void setHamaliBranch(String value) { HamaliBranch = value; }
    public String getHamaliBranch() { return HamaliBranch; }
    public void setAcPartyCode(String value) { AcPartyCode = value; }
    public String getAcpartycode() { return AcPartyCode; }
    public void setAcPartyName(String value) { AcPartyName = value; }
    public String getAcpartyname() { return AcPartyName; }
    public String getAcLoginCode() { return AcLoginCode; }
    public String getAcLoginName() { return AcLoginName; }
    public String getUserType() { return UserType; }
    public String getEmpAllowedRights() { return EmpAllowedRights; }
    public String getAtchVehPANNO() { return AtchVehPANNO; }
    public void setWorkshop(String value) { Workshop = value; }
    public String getWorkshop() { return Workshop; }
    public void setWorkshopCode(String value) { WorkshopCode = value; }
    public String getWorkshopcode() { return WorkshopCode; }
    /**
     * Takes a plain int, so unlike the Integer setters it cannot receive null.
     */
    public void setGCFrom(int value) { GCFrom = value; }
    public void setGCTo(int value) { GCTo = value; }
    public int getGCFrom() { return GCFrom; }
    public int getGCTo() { return GCTo; }
    public void setGPSLatitude(String value) { GPSLatitude = value; }
    public void setGPSLongitude(String value) { GPSLongitude = value; }
    public String getGPSLatitude() { return GPSLatitude; }
    public String getGPSLongitude() { return GPSLongitude; }
    public void setBranchIncharge(Integer value) { BranchIncharge = value; }
    /**
     * Returns the number as text, for example 0 as "0", never an empty string.
     */
    public String getBranchInchargeId() { return String.valueOf(BranchIncharge); }
}
