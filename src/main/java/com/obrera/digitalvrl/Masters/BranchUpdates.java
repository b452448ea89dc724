package com.obrera.digitalvrl.Masters;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.databinding.MstBranchmasterBinding;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A branch of the downloaded branch list ("NAME-ID" entries): picking it shows its id and code,
 * SHOW DETAILS shows the server's details of it, and the check box sends its scanner flag.
 */
public class BranchUpdates extends AppCompatActivity {
    GlobalFunctions GF;
    MstBranchmasterBinding binding;
    String BranchId = "";
    String progressMessage = "";
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MstBranchmasterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GF = (GlobalFunctions) getApplicationContext();

        // An empty branch list still splits into one empty element, so checking the first entry is
        // how "nothing downloaded" shows. The field then gets no suggestions.
        String[] Branches = RClass.ALLBRANCHLIST(this).split(",");
        if (Branches[0].equals("")) {
            Toast.makeText(this, "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        } else {
            binding.txtBranchName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(Branches)));
            // Suggestions start after the first typed character.
            binding.txtBranchName.setThreshold(1);
        }
        binding.txtBranchName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries read "NAME-ID", and the id is what follows the last "-". So "MAIN
                // ROAD-12" gives "12" even when the name holds a dash; text without any "-" is
                // taken whole.
                String Picked = binding.txtBranchName.getText().toString();
                BranchId = Picked.substring(Picked.lastIndexOf("-") + 1);
                binding.txtBId.setText(BranchId);
                SQLiteDatabase db = new SQLDBConnect(BranchUpdates.this).getReadableDatabase();
                // If no row matches, the code field keeps what it showed before.
                Cursor bCursor = db.rawQuery("Select BRANCHCODE From " + GF.getBranchTable() + " where BRANCHID = ?", new String[]{BranchId});
                if (bCursor.moveToFirst()) {
                    binding.txtBCode.setText(bCursor.getString(0));
                }
                bCursor.close();
                db.close();
            }
        });

        binding.btnShowDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // BranchId stays empty until a suggestion is picked; typed text alone never sets
                // it.
                if (BranchId.length() == 0) {
                    new AlertDialogManager().showAlertDialog(BranchUpdates.this, "Info", "pl Select Branch !!!", true);
                    return;
                }
                // Set before send because preSendndRequestText reads this field when it builds the
                // dialog.
                progressMessage = "pl wait..... Loading Branch Details.";
                Map<String, String> ValuesList = new HashMap<>();
                ValuesList.put("App", "JobShop");
                ValuesList.put("CASE", "BRANCH_DETAILS");
                ValuesList.put("BRANCHID", BranchId);
                ValuesList.put("EMPID", GF.getEmpId().toString());
                // A random number makes every request's parameters differ from the previous one.
                ValuesList.put("ABC", String.valueOf(Math.random()));
                send(ValuesList, true);
            }
        });

        binding.chkScanner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This runs on every change of the box, checking or unchecking. Each change sends
                // the new state as "Y" or "N".
                if (BranchId.length() == 0) {
                    new AlertDialogManager().showAlertDialog(BranchUpdates.this, "Info", "pl Select Branch !!!", true);
                    return;
                }
                progressMessage = "pl wait..... Updating Scanner.";
                Map<String, String> ValuesList = new HashMap<>();
                ValuesList.put("App", "JobShop");
                ValuesList.put("CASE", "UPDATE_BRANCHSCANNER");
                ValuesList.put("BRANCHID", BranchId);
                ValuesList.put("SCANNER", isChecked ? "Y" : "N");
                ValuesList.put("EMPID", GF.getEmpId().toString());
                ValuesList.put("IMEINO", GF.getIMEINo().toString());
                ValuesList.put("ABC", String.valueOf(Math.random()));
                // false: the reply is shown as it comes, without row parsing.
                send(ValuesList, false);
            }
        });
    }

    /** Rows of the details ("~" ended, "," separated) become lines of "field : field"; other replies are shown as they come. */
    private void send(Map<String, String> ValuesList, final boolean rows) {
        String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        WatchVolleyResponse.with(this).withParams(ValuesList).toUrl(servlet).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(BranchUpdates.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText response) {
                String ReturnValue = response.getResponseText();
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // Anything from the first "<!DOCTYPE" on is dropped, unless the reply starts with
                // it.
                int Ind = ReturnValue.indexOf("<!DOCTYPE");
                if (Ind > 0) ReturnValue = ReturnValue.substring(0, Ind);
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // Replies beginning with "#" are shown as they come, even when rows are expected.
                if (rows && !ReturnValue.startsWith("#")) {
                    String Details = "";
                    try {
                        // Each pass takes one row up to its "~": "Code,12~Name,Main~" gives "Code
                        // : 12" and "Name : Main". A last row without "~" makes substring throw;
                        // the toast shows the message and no dialog opens.
                        while (ReturnValue.length() > 0) {
                            int ind = ReturnValue.indexOf("~");
                            Details = Details + ReturnValue.substring(0, ind).replace(",", " : ") + "\n";
                            ReturnValue = ReturnValue.substring(ind + 1);
                        }
                    } catch (Exception Ex) {
                        Toast.makeText(BranchUpdates.this, "" + Ex.getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    ReturnValue = Details.trim();
                }
                new AlertDialogManager().showAlertDialog(BranchUpdates.this, "Info", ReturnValue, true);
            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }
        }).createRequet().sendRequestText();
    }
}
