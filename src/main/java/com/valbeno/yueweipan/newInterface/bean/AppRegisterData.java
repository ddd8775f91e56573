/*
 * Carries a read-only record of twelve fields, six strings and six ints, each with a getter and
 * all listed by toString. Its fields match AppLoginData except that there is no token. Nothing in
 * the class assigns them, so unless something outside writes them (for example reflection), the
 * strings stay null and the ints stay 0.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class AppRegisterData {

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

    public int getTop_integral() {
        return top_integral;
    }


    @Override
    public String toString() {
        // Output follows declaration order. For a record where only id is set to 7, the text
        // contains ", id=7," and every string field appears as 'null' in quotes.
        return "AppRegisterData{" +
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
                ", top_integral=" + top_integral +
                '}';
    }
}
