/*
 * Searches account parties by name and stores the chosen one in the shared GlobalFunctions object,
 * where the delivery details screen reads it. A Search click posts an ACPARTYSEARCH request. The
 * success callback either toasts a '#'-prefixed server message or parses '~'-terminated,
 * '$'-separated records into list lines shown in a popup. A click on a line splits it back into
 * code, name, PExe and last field, and writes them to GF and the screen. The line text is the only
 * carrier of these fields, so the build format and the click-time split must stay in step.
 */
package com.obrera.digitalvrl.Customer;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcPartySelect extends Fragment {

    EditText edtPartyName;
    Button btnSearch;
    /**
     * ReturnValue is consumed record by record during parsing, and URLMsg is rebuilt on every
     * search click.
     */
    String ReturnValue,URLMsg;
    GlobalFunctions GF;
    ListView lstvw;
    /**
     * Rebuilt on every successful search; the list's item click handler dismisses it once a party
     * is picked.
     */
    PopupWindow popwindow;
    /**
     * llyout becomes the popup content (title, divider line, list); mLayout is read only for its
     * width, which sizes the divider.
     */
    LinearLayout llyout,mLayout;
    TextView txtPName,txtPCode,txtPExe,txtMode,txtPtCode;
    ProgressDialog progressDialog;
    String progressMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.cust_select_acparty, container, false);
    }

    /**
     * Views are found through the host activity, so the fragment's layout must already be attached
     * when this runs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edtPartyName = (EditText) getActivity().findViewById(R.id.edtParty);
        btnSearch = (Button) getActivity().findViewById(R.id.btnSearch);
        txtPName = (TextView) getActivity().findViewById(R.id.txtPName);
        txtPCode = (TextView) getActivity().findViewById(R.id.txtPCode);
        txtPExe = (TextView) getActivity().findViewById(R.id.txtPExe);
        txtMode = (TextView) getActivity().findViewById(R.id.txtMode);
        txtPtCode = (TextView) getActivity().findViewById(R.id.txtptCode);
        mLayout = (LinearLayout) getActivity().findViewById(R.id.MainLayout);

        GF= (GlobalFunctions) getActivity().getApplicationContext();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "getting Party List ...";
                URLMsg = GF.Serverhttp + GF.ServerIp +"/"+ GF.ServerPrefix +"/Accounts/MobileApp-AcParty.aspx";

                Map<String,String> Reqparams = new HashMap<>();
                Reqparams.put("App", "AcParty");
                Reqparams.put("CASE", "ACPARTYSEARCH");
                // The search text is sent exactly as typed, without trimming; an empty box still
                // sends a request.
                Reqparams.put("PARTY", edtPartyName.getText().toString());
                Reqparams.put("USERID", GF.getAcLoginCode());
                Reqparams.put("IMEINO", GF.getIMEINo());
                // A fresh random number on each request, so repeated searches never carry
                // identical parameters.
                Reqparams.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(Reqparams)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // Built before sending and cannot be cancelled, so the screen
                                // stays blocked until the success callback dismisses it.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);//not closeble
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText resultText) {
                                ReturnValue = resultText.getResponseText();
                                // Cuts off everything from "<!DOCTYPE" onward, but only when the
                                // match is past index 0; blank-line pairs are then removed
                                // throughout.
                                int endex=ReturnValue.indexOf("<!DOCTYPE");
                                if(endex>0) { ReturnValue=ReturnValue.substring(0,endex); }
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");

                                // Dismissed before parsing here, so a parse failure shows its
                                // toast with no dialog left open.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                // A leading '#' marks a server message, which is shown as a toast
                                // and opens no popup.
                                if (ReturnValue.startsWith("#")) {
                                    Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                }else{
                                    try {
                                        lstvw = new ListView(getActivity());
                                        List<String> myAL = new ArrayList<>();
                                        // Sized 100 px smaller than the screen in each direction;
                                        // the final true makes the popup focusable.
                                        popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);

                                        llyout = new LinearLayout(getActivity());

                                        // Records end with '~', fields are separated by '$'
                                        while (ReturnValue.length() > 0) {
                                            // A missing final '~', or fewer than three '$' in a
                                            // record, makes indexOf return -1 so that substring
                                            // throws and the catch toast is shown.
                                            int ENDVAL = ReturnValue.indexOf("~");
                                            String RECBUILD = ReturnValue.substring(0, ENDVAL);
                                            int NAMEend = RECBUILD.indexOf("$");
                                            // Takes the first '$'-separated field and keeps the
                                            // remainder; the next two pairs of lines do the same
                                            // for the second and third fields, and whatever is
                                            // left is the last field.
                                            String Pname = RECBUILD.substring(0, NAMEend); RECBUILD = RECBUILD.substring(NAMEend + 1);
                                            NAMEend = RECBUILD.indexOf("$");
                                            String Pcode = RECBUILD.substring(0, NAMEend); RECBUILD = RECBUILD.substring(NAMEend + 1);
                                            NAMEend = RECBUILD.indexOf("$");
                                            String PExe = RECBUILD.substring(0, NAMEend); RECBUILD = RECBUILD.substring(NAMEend + 1);
                                            // The display text is joined with '-', and '-' is
                                            // removed from the third field so the item can be
                                            // split back apart on click; the code and last field
                                            // must themselves contain no '-'.
                                            myAL.add(0, Pname + " - " + Pcode+ " - "+PExe.replaceAll("-","")+"-"+ RECBUILD );

                                            ReturnValue = ReturnValue.substring(ENDVAL + 1);
                                        }
                                        // Each item was inserted at index 0, so the list shows
                                        // records in the reverse of the server's order.
                                        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.job_spinneritem, myAL);
                                        lstvw.setAdapter(adapter);
                                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                        lstvw.setHeaderDividersEnabled(true);

                                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long mylng) {
                                                String ItemName = lstvw.getItemAtPosition(position).toString();
                                                // Positions rely on the format built above, counted
                                                // from the end: code, third field, last field; the
                                                // rest is the name.
                                                String[] vals = ItemName.split("-", -1);
                                                // For the record "AB-C$101$R-K$X~" the item is "AB-C
                                                // - 101 - RK-X"; splitting it gives five parts, so
                                                // the code is "101", the third field is "RK", the
                                                // last field is "X", and parts 0 to 1 are joined
                                                // back into the name "AB-C".
                                                int n = vals.length;
                                                String ptCode = vals[n - 3].toString().trim();
                                                String ptName = TextUtils.join("-", Arrays.copyOfRange(vals, 0, n - 3)).trim();
                                                String ptExe = vals[n - 2].toString().trim();
                                                String ptMode = vals[n - 1].toString().trim();
                                                popwindow.dismiss();

                                                // Stored globally so that the delivery details
                                                // screen, which checks this code against "0", can
                                                // query this party.
                                                GF.setAcPartyCode(ptCode);
                                                GF.setAcPartyName(ptName);

                                                txtPName.setText(ptName);
                                                txtPCode.setText(ptCode);
                                                txtPExe.setText(ptExe);
                                                txtMode.setText(ptMode);
                                                // The code is shown in both txtPCode and txtPtCode.
                                                txtPtCode.setText(ptCode);
                                                Toast.makeText(getActivity(), ptName + " Selected", Toast.LENGTH_LONG).show();
                                            }
                                        });

                                        float font = getResources().getDimension(R.dimen.Text_HeaderFont);
                                        // Converts the header dimension from pixels to dp by
                                        // dividing by density, for setTextSize, which reads the
                                        // value as sp.
                                        int fontInSp = (int) (font / getResources().getDisplayMetrics().density);

                                        // Sized to the full screen, while the popup window itself
                                        // is 100 px smaller in each direction.
                                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                        llyout.setOrientation(LinearLayout.VERTICAL);

                                        TextView titlebar=new TextView(getActivity());
                                        titlebar.setText("SELECT PARTY NAME");
                                        titlebar.setTextSize(fontInSp);
                                        titlebar.setPadding(20,20,10,20);
                                        titlebar.setTypeface(null,Typeface.BOLD);
                                        titlebar.setBackgroundColor(Color.parseColor("#ffffff"));

                                        TextView viewsplit=new TextView(getActivity());
                                        viewsplit.setBackgroundColor(Color.parseColor("#001a09"));
                                        viewsplit.setTextSize(fontInSp);
                                        viewsplit.setPadding(20,20,10,20);

                                        // A bar 2 px high and as wide as mLayout, drawn between
                                        // the title and the list; mLayout must already be laid
                                        // out, or getWidth returns 0.
                                        viewsplit.setLayoutParams(new LinearLayout.LayoutParams(mLayout.getWidth(), 2));

                                        llyout.addView(titlebar);
                                        llyout.addView(viewsplit);
                                        llyout.addView(lstvw);

                                        // Replaces the content given to the constructor with the
                                        // newly built title, divider and list.
                                        popwindow.setContentView(llyout);
                                        // Positioned near the top of the window holding txtPName,
                                        // offset by 10 px on each axis.
                                        popwindow.showAtLocation(txtPName, Gravity.TOP, 10, 10);

                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                // Hides the keyboard after every successful response, whichever
                                // branch ran.
                                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(edtPartyName.getWindowToken(), 0);
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {

                            }
                        }).createRequet().sendRequestText();
            }
        });
    }
}
