/*
 * Two booleans for Gmail and Facebook login, both false until set. Nothing here stops both from
 * being true at once.
 */
package com.news.vokal.model;

public class LoginType {

    public boolean gmailLogin;
    public boolean facebookLogin;

    public boolean isFacebookLogin() {
        return facebookLogin;
    }

    public boolean isGmailLogin() {
        return gmailLogin;
    }

    public void setFacebookLogin(boolean facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    public void setGmailLogin(boolean gmailLogin) {
        this.gmailLogin = gmailLogin;
    }
}
