/*
 * Pairs a city's display name with its id, both strings passed to the constructor.
 */
package com.news.vokal.model;

public class City {

    public String cityName;
    public String cityid;

    public City(String cityName,String cityid) {
        this.cityName = cityName;
        this.cityid = cityid;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityid() {
        return cityid;
    }
}
