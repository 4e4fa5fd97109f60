package com.news.vokal.model;

import d.f.d.b0.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can travel in an Intent or Bundle.
 */
public class NewsIntroInfo implements Serializable{


    @b_2("header_logo")
    public String headerLogo;

    @b_2("header_title")
    public String headerTitle;

    /**
     * Stays null until set, so getContent can return null.
     */
    @b_2("content")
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
