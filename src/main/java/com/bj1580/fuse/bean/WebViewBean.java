/*
 * Holds a ggvar_token string and a User; both fields are package-private and are reached through
 * plain getters and setters.
 */
package com.bj1580.fuse.bean;

public class WebViewBean {
    public String getGgvar_token() {
        return ggvar_token;
    }

    public void setGgvar_token(String ggvar_token) {
        this.ggvar_token = ggvar_token;
    }

    String ggvar_token;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    User user;
}
