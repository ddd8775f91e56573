/*
 * Holds the parsed user reply: getData returns the single User, whose values are all strings read
 * through getters; only the nested image is exposed as a field.
 */
package com.valbeno.yueweipan.bean.httpresult;

/**
 * Reply of /app/user/getUser: {"success", "msg", "data": User}.
 */
public class UserResult extends BaseResult {

    /**
     * Private with a getter, unlike the public data of the other replies, and null until set.
     */
    private User data;

    public User getData() {
        return data;
    }

    /**
     * The user; every value is a string: sex "0" boy / "1" girl, integral and grade numbers,
     * is_sign "0" once signed in today.
     */
    public static class User {
        private String id;
        private String phone;
        private String nickname;
        private String signature;
        private String sex;
        private String birthday;
        private String integral;
        private String grade;
        private String is_sign;
        /**
         * Public, unlike the other fields, so it is read and replaced directly.
         */
        public CommonResult.Image img;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIntegral() {
            return integral;
        }

        public String getGrade() {
            return grade;
        }

        public String getIs_sign() {
            return is_sign;
        }

        /**
         * The only setter, so is_sign is the one value that can change after the reply is read.
         */
        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }
    }
}
