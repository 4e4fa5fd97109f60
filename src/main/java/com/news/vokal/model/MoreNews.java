/*
 * Holds an image URL and an action URL as strings, both null until their setters are called.
 */
package com.news.vokal.model;

public class MoreNews {

    public String imageUrl;
    public String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
