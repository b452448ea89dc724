/*
 * Help menu screen of nine rows, each opening HelpDeskDetails with a "Header" extra that names a
 * topic. HelpDeskDetails shows that string as its title and sends it as the MENU parameter of its
 * help request. Changing a string here therefore changes both the title and the topic requested.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class HelpDesk extends Activity {
    /**
     * Row to topic: LoutTPT "TPT", LoutVTS "VTS", LoutDRV "DRIVER", LoutWSHP "WORKSHOP", LoutEXE
     * "EXECUTIVE", LoutVCARDS "VCARD", LoutEMP "EMPLOYEE", LoutRPT "REPORTS", LoutVersion
     * "VERSION".
     */
    LinearLayout LTPT, LVTS, LDRV, LWSHP, LEXE, LVIST, LEMP, LRPT, LVER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpdesk layout must contain all nine ids; if one is missing, findViewById returns
        // null and that row's setOnClickListener call throws.
        setContentView(R.layout.helpdesk);

        LTPT = (LinearLayout) findViewById(R.id.LoutTPT);
        LVTS = (LinearLayout) findViewById(R.id.LoutVTS);
        LDRV = (LinearLayout) findViewById(R.id.LoutDRV);
        LWSHP = (LinearLayout) findViewById(R.id.LoutWSHP);
        LEXE = (LinearLayout) findViewById(R.id.LoutEXE);
        LVIST = (LinearLayout) findViewById(R.id.LoutVCARDS);
        LEMP = (LinearLayout) findViewById(R.id.LoutEMP);
        LRPT = (LinearLayout) findViewById(R.id.LoutRPT);
        LVER = (LinearLayout) findViewById(R.id.LoutVersion);

        // Each listener builds a new intent per tap, so every tap starts another HelpDeskDetails
        // with its own server request.
        LTPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HelpDeskDetails reads this with getStringExtra("Header"), so the key spelling
                // must match there.
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "TPT");
                startActivity(intent);
            }
        });
        LVTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "VTS");
                startActivity(intent);
            }
        });
        LEMP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "EMPLOYEE");
                startActivity(intent);
            }
        });
        // The VCARDS row sends "VCARD", without the trailing S.
        LVIST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "VCARD");
                startActivity(intent);
            }
        });

        LEXE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "EXECUTIVE");
                startActivity(intent);
            }
        });

        LDRV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "DRIVER");
                startActivity(intent);
            }
        });

        LWSHP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "WORKSHOP");
                startActivity(intent);
            }
        });

        LRPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "REPORTS");
                startActivity(intent);
            }
        });
        // Version text is fetched from the server like the other topics, not read from the app.
        LVER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDesk.this, HelpDeskDetails.class);
                intent.putExtra("Header", "VERSION");
                startActivity(intent);
            }
        });
    }


}
