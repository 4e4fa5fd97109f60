/*
 * Holds two parallel sets of profile strings, one prefixed mp and one prefixed mla, each with a
 * name, profession, area and image URL. All fields are public and also reachable through getters
 * and setters.
 */
package com.news.vokal.model;

public class KYAFinalPeople {

    public String mpName;

    public String mpProfession;

    public String mpArea;

    public String mpImage_url;

    public String mlaName;

    public String mlaProfession;

    public String mlaArea;

    public String mlaImage_url;

    /**
     * Leaves all eight fields null until the setters fill them.
     */
    public KYAFinalPeople() {
    }

    /**
     * Arguments go in mp-then-mla order, each as name, profession, area, then image URL. Because
     * every parameter is a String, swapping two of them still compiles and silently stores the
     * values in the wrong fields.
     */
    public KYAFinalPeople(String mpName, String mpProfession, String mpArea,
                          String mpImage_url, String mlaName, String mlaProfession,
                          String mlaArea, String mlaImage_url ) {
        this.mpName = mpName;
        this.mpProfession = mpProfession;
        this.mpArea = mpArea;
        this.mpImage_url = mpImage_url;
        this.mlaName = mlaName;
        this.mlaProfession = mlaProfession;
        this.mlaArea = mlaArea;
        this.mlaImage_url = mlaImage_url;

    }

    public String getMlaArea() {
        return mlaArea;
    }

    public String getMlaImage_url() {
        return mlaImage_url;
    }

    public String getMlaName() {
        return mlaName;
    }

    public String getMlaProfession() {
        return mlaProfession;
    }

    public String getMpArea() {
        return mpArea;
    }

    public String getMpImage_url() {
        return mpImage_url;
    }

    public String getMpName() {
        return mpName;
    }

    public String getMpProfession() {
        return mpProfession;
    }

    public void setMlaArea(String mlaArea) {
        this.mlaArea = mlaArea;
    }

    public void setMlaImage_url(String mlaImage_url) {
        this.mlaImage_url = mlaImage_url;
    }

    public void setMlaName(String mlaName) {
        this.mlaName = mlaName;
    }

    public void setMlaProfession(String mlaProfession) {
        this.mlaProfession = mlaProfession;
    }

    public void setMpArea(String mpArea) {
        this.mpArea = mpArea;
    }

    public void setMpImage_url(String mpImage_url) {
        this.mpImage_url = mpImage_url;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public void setMpProfession(String mpProfession) {
        this.mpProfession = mpProfession;
    }
}
