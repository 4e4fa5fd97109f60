/*
 * Serializable holder mapped by Gson from the JSON keys title, opt1 and opt2, with plain getters
 * and setters for each string.
 */
package com.news.vokal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChooserInfo implements Serializable{


    @SerializedName("opt1")
    public String opt1;

    @SerializedName("opt2")
    public String opt2;

    @SerializedName("title")
    public String title;

    public String getOpt1() {
        return opt1;
    }

    public String getOpt2() {
        return opt2;
    }

    public String getTitle() {
        return title;
    }

    public void setOpt1(String opt1) {
        this.opt1 = opt1;
    }

    public void setOpt2(String opt2) {
        this.opt2 = opt2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
