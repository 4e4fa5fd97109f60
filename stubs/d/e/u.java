// Stands in for the Facebook Graph "me" request (names in the code: d.e.u): it answers, on the main looper,
// with the requested fields of the account whose access token it is given, as the login carried them.
package d.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class u {

    /** Called with the account's fields. */
    public interface JSONObjectCallback {

        void a(JSONObject object, y response);
    }

    public final a_2 accessToken;
    public final JSONObjectCallback callback;
    /** The parameters; "fields" lists the fields asked for, comma-separated (all when absent). */
    public Bundle f = new Bundle();

    public u(a_2 accessToken, JSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A request for the account of accessToken. */
    public static u a(a_2 accessToken, JSONObjectCallback callback) {
        return new u(accessToken, callback);
    }

    /** Runs the request; the callback gets the answer on the main looper. */
    public void c() {
        Bundle profile = accessToken.profile;
        String fields = f.getString("fields");
        JSONObject object = new JSONObject();
        try {
            for (String field : fields != null ? fields.split(",") : profile.keySet().toArray(new String[0])) {
                if (profile.getString(field) != null) {
                    object.put(field, profile.getString(field));
                }
            }
        } catch (JSONException e) {
            throw new m(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(object, new y()));
    }
}
