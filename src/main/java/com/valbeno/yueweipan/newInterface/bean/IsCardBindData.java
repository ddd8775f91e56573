/*
 * Holds one string, carId, read through getCarId; it stays null unless written from outside.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class IsCardBindData {

    private String carId;

    public String getCarId() {
        return carId;
    }

    @Override
    public String toString() {
        return "IsCardBindData{" +
                "carId='" + carId + '\'' +
                '}';
    }
}
