/*
 * Plain holder of geocoded address parts and coordinates; every field is public, and only the
 * coordinates have setters.
 */
package com.news.vokal.model;

/**
 * The device's address as reverse-geocoded from one location fix; with the empty constructor
 * only the coordinates are set, and every other field stays null.
 */
public class UserAddress {

    public String subState;
    public String state;
    public String country;
    public String countryCode;
    public String city;
    public String fullAddress;
    /**
     * Boxed Doubles, so a missing coordinate stays null; BroadcastHelper sends a null as an empty
     * string, not as "0.0".
     */
    public Double latitude;
    public Double longitude;

    public UserAddress() {
    }

    /**
     * Sets every field at once; none of the values is checked, so any of them may be null.
     */
    public UserAddress(String subState, String state, String country, String countryCode, String city,
                       String fullAddress, Double latitude, Double longitude) {
        this.subState = subState;
        this.state = state;
        this.country = country;
        this.countryCode = countryCode;
        this.city = city;
        this.fullAddress = fullAddress;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
