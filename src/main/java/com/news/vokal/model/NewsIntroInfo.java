/*
 * Serializable holder mapped by Gson from header_logo, header_title and a content list of
 * IntroContent items, with plain getters and setters.
 */
package com.news.vokal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsIntroInfo implements Serializable{


    @SerializedName("header_logo")
    public String headerLogo;

    @SerializedName("header_title")
    public String headerTitle;

    /**
     * Starts null and stays null when the JSON has no content array, so callers of getContent must
     * handle null.
     */
    @SerializedName("content")
    public List<IntroContent> content = null;

    public List<IntroContent> getContent() {
        return content;
    }

    public String getHeaderLogo() {
        return headerLogo;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setContent(List<IntroContent> content) {
        this.content = content;
    }

    public void setHeaderLogo(String headerLogo) {
        this.headerLogo = headerLogo;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
