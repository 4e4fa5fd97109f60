/*
 * Holds a name string and an int image value. The accessors getBirdListImage, setBirdListImage and
 * setBirdListName read and write stateListImage and stateListName.
 */
package com.news.vokal.model;

public class Griditem {
    public String stateListName;
    public int stateListImage;

    public Griditem(String stateListName, int stateListImage) {
        this.stateListName = stateListName;
        this.stateListImage = stateListImage;
    }

    public int getBirdListImage() {

        return stateListImage;
    }

    public String getStateListName() {
        return stateListName;
    }

    public void setBirdListImage(int stateListImage) {
        this.stateListImage = stateListImage;
    }

    public void setBirdListName(String stateListName) {
        this.stateListName = stateListName;
    }
}
