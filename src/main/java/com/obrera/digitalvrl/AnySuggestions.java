package com.obrera.digitalvrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shown after the login: asks whether the user has a suggestion for the app (which opens
 * UserSuggestions) before going on to the dashboard, MyPages.
 */
public class AnySuggestions extends Activity {
    GlobalFunctions GF;
    TextView txtEmpName;
    Button btnSuggest, btnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anysuggestions);
        txtEmpName = (TextView) findViewById(R.id.txtEmpName);
        btnSuggest = (Button) findViewById(R.id.btnSuggest);
        btnContinue = (Button) findViewById(R.id.btnContinue);
        // The cast holds only while the manifest names GlobalFunctions as the application class.
        GF = (GlobalFunctions) getApplicationContext();

        txtEmpName.setText(GF.getEmpName());

        btnSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnySuggestions.this, UserSuggestions.class);
                // This screen stays on the back stack, so Back from UserSuggestions returns here.
                startActivity(intent);
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnySuggestions.this, MyPages.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // finish() takes this screen off the stack so Back from MyPages doesn't return to
                // it; the fade applies to this switch only.
                finish();
            }
        });
    }
}
