/*
 * Looks up a consignment (GC) by number for an account party, shows its booking details, and then
 * sends an exemption request for it, either for a chosen branch or with branch id 0. All wiring
 * happens in onActivityCreated. The search button posts the GC number and the shown party name to
 * one server page and fills the booking panel from a '$'-separated reply. The exempt button posts
 * the same GC number and party name to a second page, with a branch id taken from the radio group
 * and branch box. Both requests share the progressDialog, progressMessage and ReturnValue fields.
 * A successful search replaces the party name on screen, so a search run first sets the party that
 * the exemption sends.
 */
package com.obrera.digitalvrl.AcParty;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment whose views are all looked up through the host activity once it is created; its
 * fields hold those views plus the state that the two request callbacks share.
 */
public class AcPartyExempt extends Fragment {
    Button btnDetails;
    EditText edtgcno;
    /**
     * A new dialog is built in each request's preSend callback and closed in that request's
     * success callback; both buttons write to this one field.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    TextView txtAcPartyName,txtFrom,txtTo,txtBkDate,txtNOA,txtMode,txtWGT,txtStatus,txtBkMode;
    LinearLayout LBooking,loutbranch;

    /**
     * ReturnValue holds the latest reply text after trimming; progressMessage is set just before
     * each request and read when the progress dialog is built.
     */
    String ReturnValue, progressMessage;
    AutoCompleteTextView txtBranchName;
    RepetativeClass RClass=new RepetativeClass();
    /**
     * Filled from the search reply with the text after the 20th '$' up to the '~'.
     */
    String VehType="";

    Button btnExempt;
    RadioGroup RGBAcParty;

    /**
     * Holds the text of the checked radio button; it stays null until the user picks one, which
     * the exempt button checks first.
     */
    String BranchSelect;
    /**
     * Sent as BRANCHID: parsed from the branch box when BRANCH is chosen, otherwise 0.
     */
    Integer Branchid=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This only inflates the layout; the views are looked up in onActivityCreated, when the
        // inflated views are already in the activity's hierarchy.
        return inflater.inflate(R.layout.ac_party_exemptgc,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are fetched from the activity rather than from this fragment's own view, so the
        // first view with each id in the activity's hierarchy is the one used.
        txtAcPartyName=getActivity().findViewById(R.id.txtAcPartyName);

        txtBranchName=getActivity().findViewById(R.id.txtBranchName);
       loutbranch=getActivity().findViewById(R.id.loutbranch);
        RGBAcParty=getActivity().findViewById(R.id.RGBAcParty);
        btnDetails=getActivity().findViewById(R.id.btnDetails);
        edtgcno=getActivity().findViewById(R.id.edtgcno);
        btnExempt=getActivity().findViewById(R.id.btnExempt);

        txtFrom=getActivity().findViewById(R.id.txtFrom);
        txtTo=getActivity().findViewById(R.id.txtTo);
        txtBkDate=getActivity().findViewById(R.id.txtBKDate);
        txtNOA=getActivity().findViewById(R.id.txtNOA);
        txtMode=getActivity().findViewById(R.id.txtMode);
        txtWGT=getActivity().findViewById(R.id.txtWGT);
        txtStatus=getActivity().findViewById(R.id.txtStatus);
        txtBkMode=getActivity().findViewById(R.id.txtBkMode);

        LBooking=getActivity().findViewById(R.id.loutbkgdetails);

        // The application object is cast to GlobalFunctions; it supplies the server address parts
        // and the employee id for both requests.
        GF =(GlobalFunctions) getActivity().getApplicationContext();

        edtgcno.setEnabled(true);
        btnExempt.setVisibility(View.VISIBLE);

        // Alpha goes from 0 to 1 over 1000 ms, then reverses, with no end, so the party name keeps
        // blinking while it is on screen.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        txtAcPartyName.startAnimation(anim);

        // The branch picker stays hidden until the BRANCH radio option is checked.
        loutbranch.setVisibility(View.GONE);

        // TPTList returns one comma-separated string, and each piece becomes a suggestion in the
        // branch box; the exempt step later expects the chosen text to carry a numeric id after a
        // '-'.
        String BranchList=RClass.TPTList(getActivity(),1,0);
        List<String> branchNames = Arrays.asList(BranchList.split(","));
        ArrayAdapter BranchListAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1,branchNames);
        txtBranchName.setAdapter(BranchListAdapter);
        txtBranchName.setThreshold(0);

        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GC number shorter than 8 characters gets a warning dialog, and no request is
                // sent.
                if (edtgcno.getText().length()>=8)
                {
                    progressMessage = "Wait.., Searching GC Details";

                    String apilUrl =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "ACPARTYGC");
                    params.put("GCNO", edtgcno.getText().toString());
                    // The party name currently on screen is sent with the GC number, and ABC
                    // carries a fresh random number on every request.
                    params.put("PARTYNAME", txtAcPartyName.getText().toString());
                    params.put("UserId",GF.getEmpId().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(apilUrl)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Each request gets its own dialog; the user cannot cancel it,
                                    // and it is closed in the success callback below.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();
                                    // The booking panel is hidden first, so it stays hidden for a
                                    // NOT FOUND, empty or '#' reply.
                                    LBooking.setVisibility(View.GONE);
                                    int lastpos = 0;
                                    // Text from "<!DOCTYPE" onward is cut off so only the plain
                                    // reply before any page markup is parsed, including a match
                                    // at position 0.
                                    lastpos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (lastpos >= 0) {
                                        ReturnValue = ReturnValue.substring(0, lastpos);
                                    }
                                    // Paired blank lines are removed so that a reply like "NOT
                                    // FOUND\r\n\r\n" becomes "NOT FOUND" and matches the checks
                                    // below.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // An empty reply, NOT FOUND, or any text starting with '#'
                                    // goes to the else branch and appears as a toast; anything
                                    // else is parsed as a booking record.
                                    if (!ReturnValue.equals("NOT FOUND") && !ReturnValue.equals("") && !ReturnValue.startsWith("#")) {

                                        LBooking.setVisibility(View.VISIBLE);
                                        // Fields are '$'-separated. Each call below relies on Java
                                        // evaluating arguments left to right: the start uses the
                                        // old prevcomma, and the end assigns the next '$' position
                                        // to it. For "d$a$f$..." BkgDate is "d" (0 to 1),
                                        // prevcomma becomes 1, and Atbranch runs from 2 to the '$'
                                        // at 3, giving "a". The reply needs at least 21 '$' and a
                                        // '~' after the 20th; a missing separator makes indexOf
                                        // return -1 and substring throw.
                                        int prevcomma = ReturnValue.indexOf('$');
                                        String BkgDate = ReturnValue.substring(0, prevcomma);
                                        String Atbranch = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String FromBr = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String ToBr = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String NOA = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Mode = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Weight = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String ActWeight = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String DelyBr = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String PartyName = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String ToPartyName = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Bkgmode = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Freight = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Rate = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String OtherCharge = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Ins = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Invno = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String Stval = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String InvValue = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        String TotalFreight = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('$', prevcomma + 1));
                                        // The vehicle type is read from the same start position as this field
                                        String Loading = ReturnValue.substring(prevcomma + 1, ReturnValue.indexOf('$', prevcomma + 1));
                                        // VehType spans the Loading text and everything after it
                                        // up to the '~'. prevcomma now points at the '~', which
                                        // the status check below relies on.
                                        VehType = ReturnValue.substring(prevcomma + 1, prevcomma = ReturnValue.indexOf('~', prevcomma + 1));

                                        txtBkDate.setText("BOOKING DATE :" + BkgDate);
                                        txtFrom.setText(FromBr.trim());
                                        txtTo.setText(ToBr.trim());
                                        txtNOA.setText("NOA : " + NOA);
                                        txtBkMode.setText(Bkgmode);

                                        // These overwrite the trimmed branch names set just above,
                                        // so each label ends as party and branch joined by a
                                        // hyphen: PartyName "P" and FromBr "B" give "P-B".
                                        txtFrom.setText(PartyName + "-" + FromBr);
                                        txtTo.setText(ToPartyName + "-" + ToBr);
                                        txtWGT.setText("WGT : " + Weight + "/" + ActWeight);

                                        // The name from the reply replaces whatever this field
                                        // held, and the exempt button later sends this text as
                                        // PARTY.
                                        txtAcPartyName.setText(PartyName);

                                        // One-letter codes become words; any other value is shown
                                        // unchanged.
                                        if (Mode.equals("T")) {
                                            Mode = "TOPAY";
                                        } else if (Mode.equals("P")) {
                                            Mode = "PAID";
                                        } else if (Mode.equals("A")) {
                                            Mode = "ACCOUNT";
                                        }
                                        txtMode.setText(Mode);
                                        float px = getResources().getDimension(R.dimen.Text_SmallFont);
                                        float con = getResources().getDisplayMetrics().density;

                                        // Any text after the '~' marks the consignment as in
                                        // transit; with nothing after it the status label is
                                        // cleared.
                                        txtStatus.setText("");
                                        if (ReturnValue.substring(prevcomma + 1).length() > 0) {
                                            if (ReturnValue.substring(prevcomma + 1).length() > 0) {
                                                txtStatus.setText("IN TRANSIT");
                                            }
                                            LBooking.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    else{
                                        Toast.makeText(getActivity(),ReturnValue,Toast.LENGTH_LONG).show();

                                    }
                                    // The dialog closes after parsing on both the booking path and
                                    // the toast path; the keyboard is then hidden from the GC
                                    // number box.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtgcno.getWindowToken(), 0);
                                }
                                @Override
                                public void onExceptionOccured(Exception exception) {
                                }
                            }).createRequet()
                            .sendRequestText();
                }
                else{
                    AlertDialogManager oAlert = new AlertDialogManager();
                    oAlert.showAlertDialog(getActivity(), "Warning" , "Invalid Consignement Number",true);
                }
            }
        });

        // Remembers the checked option's label in BranchSelect and shows the branch picker only
        // while BRANCH is checked.
        RGBAcParty.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and then nothing changes.
                if(checkedRadioButton != null && checkedId != -1) {

                    BranchSelect=checkedRadioButton.getText().toString();
                    if (checkedRadioButton.getText().toString().equals("BRANCH")){
                        loutbranch.setVisibility(View.VISIBLE);
                    }
                    else{
                        loutbranch.setVisibility(View.GONE);
                    }
                }
            }
        });

        btnExempt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no option checked yet, BranchSelect is still null, so the user is asked to
                // pick one and nothing is sent.
                if (BranchSelect == null) {
                    Toast.makeText(getActivity(), "Select an option", Toast.LENGTH_LONG).show();
                    return;
                }
                if (BranchSelect.equals("BRANCH")) {
                    try {
                        // The id is the text after the first '-': "NAME-12" gives 12. Text with no
                        // '-' throws ArrayIndexOutOfBoundsException, and "A-B-12" takes "B" and
                        // throws NumberFormatException; both show Invalid Branch and stop.
                        Branchid = Integer.valueOf(txtBranchName.getText().toString().split("-")[1].toString());
                    } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                        Toast.makeText(getActivity(), "Invalid Branch", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else{
                    Branchid=0;
                }
                final String LRNO = edtgcno.getText().toString();
                final String PartyName = txtAcPartyName.getText().toString();

                // A GC number under 8 characters or a party name of 2 characters or fewer ends the
                // click with no message.
                if (LRNO.length() < 8 || PartyName.length() <= 2) {
                    return;
                }

                progressMessage = "Wait.., Processing Data";
                // This is a different server page from the search, with its own parameter names
                // (LRNO, PARTY, USERID).
                String apilUrl =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "AcParty");
                    params.put("CASE", "EXEMPT_ACPARTYGC");
                    params.put("LRNO", LRNO);
                    params.put("PARTY", PartyName);
                    params.put("BRANCHID", String.valueOf(Branchid));
                    params.put("USERID", String.valueOf(GF.getEmpId().toString()));
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(apilUrl)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();
                                    // Here the dialog closes before the reply is processed; in the
                                    // search it closes after parsing.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    int lastpos = 0;
                                    lastpos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (lastpos > 0) {
                                        ReturnValue = ReturnValue.substring(0, lastpos);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // The whole trimmed reply appears in an Info dialog that only
                                    // its OK button closes.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(ReturnValue);
                                    builder.setTitle("Info");
                                    builder.setCancelable(false);
                                    builder.setIcon(R.drawable.digitalvrl);
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alrtdlgExit = builder.create();
                                    alrtdlgExit.show();
                                    // Unless the reply starts with '#', the GC number, booking
                                    // labels and branch box are cleared and the panel is hidden.
                                    // The party name is kept, so another GC for the same party can
                                    // be entered; on a '#' reply everything stays as it was.
                                    if (!ReturnValue.startsWith("#")) {
                                        edtgcno.setText("");
                                        txtTo.setText("");
                                        txtFrom.setText("");
                                        txtBkDate.setText("");
                                        txtBranchName.setText("");
                                        txtBkMode.setText("");
                                        txtMode.setText("");
                                        txtNOA.setText("");
                                        txtStatus.setText("");
                                        txtWGT.setText("");
                                        LBooking.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                }
                            }).createRequet()
                            .sendRequestText();
                } catch (Exception e) {
                    // This covers exceptions raised while building or sending the request; replies
                    // arrive later in the callbacks, outside this try.
                    Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
