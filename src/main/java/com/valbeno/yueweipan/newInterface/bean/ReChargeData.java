/*
 * Holds a single html String that is exposed only through its getter and printed in quotes by
 * toString.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class ReChargeData {
    private String html;

    public String getHtml() {
        return html;
    }

    @Override
    public String toString() {
        return "ReChargeData{" +
                "html='" + html + '\'' +
                '}';
    }
}
