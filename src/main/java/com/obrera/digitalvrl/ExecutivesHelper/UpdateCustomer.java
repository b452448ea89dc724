/*
 * Lets an executive look up a customer by code and edit its contact and executive details. Leaving
 * the code field sends a FINDCUST request through the ConnectServer screen, and its reply, read in
 * onActivityResult, fills the name label and every edit field. The Save button sends an UPDATECUST
 * request built from the edit fields, but only while the name label has text, and any edit to the
 * code clears that label, so a save needs a lookup of the current code first. Both requests share
 * one request code, and their replies are told apart by the extra key they carry.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class UpdateCustomer extends Fragment {

	EditText edtCustCode,edtContact,edtCMobile,edtCemail,edtCemail2,edtCemail3;
	TextView txtCustName;
	EditText edtExecutive,edtEMobile,edtEemail;
	Button Save;   
	GlobalFunctions GF;
	/**
	 * The same value is used for the lookup and the update, so onActivityResult tells the replies
	 * apart by extra key, not by request code.
	 */
	int requestCode=0;    

	/**
	 * Every Java platform must support UTF-8, so the catch only turns a checked exception that
	 * cannot arise into an unchecked one. Spaces become '+' and reserved characters become %XX
	 * escapes.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
    	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View myView = inflater.inflate(R.layout.exe_updatecutomer, container, false);	    
		return myView;		
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are found through the activity, so these ids must be unique across the activity's
		// whole view hierarchy, which includes this fragment's layout by the time this callback
		// runs.
		edtCustCode=(EditText)getActivity().findViewById(R.id.edtpcode);
		txtCustName=(TextView)getActivity().findViewById(R.id.custname);
		edtContact=(EditText)getActivity().findViewById(R.id.edtcontact);
		edtCMobile=(EditText)getActivity().findViewById(R.id.edtmobile);
		edtCemail=(EditText)getActivity().findViewById(R.id.edtemail);
		edtCemail2=(EditText)getActivity().findViewById(R.id.edtemail2);
		edtCemail3=(EditText)getActivity().findViewById(R.id.edtemail3);
		
		edtExecutive=(EditText)getActivity().findViewById(R.id.edtename);
		edtEMobile=(EditText)getActivity().findViewById(R.id.edtemobile);
		edtEemail=(EditText)getActivity().findViewById(R.id.edteemail);
		Save=(Button)getActivity().findViewById(R.id.btnSave);
		
		// The cast needs the app's Application class to be GlobalFunctions, which supplies the
		// server address parts and the employee id.
		GF=(GlobalFunctions) getActivity().getApplicationContext();
		
		Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String Contact=edtContact.getText().toString();
				String mobile=edtCMobile.getText().toString();
				String email=edtCemail.getText().toString();
				String email2=edtCemail2.getText().toString();
				String email3=edtCemail3.getText().toString();
				String Executive=edtExecutive.getText().toString();
				String EMobile=edtEMobile.getText().toString();
				String EEmail=edtEemail.getText().toString();
				String CustCode=edtCustCode.getText().toString();
			
			// Only a successful lookup fills the name label, and any edit to the code clears it,
			// so this guard blocks saving a code that was not looked up; a failed guard does
			// nothing and shows no message.
			if(txtCustName.getText().length()>0)	
			{
				// Each user value is URL-encoded and then wrapped in single quotes, while CustCode
				// and UserId are sent without quotes; a contact of Ana Ruiz goes out as
				// CName='Ana+Ruiz'.
				String result=
						GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+
						"/Accounts/MobileApp.aspx?App=ExecApp&CASE=UPDATECUST"+
						"&CustCode="+encodeParam(CustCode)+
						"&CName="+"'"+encodeParam(Contact)+"'"+
						"&CMobile="+"'"+encodeParam(mobile)+"'"+
						"&CEMail="+"'"+encodeParam(email)+"'"+
						"&CEMail2="+"'"+encodeParam(email2)+"'"+
						"&CEMail3="+"'"+encodeParam(email3)+"'"+
						"&EName="+"'"+encodeParam(Executive)+"'"+
						"&EMobile="+"'"+encodeParam(EMobile)+"'"+
						"&EEmail="+"'"+encodeParam(EEmail)+"'"+
						"&UserId="+GF.getMastEmpId();
				
				Intent Connect=new Intent(getActivity(),ConnectServer.class);			
				Connect.putExtra("URLD", result);
				// The ACT values match the extra keys that onActivityResult checks.
				Connect.putExtra("ACT", "UPDATECUST");
				Connect.putExtra("UID", GF.getMastEmpId());
				startActivityForResult(Connect, requestCode);
			}
			}
		});
		edtCustCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any change, even one character, clears the name, so Save stays blocked until the
				// focus listener looks up the new code.
				txtCustName.setText("");
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		edtCustCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The lookup runs only when the field loses focus with text in it; gaining focus
				// or leaving the field empty sends nothing.
				if(edtCustCode.length()>0 && !hasFocus)
				{
					String CustCode=edtCustCode.getText().toString();					
					String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx?App=ExecApp&CASE=FINDCUST"+
							"&CustCode="+encodeParam(CustCode)+
							"&UserId="+GF.getMastEmpId();
								
					Intent Connect=new Intent(getActivity(),ConnectServer.class);			
					Connect.putExtra("URLD", url);
					Connect.putExtra("ACT", "FINDCUST");
					Connect.putExtra("UID", GF.getMastEmpId());
					startActivityForResult(Connect, requestCode);					
				}
			}
		});

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		super.onActivityResult(requestCode, resultCode, returnIntent);
		// A screen closed without setting a result returns null data, and then nothing changes.
		if(returnIntent==null || returnIntent.getExtras()==null)
			return;
		if(returnIntent.getExtras().containsKey("FINDCUST"))
		{
			String result=returnIntent.getExtras().getString("FINDCUST");
			StringBuffer CName,CMobile,CPerson,CEmail,CEmail2,CEmail3,EName,EMobile,EEmail ;
			
			if(result.equals("NOT FOUND"))
				{
					// Clearing the name keeps Save blocked for a code the server does not know.
					txtCustName.setText("");
					Toast.makeText(getActivity(), "Customer Not Found", Toast.LENGTH_LONG).show();
				}
			else if(result.startsWith("#"))
				Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
			else
			{
				// Fields are '$'-separated, the last one ends with '~'
				int i=result.indexOf('$');
				CName=new StringBuffer(result.substring(0, i));
								
				// Each field starts one past the '$' that ends the previous field, so its start is
				// the sum of the earlier lengths plus the number of earlier separators. For
				// Acme$Raj$98..., CName is Acme (length 4), CPerson runs from 5 to the '$' at 8,
				// and CMobile starts at 4+3+2=9. Two '$' in a row give an empty field; a reply
				// with fewer separators makes indexOf return -1 and substring throw.
				CPerson=new StringBuffer(result.substring(CName.length()+1, result.indexOf('$',CName.length()+1)));
								
				CMobile=new StringBuffer(result.substring(CName.length()+CPerson.length()+2,result.indexOf('$',CName.length()+CPerson.length()+2)));
				
				CEmail=new StringBuffer(result.substring(CName.length()+CPerson.length()+CMobile.length()+3,result.indexOf('$',CName.length()+CPerson.length()+CMobile.length()+3)));

				CEmail2=new StringBuffer(result.substring(CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+4,result.indexOf('$',CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+4)));
								
				CEmail3=new StringBuffer(result.substring(CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+5,result.indexOf('$',CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+5)));
								
				EName=new StringBuffer(result.substring(CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+CEmail3.length()+6,result.indexOf('$',CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+CEmail3.length()+6)));
								
				EMobile=new StringBuffer(result.substring(CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+CEmail3.length()+EName.length()+7,result.indexOf('$',CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+CEmail3.length()+EName.length()+7)));
								
				// The ninth field ends at '~' instead of '$', so any text after the '~' is
				// ignored.
				EEmail=new StringBuffer(result.substring(CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+CEmail3.length()+EName.length()+EMobile.length()+8,result.indexOf('~',CName.length()+CPerson.length()+CMobile.length()+CEmail.length()+CEmail2.length()+CEmail3.length()+EName.length()+EMobile.length()+8)));

								
				txtCustName.setText(CName);
				edtContact.setText(CPerson);
				edtCMobile.setText(CMobile);
				edtCemail.setText(CEmail);
				edtCemail2.setText(CEmail2);
				edtCemail3.setText(CEmail3);
				edtExecutive.setText(EName);
				edtEMobile.setText(EMobile);
				edtEemail.setText(EEmail);
			}
		}
		else if(returnIntent.getExtras().containsKey("UPDATECUST"))
		{
			String result=returnIntent.getExtras().getString("UPDATECUST");
			// Only the exact text Entered counts as success; any other reply, including one
			// starting with '#', is shown as it is.
			if(result.equals("Entered"))
			{
				Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
			}
			else
			{
				Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
			}
		}
	}

}
