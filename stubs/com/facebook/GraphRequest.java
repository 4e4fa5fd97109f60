// Stands in for the Facebook Graph "me" request: it answers, on the main looper, with the requested fields of
// the account whose access token it is given, as the login carried them.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    /** Called with the account's fields. */
    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }

    public final AccessToken accessToken;
    public final GraphJSONObjectCallback callback;
    /** The parameters; "fields" lists the fields asked for, comma-separated (all when absent). */
    public Bundle parameters = new Bundle();

    public GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A request for the account of accessToken. */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** Runs the request; the callback gets the answer on the main looper. */
    public void executeAsync() {
        // Answers from the profile the login carried, with no network call, unlike the SDK; a
        // listed field the profile lacks is left out.
        Bundle profile = accessToken.profile;
        String fields = parameters.getString("fields");
        JSONObject object = new JSONObject();
        try {
            for (String field : fields != null ? fields.split(",") : profile.keySet().toArray(new String[0])) {
                if (profile.getString(field) != null) {
                    object.put(field, profile.getString(field));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse()));
    }
}
