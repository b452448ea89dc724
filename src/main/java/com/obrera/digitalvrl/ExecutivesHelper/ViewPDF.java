package com.obrera.digitalvrl.ExecutivesHelper;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.obrera.digitalvrl.R;

/**
 * Shows the PDF file whose address the starting intent carries as its data, with its name as
 * the header; Close returns to the caller.
 */
public class ViewPDF extends AppCompatActivity {
    PDFView pdfView;
    TextView txtHeader;
    Button btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_pdf);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        btnClose = (Button) findViewById(R.id.btnClose);

        // Without data nothing loads, and the header keeps its layout text.
        Uri pdfUri = getIntent().getData();
        if (pdfUri != null) {
            // The file name: ".../docs/report.pdf" gives "report.pdf".
            txtHeader.setText(pdfUri.getLastPathSegment());
            pdfView.fromUri(pdfUri).load();
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
