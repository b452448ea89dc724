package com.obrera.digitalvrl.JobShop;

import androidx.fragment.app.Fragment;

/**
 * Empty fragment with no view or behaviour of its own.
 */
public class Job_OtherJobdone_Entry  extends Fragment {
}
