/*
 * Shows help for the topic named by the "Header" extra. The topic becomes the title and is posted
 * with CASE HELP to MobileApp-Job.aspx from onCreate. The success callback trims any HTML page
 * from the reply and splits the rest into records. For each record it appends seven views to
 * LoutDetails in order: bold heading, divider, description, divider, an "EXAMPLE" label, the
 * example text and a thick dark bar. Views are added only inside the callback, so until the reply
 * arrives, and after a failure, the screen shows just the title.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class HelpDeskDetails extends Activity {
    LinearLayout LoutDetails;

    TableLayout TBLHelp;

    GlobalFunctions GF;
    /**
     * Topic string from HelpDesk, used both as the title and as the MENU parameter.
     */
    String HeaderValue;
    /**
     * Holds the reply and is consumed record by record; each pass cuts off the record just
     * handled.
     */
    String ReturnValue;
    TextView HelpHeader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpdetails);

        LoutDetails = (LinearLayout) findViewById(R.id.LOUTDetails);
        HelpHeader = (TextView) findViewById(R.id.helpHeader);

        GF = (GlobalFunctions) HelpDeskDetails.this
                .getApplicationContext();

        Intent intentDetails = getIntent();
        HeaderValue = intentDetails.getStringExtra("Header");

        HelpHeader.setText(HeaderValue);


        // A different page from the password reset, with App "JobShop"; EMPID and IMEINO come from
        // the application object.
        String url = GF.Serverhttp + GF.ServerIp +"/"+GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "HELP");
        params.put("MENU", HeaderValue);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(HelpDeskDetails.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {

            }

            @Override
            public void onServerRespondsWithSuccess(MResultText res) {

                ReturnValue = res.getResponseText();
                // Cuts off any HTML page appended after the help text; an index of 0 or -1 leaves
                // the reply whole.
                int HTMLpageindex = ReturnValue.indexOf("<!DOCTYPE");

                if (HTMLpageindex > 0) {
                    ReturnValue = ReturnValue.substring(0, HTMLpageindex);

                }

                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                // getDimension gives pixels, and dividing by density yields a dp number that
                // setTextSize then treats as sp. The cast drops fractions: 25 px at density 2.0
                // gives 12.5, truncated to 12.
                int TextSizeHeader = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                int TextSizeNormal = (int) (getResources().getDimension(R.dimen.Text_SmallFont) /  getResources().getDisplayMetrics().density);
                int TextSizeDescription = (int) (getResources().getDimension(R.dimen.Text_SmallerFont));

                float Density=getResources().getDisplayMetrics().density;

                // Records end in "~" and hold three fields split by "$", e.g.
                // "Title$Example$Description~". Text without a final "~" is ignored and a record
                // missing either "$" is skipped.
                while (ReturnValue.length() > 0) {
                    int LLIndex = ReturnValue.indexOf("~");

                    // Any text after the last "~" has no terminator and ends the loop.
                    if (LLIndex < 0) {
                        break;
                    }
                    String LLValue = ReturnValue.substring(0, LLIndex);

                    // VALUE1 is the text before the first "$", VALUE2 the text up to the second,
                    // and VALUE3 everything after it, including any further "$". Tracing
                    // "Login$Type ID$Opens menu~tail": VALUE1 is "Login", VALUE2 "Type ID", VALUE3
                    // "Opens menu", and the loop then ends on "tail".
                    int Index = LLValue.indexOf("$");
                    if (Index < 0) {
                        // Dropping the record through its "~" shortens ReturnValue on every pass,
                        // which is what lets the loop end.
                        ReturnValue = ReturnValue.substring(LLIndex + 1);
                        continue;
                    }

                    String VALUE1 = LLValue.substring(0, Index);
                    LLValue = LLValue.substring(Index + 1);
                    int Index1 = LLValue.indexOf("$");
                    if (Index1 < 0) {
                        ReturnValue = ReturnValue.substring(LLIndex + 1);
                        continue;
                    }
                    String VALUE2 = LLValue.substring(0, Index1);
                    String VALUE3 = LLValue.substring(Index1 + 1);

                    Spannable wordtoSpan = null;
                    wordtoSpan = new SpannableString(VALUE1);
                    // Start and end are both the text length, so this span covers no characters;
                    // the heading colour comes from setTextColor below.
                    wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#1f254d")), String.valueOf(VALUE1).length(),
                            VALUE1.length(), 0);
                    // A relative size of 1f leaves the size as set on the view; only the bold
                    // style changes the look.
                    wordtoSpan.setSpan(new RelativeSizeSpan(1f), 0, VALUE1.length(), 0); // set size
                    wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, VALUE1.length(), 0);// set style

                    // Each record gets new views, so records accumulate on screen in reply order.
                    TextView TVHeading = new TextView(getBaseContext());
                    TVHeading.setPadding(10, 10, 20, 10);
                    TVHeading.setGravity(Gravity.LEFT);
                    TVHeading.setTextColor(Color.parseColor("#1f254d"));
                    TVHeading.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    TVHeading.setTextSize(TextSizeHeader);
                    TVHeading.setText(wordtoSpan);

                    TextView TVLine1 = new TextView(getBaseContext());
                    TVLine1.setPadding(10, 10, 20, 10);
                    TVLine1.setBackgroundColor(Color.parseColor("#f3f4fa"));
                    // Width fills the row and height is 2 px, making a thin divider line.
                    TVLine1.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT, 2));

                    TextView TVLine2 = new TextView(getBaseContext());
                    TVLine2.setPadding(10, 10, 20, 10);
                    TVLine2.setBackgroundColor(Color.parseColor("#f3f4fa"));
                    TVLine2.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT, 2));

                    TextView TVDescription = new TextView(getBaseContext());
                    TVDescription.setPadding(10, 10, 20, 10);
                    TVDescription.setTextColor(Color.parseColor("#095702"));
                    TVDescription.setGravity(Gravity.LEFT);
                    TVDescription.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    TVDescription.setTextSize(TextSizeNormal);
                    // The description, the third field, is placed above the example, the second
                    // field.
                    TVDescription.setText(VALUE3);

                    TextView TVEXELBL = new TextView(getBaseContext());
                    TVEXELBL.setPadding(10, 10, 20, 10);
                    TVEXELBL.setTextColor(Color.parseColor("#1f254d"));
                    TVEXELBL.setGravity(Gravity.LEFT);
                    TVEXELBL.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    TVEXELBL.setTextSize(TextSizeHeader);
                    // Fixed label shown above each record's example text.
                    TVEXELBL.setText("EXAMPLE");

                    TextView TVEXL = new TextView(getBaseContext());
                    TVEXL.setPadding(10, 10, 20, 10);
                    TVEXL.setTextColor(Color.parseColor("#095702"));
                    TVEXL.setGravity(Gravity.LEFT);
                    TVEXL.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    TVEXL.setTextSize(TextSizeNormal);
                    TVEXL.setText(VALUE2);
                    TextView TVLOW = new TextView(getBaseContext());
                    TVLOW.setPadding(10, 10, 20, 10);
                    TVLOW.setBackgroundColor(Color.parseColor("#363636"));
                    // A 10 px dark bar marks the end of each record.
                    TVLOW.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT, 10));

                    // The addView order sets the on-screen order of the seven views.
                    LoutDetails.addView(TVHeading);
                    LoutDetails.addView(TVLine1);
                    LoutDetails.addView(TVDescription);
                    LoutDetails.addView(TVLine2);
                    LoutDetails.addView(TVEXELBL);
                    LoutDetails.addView(TVEXL);
                    LoutDetails.addView(TVLOW);
                    // Moves past this record's "~" so the next pass starts at the following
                    // record.
                    ReturnValue = ReturnValue.substring(LLIndex + 1);
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }
        }).createRequet().sendRequestText();
    }
}
