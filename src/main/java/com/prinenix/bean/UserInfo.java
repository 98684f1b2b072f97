package com.prinenix.bean;

/**
 * 登录用户。Stored as JSON by UserManager.
 */
public class UserInfo {

    private String id;
    /**
     * Sent as the "token" header of every request.
     */
    private String token;
    /**
     * The phone number the user logged in with.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
