package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Registration that the login page asks for while the profile is not completed
 * (ProfileCompleted 0): the employee picks an own photo from the gallery, turns it upright if
 * needed, enters the mobile number and registers; the login page is shown again afterwards.
 */
public class OneTimeRegistration extends Activity {
    /**
     * Request code matched in onActivityResult; results under any other code are ignored.
     */
    static final int PICK_IMAGE = 11;
    TextView txtRegEmpId, txtRegEmpName;
    EditText txtmobile;
    ImageView ownimage;
    Button btnbrowse, btnRotate, btnregister;
    Bitmap SelectedBitMap;
    ProgressDialog progressDialog;
    String ProgressMessage, ReturnValue;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onetimeregistration);
        txtRegEmpId = (TextView) findViewById(R.id.txtRegEmpId);
        txtRegEmpName = (TextView) findViewById(R.id.txtRegEmpName);
        txtmobile = (EditText) findViewById(R.id.txtmobile);
        ownimage = (ImageView) findViewById(R.id.ownimage);
        btnbrowse = (Button) findViewById(R.id.btnbrowse);
        btnRotate = (Button) findViewById(R.id.btnRotate);
        btnregister = (Button) findViewById(R.id.btnregister);
        GF = (GlobalFunctions) getApplicationContext();

        txtRegEmpId.setText(GF.getEmpId());
        txtRegEmpName.setText(GF.getEmpName());
        // Prefilled from GF; the user may change it before registering.
        txtmobile.setText(GF.getMobileNo());

        btnbrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press turns the photo 90 degrees clockwise into a new bitmap, and four
                // presses bring it back to the start. Nothing happens until a photo is chosen.
                if (SelectedBitMap != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    SelectedBitMap = Bitmap.createBitmap(SelectedBitMap, 0, 0, SelectedBitMap.getWidth(), SelectedBitMap.getHeight(), matrix, true);
                    ownimage.setImageBitmap(SelectedBitMap);
                }
            }
        });

        btnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is checked before the number, and the number only for being non-empty.
                if (SelectedBitMap == null) {
                    new AlertDialogManager().showAlertDialog(OneTimeRegistration.this, "Info", "pl Select Your Photo.", true);
                } else if (txtmobile.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(OneTimeRegistration.this, "Info", "pl Enter Mobile No.", true);
                } else {
                    Register();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current photo as it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream stream = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data it cannot decode; register then asks for a
                // photo again.
                SelectedBitMap = BitmapFactory.decodeStream(stream);
                stream.close();
                ownimage.setImageBitmap(SelectedBitMap);
            } catch (Exception ex) {
                Toast.makeText(OneTimeRegistration.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void Register() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100. Base64 DEFAULT breaks the text into lines, which reach the server
        // inside the IMAGE value.
        SelectedBitMap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        ProgressMessage = "pl wait ... Registering .";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "EmpDetails");
        params.put("CASE", "ONETIMEREGISTRATION");
        // The id comes from the label, which holds GF's id as set in onCreate.
        params.put("EMPID", txtRegEmpId.getText().toString());
        params.put("MOBILENO", txtmobile.getText().toString());
        params.put("IMAGE", encodedImage);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(OneTimeRegistration.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(OneTimeRegistration.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText res) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ReturnValue = res.getResponseText();
                // Anything from the first "<!DOCTYPE" on is dropped, unless the reply starts with
                // it.
                int start = ReturnValue.indexOf("<!DOCTYPE");
                if (start > 0) {
                    ReturnValue = ReturnValue.substring(0, start);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // A reply starting with "#" is shown and the screen stays for another try. Any
                // other reply must be confirmed with OK, which closes the screen and shows the
                // login page again.
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(OneTimeRegistration.this, "Info", ReturnValue, true);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OneTimeRegistration.this);
                    builder.setMessage(ReturnValue).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {
            }
        }).createRequet().sendRequestText();
    }
}
