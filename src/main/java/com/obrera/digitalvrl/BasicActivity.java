package com.obrera.digitalvrl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The plain page that the dashboard opens in place of a module that the login does not allow:
 * it shows only who is logged in.
 */
public class BasicActivity extends Activity {
    GlobalFunctions GF;
    TextView textLoginName, section_label;
    CircleImageView ImageDSP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_basic);
        textLoginName = (TextView) findViewById(R.id.textLoginName);
        section_label = (TextView) findViewById(R.id.section_label);
        ImageDSP = (CircleImageView) findViewById(R.id.profile_image);
        GF = (GlobalFunctions) getApplicationContext();

        textLoginName.setText(GF.getEmpName());
        // The ID is shown next to the name only as text; nothing here checks it.
        section_label.setText("EMP ID : " + GF.getEmpId());
        try {
            // Picasso loads the photo in the background; only errors raised while setting up the
            // load, such as an empty path, reach the toast.
            Picasso.get().load(GF.getPhotoPath().toString()).into(ImageDSP);
        } catch (Exception ex) {
            Toast.makeText(BasicActivity.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
