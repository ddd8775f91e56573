package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valbeno.yueweipan.newInterface.bean.GetListData;
import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;

import java.util.ArrayList;
import java.util.List;

/** SKELETON: entered the build with the statics its callers read; its issue writes the tab. */
public class TabJiaoyiFrag extends Fragment {
    public static int code;
    public static GetListData GET_LIST_DATA;
    public static List<GetListProduct> data = new ArrayList<>();
    public static QueryQuote result;
    public static boolean isOpen;
    public static boolean isShowPc;

    public static TabJiaoyiFrag newInstance(Bundle args) {
        TabJiaoyiFrag frag = new TabJiaoyiFrag();
        if (args != null) {
            frag.setArguments(args);
        }
        return frag;
    }
}
