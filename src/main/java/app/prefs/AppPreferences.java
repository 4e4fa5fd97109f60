/*
 * Lazily created singleton over one private SharedPreferences file. getInstance sets the static
 * preferences and editor only the first time it is called, and the getters read those statics. So
 * getInstance must run before any getter is used, and every caller shares the same editor.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static AppPreferences instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            preferences = context.getSharedPreferences("MyPreferenceAndroid", Context.MODE_PRIVATE);
            editor = preferences.edit();
            instance = new AppPreferences();
        }
        return instance;
    }

    public String getUserId() {
        // A missing key returns an empty string, as in the next three getters.
        return preferences.getString("userid", "");
    }

    public String getLanguageId() {
        return preferences.getString("languageid", "");
    }

    public String getReferrer() {
        return preferences.getString("referrer", "");
    }

    public String getOtp() {
        return preferences.getString("otp", "");
    }

    /**
     * Unlike the other getters, this one allows for preferences that are not yet loaded and then
     * returns the caller's default.
     */
    public String getString(String key, String defaultValue) {
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }
}
