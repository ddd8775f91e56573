/*
 * Carries a read-only record of thirteen fields, seven strings and six ints, each with a getter,
 * and toString prints all of them. It has the same fields as AppRegisterData plus token. No member
 * of this class assigns a field, so each keeps its Java default (null or 0) unless code outside,
 * such as reflection-based deserialization, writes it.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class AppLoginData {

    private String birthday;
    private String signature;
    private int sex;
    private String label;
    private int is_sign;
    private String phone;
    private int integral;
    private int grade;
    private String nickname;
    private String name;
    private int id;
    /**
     * This is the one field that AppRegisterData does not declare; everything else matches by name
     * and type.
     */
    private String token;
    private int top_integral;

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public String getLabel() {
        return label;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public String getPhone() {
        return phone;
    }

    public int getIntegral() {
        return integral;
    }

    public int getGrade() {
        return grade;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getTop_integral() {
        return top_integral;
    }

    @Override
    public String toString() {
        // String fields are printed in quotes and int fields are not, so a null nickname prints as
        // nickname='null' while an unset id prints as id=0.
        return "AppLoginData{" +
                "birthday='" + birthday + '\'' +
                ", signature='" + signature + '\'' +
                ", sex=" + sex +
                ", label='" + label + '\'' +
                ", is_sign=" + is_sign +
                ", phone='" + phone + '\'' +
                ", integral=" + integral +
                ", grade=" + grade +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", token='" + token + '\'' +
                ", top_integral=" + top_integral +
                '}';
    }
}
