package com.obrera.digitalvrl.JobShop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.R;

/**
 * Fragment that shows the other-job-done entry form (job_otherjobdone_entry); it has no
 * behaviour of its own.
 */
public class Job_OtherJobdone_Entry  extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_otherjobdone_entry, container, false);
    }
}
