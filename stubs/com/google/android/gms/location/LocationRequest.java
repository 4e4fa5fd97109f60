// Stands in for the Play services location request (com.google.android.gms.location.LocationRequest): the
// update interval handed on to LocationManager.
package com.google.android.gms.location;

public class LocationRequest {

    public long interval;
    public long fastestInterval;
    public int priority;

    /**
     * No check here; Play services throws IllegalArgumentException on a negative interval.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
