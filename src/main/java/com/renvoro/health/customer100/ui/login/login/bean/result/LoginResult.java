/*
 * Holds a whole login response: a String result code and message, a token, and a nested ResultBean
 * with the user's id, mobile, nickName and easeUserName. Getters return what the setters stored.
 */
package com.renvoro.health.customer100.ui.login.login.bean.result;

/**
 * 描述：登录返回bean（整个响应，不是BaseMessage：resultCode为字符串，成功为"1000"）
 */
public class LoginResult {

    /**
     * 返回码，字符串形式，成功为"1000"
     */
    private String resultCode;
    private String resultMsg;
    /**
     * token sits at the top level beside resultCode, not inside ResultBean, so reading it does not
     * need result to be non-null.
     */
    private String token;
    /**
     * result stays null until set. Nothing here ties its presence to resultCode, so null-check it
     * before calling its getters, even after a success code.
     */
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Because the code is a String, test it with "1000".equals(getResultCode()). Comparing with ==
     * or against the int 1000 would not match.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 登录用户信息
     */
    public static class ResultBean {

        /**
         * The user fields are independent Strings; nothing here copies them into the request beans
         * that carry their own mobile or userId.
         */
        private String userId;
        private String mobile;
        private String nickName;
        private String easeUserName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getEaseUserName() {
            return easeUserName;
        }

        public void setEaseUserName(String easeUserName) {
            this.easeUserName = easeUserName;
        }
    }
}
