/*
 * Holds one person's name, profession, area and image URL plus an isselect flag. The single
 * constructor sets all five, and setters change them afterwards.
 */
package com.news.vokal.model;

public class KnowYorArea {

    public String name;
    public String profession;
    public String area;
    /**
     * The constructor always overwrites this false default with its own argument.
     */
    public boolean isselect = false;
    public String image_url;

    public KnowYorArea(String name, String profession, String area, String image_url, boolean isselect) {
        this.name = name;
        this.profession = profession;
        this.area = area;
        this.image_url = image_url;
        this.isselect = isselect;

    }

    public String getArea() {
        return area;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getProfession() {
        return profession;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
