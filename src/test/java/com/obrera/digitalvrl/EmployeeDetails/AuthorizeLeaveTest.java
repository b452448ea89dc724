/*
 * Checks the leave authority's approval screen. Pending leaves arrive as '$'-separated fields,
 * with '~' ending each record, and are shown in a table. Both approve buttons send the ids of the
 * listed leaves along with an OD flag: 0 from the leave button and 1 from the OD button. The
 * second test makes sure that an approval dismissed at its confirmation adds nothing to the next
 * one, and that leaves not approved stay listed.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TableLayout;

import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The leave authority's screen, which LoginPage and MyPages open for a leave authority. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeLeaveTest extends OfficeTest {

    @Test
    public void leaveAuthorityApprovesThePendingLeaves() throws Exception {
        // The table row shows this record's fourth, ninth, third and first fields in that order,
        // and the first field, 311, is the id sent back on approval.
        app.reply("MobileApp", "PENDINGLEAVE", "311$1002$SURESH NAIK$2$MAR-2024$FAMILY FUNCTION$04-03-2024$05-03-2024$CL$FULL DAY$3$1$0~");
        app.reply("MobileApp", "AUTHORISELEAVE", "1 LEAVE(S) APPROVED");
        AuthorizeLeave screen = Robolectric.buildActivity(AuthorizeLeave.class).setup().get();
        // Opening the screen asks for the pending leaves twice, hence the count of 2.
        sent("PENDINGLEAVE", 2);
        assertContains(rows(view(screen, R.id.TableLVLT)), "2|CL|SURESH NAIK|311");
        ((Button) view(screen, R.id.btnupdateleave)).performClick();
        confirm();
        StandInServer.Request r = sent("AUTHORISELEAVE");
        // APPROVED holds each id followed by '$', with the whole list in single quotes, so the one
        // leave 311 gives '311$'.
        assertEquals("'311$'", r.field("APPROVED"));
        assertEquals("0", r.field("OD"));
        assertEquals("1 LEAVE(S) APPROVED", dialogMessage().trim());
        confirm();
        // Once the leave is approved, its rows are gone and only one child is left in the table.
        assertEquals(1, ((TableLayout) view(screen, R.id.TableLVLT)).getChildCount());
    }

    @Test
    public void anApprovalCancelledAtItsConfirmationIsNotSentWithTheNextOne() throws Exception {
        app.reply("MobileApp", "PENDINGLEAVE", "311$1002$SURESH NAIK$2$MAR-2024$FAMILY FUNCTION$04-03-2024$05-03-2024$CL$FULL DAY$3$1$0~");
        app.reply("MobileApp", "AUTHORISELEAVE", "1 OD APPROVED");
        AuthorizeLeave screen = Robolectric.buildActivity(AuthorizeLeave.class).setup().get();
        sent("PENDINGLEAVE", 2);
        ((Button) view(screen, R.id.btnupdateleave)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ((Button) view(screen, R.id.btnupdateOD)).performClick();
        StandInServer.Request r = sent("AUTHORISELEAVE");
        // Only one '311$' is sent by the OD button, which shows that the cancelled approval did
        // not leave its id behind to be sent twice.
        assertEquals("'311$'", r.field("APPROVED"));
        assertEquals("1", r.field("OD"));
        confirm();
        // the leaves, not approved, stay listed
        assertEquals(3, ((TableLayout) view(screen, R.id.TableLVLT)).getChildCount());
        // The screen stays open after an OD approval.
        assertFalse(screen.isFinishing());
    }
}
