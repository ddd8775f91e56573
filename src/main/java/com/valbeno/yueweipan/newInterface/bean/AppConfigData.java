/*
 * Carries five values (a string, an int with a string message, an AndroidNewVersionUrl object and
 * a list of strings), each read through a getter and all printed by toString. No setter or
 * constructor writes them, so they stay null or 0 unless set from outside, for example by
 * reflection.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class AppConfigData {

    private String baibeiStandardUrl;
    private int androidNewVersion;
    private String androidNewVersionMessage;
    /**
     * This is the only public field, so callers can assign it directly as well as read it through
     * getAndroidNewVersionUrl.
     */
    public AndroidNewVersionUrl androidNewVersionUrl;
    private List<String> hgRechargeMoneys;

    public String getBaibeiStandardUrl() {
        return baibeiStandardUrl;
    }

    public int getAndroidNewVersion() {
        return androidNewVersion;
    }

    public String getAndroidNewVersionMessage() {
        return androidNewVersionMessage;
    }

    public AndroidNewVersionUrl getAndroidNewVersionUrl() {
        return androidNewVersionUrl;
    }

    public List<String> getHgRechargeMoneys() {
        return hgRechargeMoneys;
    }

    @Override
    public String toString() {
        return "AppConfigData{" +
                "baibeiStandardUrl='" + baibeiStandardUrl + '\'' +
                ", androidNewVersion=" + androidNewVersion +
                ", androidNewVersionMessage='" + androidNewVersionMessage + '\'' +
                ", hgRechargeMoneys=" + hgRechargeMoneys +
                ", androidNewVersionUrl=" + androidNewVersionUrl +
                '}';
    }
}
