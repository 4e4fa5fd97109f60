/*
 * Wraps the private SharedPreferences file named "auth" to store a token and a user string under
 * fixed keys. The setters use commit, so each value is on disk when they return. The getters
 * return null when nothing has been stored.
 */
package com.news.vokal.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Abstraction around a {@link SharedPreferences} for storing the token and users.
 * 
 */
public class AuthPreferences {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER = "user";

	public SharedPreferences preferences;

	public AuthPreferences(Context context) {
		preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
	}

	public void setToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

	public String getToken() {
		return preferences.getString(KEY_TOKEN, null);
	}

    public void setUser(String user) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_USER, user);
        editor.commit();
    }

    public String getUser() {
        return preferences.getString(KEY_USER, null);
    }
	
}
