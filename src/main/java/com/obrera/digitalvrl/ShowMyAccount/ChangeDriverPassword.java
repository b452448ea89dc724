/*
 * Lets a user set a new password for the driver whose id and name are held in the application-wide
 * GlobalFunctions object. The layout is inflated in onCreateView, and its views are looked up
 * afterwards in onActivityCreated. Pressing the button posts the acting employee id, the driver id
 * and the new password to the driver-master update endpoint through WatchVolleyResponse. The reply
 * text is trimmed of any trailing HTML page and blank-line pairs, then compared with SUCCESS to
 * choose between a dialog and a toast.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class ChangeDriverPassword extends Fragment {

    TextView txtDrvId,txtDrvName;
    EditText edtOldPass,edtNewPass;
    Button btnChangeBass;
    GlobalFunctions GF;
    /**
     * Holds the cleaned reply of the latest update request; it is written only inside the success
     * callback.
     */
    String ReturnValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sma_changepassword, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity, not the fragment's own view, so the inflated
        // layout must already be attached to the activity; onActivityCreated runs after
        // onCreateView, so that holds here.
        txtDrvId=getActivity().findViewById(R.id.txtDrvId);
        txtDrvName=getActivity().findViewById(R.id.txtDrvNM);
        edtOldPass=getActivity().findViewById(R.id.edtopass);
        edtNewPass=getActivity().findViewById(R.id.edtnpass);
        btnChangeBass=getActivity().findViewById(R.id.btnChangeDrvpass);
        // The cast needs the app's Application class to be GlobalFunctions, otherwise a
        // ClassCastException is thrown here.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        txtDrvId.setText(GF.getDSPDriverId());
        txtDrvName.setText(GF.getDSPDriverName());

        btnChangeBass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the new-password box is checked; an empty entry shows an info dialog and
                // sends nothing.
                if(edtNewPass.getText().toString().length()>0)
                {
                    Map<String, String> params = new HashMap<>();
                    // The four fields name the acting employee, the driver, the column to change
                    // and its new value; the driver id is read back from the label filled from GF
                    // above.
                    params.put("APP_SOU",GF.getEmpId().toString());
                    params.put("DRVIDN",txtDrvId.getText().toString());
                    params.put("APP_FLDNAME","APPPASSWORD");
                    params.put("APP_VALUE",edtNewPass.getText().toString());

                    WatchVolleyResponse.with( getActivity())
                            .toUrl( "https://transport.example/fm/HrApi_UpdateDrvMaster.aspx" )
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result){
                                    ReturnValue=result.getResponseText();
                                    // For a reply such as 'SUCCESS\r\n\r\n<!DOCTYPE html>...',
                                    // indexOf gives 11, the cut leaves 'SUCCESS\r\n\r\n' and the
                                    // replace below yields 'SUCCESS'. A marker at index 0 fails
                                    // the > 0 test, so such a reply is kept whole and never equals
                                    // SUCCESS.
                                    int EndTag=ReturnValue.indexOf("<!DOCTYPE");
                                    if(EndTag>0)
                                    {
                                        ReturnValue=ReturnValue.substring(0,EndTag);
                                    }
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    if(ReturnValue.equals("SUCCESS"))
                                    {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                        // The dialog cannot be dismissed with back or outside
                                        // taps; only OK closes it.
                                        alertDialogBuilder.setMessage(ReturnValue).setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog alert = alertDialogBuilder.create();
                                        alert.show();
                                    }
                                    else
                                    { Toast.makeText(getActivity(), "Create Login Failed", Toast.LENGTH_LONG).show();}
                                }
                                // Failures reported by the request helper are ignored, so the user
                                // sees no message when the request fails.
                                @Override
                                public void onExceptionOccured(Exception ex) {}
                                @Override
                                public void preSendndRequestText() {}
                            })
                            .createRequet()
                            .sendRequestText();
                }
                else
                {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Enter New Password", Boolean.valueOf(true));
                }

            }
        });


    }
}
