/*
 * Holds one notification entry: its text, action URL, image URL, type and date as strings, plus a
 * selection flag, all public and mirrored by getters and setters.
 */
package com.news.vokal.model;

public class Notificationmodel {

    public String text, action_url, image_url, type, date;
    /**
     * Starts false; the no-argument constructor keeps that and leaves every string null.
     */
    public boolean isSelected = false;

    public Notificationmodel() {

    }
    /**
     * The parameter order differs from the field order: action_url comes before text, so swapping
     * the first two arguments stores each in the other's field.
     */
    public Notificationmodel(String action_url, String text, String type, String image_url, String date, boolean isSelected) {
        this.text = text;
        this.action_url = action_url;
        this.image_url = image_url;
        this.type = type;
        this.date = date;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
