package com.valbeno.yueweipan.newInterface.bean;

/**
 * One payment channel of getPayList: "pay" is its label ("银联支付", "通联支付", "京东支付"),
 * "selected" whether it is pre-checked.
 */
public class PayMode {

    private String pay;
    private boolean selected;

    public String getPay() {
        return pay;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "PayMode{" +
                "pay='" + pay + '\'' +
                ", selected=" + selected +
                '}';
    }
}
