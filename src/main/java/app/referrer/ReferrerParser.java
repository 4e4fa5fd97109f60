package app.referrer;

import android.content.Context;

import app.prefs.AppPreferences;

public class ReferrerParser {

    public static String referrerCache;
    public Context context;

    public ReferrerParser(Context context) {
        this.context = context;
    }

    // Returns the value of the first "&"-separated entry whose name contains the key
    public final String getParameter(String key) {
        // The cache is shared by all instances. An empty cache is reloaded from preferences on
        // every call.
        if (referrerCache == null || referrerCache.length() < 1) {
            referrerCache = AppPreferences.getInstance(context).getReferrer();
        }

        String referrer = referrerCache;
        String[] params = referrer.split("&");
        for (String param : params) {
            // This is a substring match on the name, so key "id" also matches "uid=5", while
            // "src=id" does not. An entry without "=" is returned whole.
            if (param.split("=", 2)[0].contains(key)) {
                return param.substring(param.indexOf("=") + 1);
            }
        }
        return null;
    }

}
