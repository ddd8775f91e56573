/*
 * Fragment that only inflates a static layout. Its initBWP opens BWPLoginActivity through UIHelp
 * from the hosting activity. newInstance attaches the bundle only when it is non-null, so without
 * one getArguments() stays null.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.aty.BWPLoginActivity;
import com.valbeno.yueweipan.util.UIHelp;

public class BWPLoginFrag extends Fragment {

    private static final String TAG = "BWPLoginFrag";

    public static BWPLoginFrag newInstance(Bundle bundle) {
        BWPLoginFrag bwpLoginFrag = new BWPLoginFrag();
        if (bundle != null) {
            bwpLoginFrag.setArguments(bundle);
        }
        return bwpLoginFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_jiaoyi_h5_bg, container, false);
    }

    public void initBWP() {
        UIHelp.toAnotherActivity(getActivity(), BWPLoginActivity.class);
    }


}
