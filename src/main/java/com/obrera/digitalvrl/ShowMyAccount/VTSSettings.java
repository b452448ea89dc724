/*
 * Fragment for VTS settings that binds the branch download button and shows "Branch List UpDated"
 * whenever an activity started from this fragment returns RESULT_OK.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class VTSSettings extends Fragment {
    Button BranchDwld;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue,ProgressMessage;
    int requestCode=0;
    OpenDatabase dbOpen;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.sma_vts_settings,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BranchDwld= getActivity().findViewById(R.id.btnBranch);

        // Uses getApplication() instead of getApplicationContext(), and the result must still be a
        // GlobalFunctions instance.
        GF=(GlobalFunctions)getActivity().getApplication();

        BranchDwld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressMessage="Downloading Branch List\n will take time to download.";
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter hides the field of the same name and is not checked, so any
        // child activity returning RESULT_OK triggers the toast.
        if(resultCode==Activity.RESULT_OK)
        {
            Toast.makeText(getActivity(),"Branch List UpDated",Toast.LENGTH_LONG).show();
        }
    }
}
