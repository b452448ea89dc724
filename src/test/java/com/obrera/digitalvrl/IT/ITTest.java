/*
 * Tests ITActivity's screens under Robolectric, each opened through OfficeTest's openRow with the
 * title of its drawer row. Each test registers MobileApp_IT replies before the action that sends
 * them, and sent(case) hands back the recorded request so its fields can be checked. Posting a
 * query leads to a second request that notifies whoever the first reply names. The branch asset
 * test follows one item through two more activities, each built from the intent the previous one
 * started.
 */
package com.obrera.digitalvrl.IT;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.EmployeeDetails.OfficeTest;
import com.obrera.digitalvrl.ImagesByBranch;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The IT hub's screens (the dashboard's "@ it" button), opened from its drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class ITTest extends OfficeTest {

    @Test
    public void queryIsPostedAndItsDeveloperNotified() throws Exception {
        // The number after the comma is used as the recipient of the notification sent after the
        // save.
        app.reply("MobileApp_IT", "SAVEREQUEST", "POSTED,1569");
        ITActivity hub = openRow(ITActivity.class, "SEND QUERY");
        ((AutoCompleteTextView) view(hub, R.id.txtPackage)).setText("BOOKING");
        ((EditText) view(hub, R.id.edtSubject)).setText("GC PRINT");
        ((EditText) view(hub, R.id.txtRequest)).setText("GC COPY PRINTS TWICE");
        ((Button) view(hub, R.id.btnSaveRequest)).performClick();
        StandInServer.Request r = sent("SAVEREQUEST");
        assertEquals("BOOKING", r.field("PACKAGE"));
        assertEquals("GC COPY PRINTS TWICE", r.field("REQUEST"));
        // The save's reply sets off a second request, SENDNOTIFY, so both are read in turn.
        StandInServer.Request notify = sent("SENDNOTIFY");
        assertEquals("1569", notify.field("RECBY"));
        // The notification text is "NEW IT QUERY - " followed by the subject.
        assertEquals("NEW IT QUERY - GC PRINT", notify.field("MESSAGE"));
        // The subject is cleared once the query is posted.
        assertEquals("", ((EditText) view(hub, R.id.edtSubject)).getText().toString());
    }

    @Test
    public void pendingQueryIsOpenedAndApproved() throws Exception {
        // Fields are split by "$" and rows by "~".
        app.reply("MobileApp_IT", "PENDREQUEST", "12$GC PRINT$RAVI KUMAR$05-03-2024$PENDING~");
        app.reply("MobileApp_IT", "REQUESTIDDTLS", "12$PENDING$GC PRINT$05-03-2024$GC COPY PRINTS TWICE$RAVI KUMAR$0$KIRAN PATIL~");
        app.reply("MobileApp_IT", "APPROVEREQUEST", "APPROVED,1565");
        ITActivity hub = openRow(ITActivity.class, "APPROVE QUERY");
        sent("PENDREQUEST");
        TableLayout table = view(hub, R.id.TBLRequests);
        // The first query sits at child 2 of the table, with its id in column 2.
        TableRow row = (TableRow) table.getChildAt(2);
        assertEquals("12", ((TextView) row.getChildAt(2)).getText().toString());
        // Clicking the row sends REQUESTIDDTLS with that id, and its answer fills txtMessage and
        // shows the approve button.
        row.performClick();
        assertEquals("12", sent("REQUESTIDDTLS").field("REQUESTID"));
        assertEquals("GC COPY PRINTS TWICE", ((TextView) view(hub, R.id.txtMessage)).getText().toString());
        assertEquals(View.VISIBLE, view(hub, R.id.btnApprove).getVisibility());
        ((Button) view(hub, R.id.btnApprove)).performClick();
        // Approval sends the same request id that was opened.
        assertEquals("12", sent("APPROVEREQUEST").field("REQUESTID"));
    }

    @Test
    public void anApprovalWithNoOneToNotifyIsShown() throws Exception {
        app.reply("MobileApp_IT", "PENDREQUEST", "12$GC PRINT$RAVI KUMAR$05-03-2024$PENDING~");
        app.reply("MobileApp_IT", "REQUESTIDDTLS", "12$PENDING$GC PRINT$05-03-2024$GC COPY PRINTS TWICE$RAVI KUMAR$0$KIRAN PATIL~");
        // Nothing follows the comma, so there is no one to notify, and the whole reply is shown as
        // a toast.
        app.reply("MobileApp_IT", "APPROVEREQUEST", "APPROVED,");
        ITActivity hub = openRow(ITActivity.class, "APPROVE QUERY");
        sent("PENDREQUEST");
        ((TableLayout) view(hub, R.id.TBLRequests)).getChildAt(2).performClick();
        sent("REQUESTIDDTLS");
        ((Button) view(hub, R.id.btnApprove)).performClick();
        sent("APPROVEREQUEST");
        assertEquals("APPROVED,", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void branchAssetOpensTheImagesOfAnItem() throws Exception {
        // The first row is the header; ITEM, TYPE and BRANCHID are the columns the later steps
        // use.
        app.reply("MobileApp_IT", "OTHER_STOCK", "ITEM,TYPE,MAKE,MODEL,SERIAL,QTY,AMC UPTO,VENDOR,IMAGES,STATUS,BRANCHID~"
                + "FIRE EXTINGUISHER,SAFETY,CEASEFIRE,ABC 6KG,FE1122,2,31-12-2030,SAFE CO,3,OK,1002~");
        app.reply("MobileApp_IT", "BRANCH_IMAGES", "ITEM,IMAGEPATH~FIRE EXTINGUISHER,http://images.example/assets/1002/FE1122.png~");
        ITActivity hub = openRow(ITActivity.class, "BRANCH ASSET");
        ((AutoCompleteTextView) view(hub, R.id.txtcity)).setText("HUBLI");
        ((Button) view(hub, R.id.btnOtherStock)).performClick();
        assertEquals("HUBLI", sent("OTHER_STOCK").field("CITY"));
        TableRow item = (TableRow) ((TableLayout) view(hub, R.id.TBLITSTOCK)).getChildAt(1);
        ((android.view.ViewGroup) item).getChildAt(0).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals("1002", next.getStringExtra("BRANCHID"));
        assertEquals("SAFETY", next.getStringExtra("REPTYPE"));
        // Built from the started intent so the images screen sends its own BRANCH_IMAGES request
        // with those two values.
        ImagesByBranch images = Robolectric.buildActivity(ImagesByBranch.class, next).setup().get();
        StandInServer.Request r = sent("BRANCH_IMAGES");
        assertEquals("1002", r.field("BRANCHID"));
        assertEquals("SAFETY", r.field("REPTYPE"));
        // The image row is found by its path text, and clicking it opens ShowImageView with that
        // path.
        withText(view(images, R.id.TBLBRANCHImages), "http://images.example/assets/1002/FE1122.png").performClick();
        Intent show = shadowOf(images).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), show.getComponent().getClassName());
        assertEquals("http://images.example/assets/1002/FE1122.png", show.getStringExtra("Imageurl"));
    }

    @Test
    public void queryListOfThePickedDeveloper() throws Exception {
        // Set before the screen opens, since the query list depends on it.
        GF.setSUser(1);
        app.reply("MobileApp_IT", "GETALLREQUEST", "12$0$KIRAN PATIL$GC PRINT$GC COPY PRINTS TWICE$0$1$0$0~");
        ITActivity hub = openRow(ITActivity.class, "QUERY LIST");
        ((AutoCompleteTextView) view(hub, R.id.txtDeveloper)).setText("KIRAN PATIL-1565");
        ((Button) view(hub, R.id.btnSaveRequest)).performClick();
        // The code after the hyphen in "name-1565" goes as EMPID.
        assertEquals("1565", sent("GETALLREQUEST").field("EMPID"));
        assertContains(rows(view(hub, R.id.TBLDEVELOPER)), "12");
    }

    @Test
    public void aDeveloperWithoutACodeIsNotQueried() throws Exception {
        GF.setSUser(1);
        ITActivity hub = openRow(ITActivity.class, "QUERY LIST");
        ((AutoCompleteTextView) view(hub, R.id.txtDeveloper)).setText("VINAYAK");
        ((Button) view(hub, R.id.btnSaveRequest)).performClick();
        assertEquals("Select a developer with a code", ShadowToast.getTextOfLatestToast());
    }
}
