/*
 * Carries five strings (bankName, cardName, cardNum, city and province), each with a getter, and
 * toString quotes every value. There is no setter, so values must be written from outside, for
 * example by reflection.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class QueryCardBindData {

    private String bankName;
    private String cardName;
    private String cardNum;
    private String city;
    private String province;

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Because this is a string rather than a number, any leading zeros in the value are kept.
     */
    public String getCardNum() {
        return cardNum;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public String toString() {
        return "QueryCardBindData{" +
                "bankName='" + bankName + '\'' +
                ", cardName='" + cardName + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                '}';
    }
}
