/*
 * Holds one user's login data (id, nickname, password, icon, token and a number) in private
 * fields. Each field is read and written only through its getter and setter pair, with no checks
 * or derived values.
 */
package com.valbeno.yueweipan.bean;

/**
 * The login kept by UserUtils.
 */
public class User {

    /**
     * user_id is an int, so an unset id reads as 0; the five string fields read as null until set.
     */
    private int user_id;
    private String user_nickName;
    private String user_password;
    private String user_icon;
    private String token_value;
    private String user_vv_number;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickName() {
        return user_nickName;
    }

    public void setUser_nickName(String user_nickName) {
        this.user_nickName = user_nickName;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getUser_vv_number() {
        return user_vv_number;
    }

    public void setUser_vv_number(String user_vv_number) {
        this.user_vv_number = user_vv_number;
    }
}
