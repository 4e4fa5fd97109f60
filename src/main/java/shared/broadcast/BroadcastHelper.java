/*
 * Builds a form of string parameters from the stored login and a UserAddress, then posts it once
 * through GenericApiTask to the save-address endpoint, whose answer goes to the listener.
 */
package shared.broadcast;

import android.content.Context;

import com.news.vokal.model.UserAddress;

import java.util.HashMap;
import java.util.Objects;

import app.loading.AddressDoneListener;
import app.network.GenericApiTask;
import app.prefs.AppPreferences;

public final class BroadcastHelper {

    /**
     * Posts the address for the stored user. A field the geocoder left null goes out empty;
     * AddressDoneListener marks the address as done once the server takes it.
     */
    public static void sendUserAddress(Context context, UserAddress address) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are read from the stored preferences; the call does not check that a user is
        // logged in.
        params.put("userid", AppPreferences.getInstance(context).getUserId());
        params.put("otp", AppPreferences.getInstance(context).getOtp());
        // Objects.toString gives the fallback for null: a null state goes out as "", and a
        // latitude of 12.5 as "12.5".
        params.put("subState", Objects.toString(address.subState, ""));
        params.put("state", Objects.toString(address.state, ""));
        params.put("country", Objects.toString(address.country, ""));
        params.put("countryCode", Objects.toString(address.countryCode, ""));
        params.put("city", Objects.toString(address.city, ""));
        params.put("fullAddress", Objects.toString(address.fullAddress, ""));
        params.put("latitude", Objects.toString(address.latitude, ""));
        params.put("longitude", Objects.toString(address.longitude, ""));
        new GenericApiTask("https://news.example/api/saveAddress", params, true, new AddressDoneListener(context)).execute();
    }
}
