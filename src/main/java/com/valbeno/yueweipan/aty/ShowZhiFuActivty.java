package com.valbeno.yueweipan.aty;

/**
 * A payment page (UIHelp.toZhifu): shows the HTML of the "data" extra.
 */
public class ShowZhiFuActivty extends JeWebViewActivity {

    @Override
    protected String pageExtra() {
        return "data";
    }
}
