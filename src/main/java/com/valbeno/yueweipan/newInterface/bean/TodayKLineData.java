/*
 * Groups three TodayKLineDataDetail values under the fields XAG1, OIL and HGNI, readable only
 * through getters; toString prints each by its own toString, or null for one that is unset.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class TodayKLineData {
    //白银
    private TodayKLineDataDetail XAG1;
    //原油
    private TodayKLineDataDetail OIL;
    //沪铜连连
    private TodayKLineDataDetail HGNI;

    public TodayKLineDataDetail getXAG1() {
        return XAG1;
    }

    public TodayKLineDataDetail getOIL() {
        return OIL;
    }

    public TodayKLineDataDetail getHGNI() {
        return HGNI;
    }

    @Override
    public String toString() {
        return "TodayKLineData{" +
                "XAG1=" + XAG1 +
                ", OIL=" + OIL +
                ", HGNI=" + HGNI +
                '}';
    }
}
