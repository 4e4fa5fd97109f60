// Stands in for the Play services location entry point (com.google.android.gms.location.LocationServices):
// FusedLocationApi hands on to android.location.LocationManager's GPS provider; SettingsApi answers SUCCESS
// when that provider is enabled, else RESOLUTION_REQUIRED with the location settings screen as the
// resolution.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {

    /** The API a client is built with. */
    public static final Object API = new Object();

    public static final Fused FusedLocationApi = new Fused();

    public static final Settings SettingsApi = new Settings();

    private LocationServices() {
    }

    static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static final class Fused {

        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        /** The GPS provider's last known location, or null. */
        public Location getLastLocation(GoogleApiClient client) {
            return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        /** GPS updates at the request's interval, delivered to listener on the main looper. */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            // Only the request's interval is used here; its fastest interval and priority are
            // ignored, and only the GPS provider serves updates, where Play services fuses several
            // sources.
            locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f,
                    listeners.computeIfAbsent(listener, key -> key::onLocationChanged), Looper.getMainLooper());
        }

        /** Ends the updates that listener was given. */
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener updates = listeners.remove(listener);
            if (updates != null) {
                locationManager(client).removeUpdates(updates);
            }
        }
    }

    public static final class Settings {

        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest request) {
            Status status;
            // The request argument is ignored here, and only whether the GPS provider is enabled
            // is checked, so SETTINGS_CHANGE_UNAVAILABLE never comes back, unlike Play services.
            if (locationManager(client).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                status = new Status(LocationSettingsStatusCodes.SUCCESS);
            } else {
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null,
                        PendingIntent.getActivity(client.context, 0,
                                new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                PendingIntent.FLAG_IMMUTABLE));
            }
            return new PendingResult<>(new LocationSettingsResult(status));
        }
    }
}
