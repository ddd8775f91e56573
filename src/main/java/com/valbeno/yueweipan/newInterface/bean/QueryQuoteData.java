/*
 * Holds three Info values under the fields HGAG, OIL and HGNI, each read by its getter. toString
 * prints each Info through its own toString, or prints null when a field is unset.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class QueryQuoteData {

    private Info HGAG;
    private Info OIL;
    private Info HGNI;

    public Info getHGAG() {
        return HGAG;
    }

    public Info getOIL() {
        return OIL;
    }

    public Info getHGNI() {
        return HGNI;
    }

    @Override
    public String toString() {
        return "QueryQuoteData{" +
                "HGAG=" + HGAG +
                ", OIL=" + OIL +
                ", HGNI=" + HGNI +
                '}';
    }
}
