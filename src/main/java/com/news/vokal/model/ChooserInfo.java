package com.news.vokal.model;

import d.f.d.b0.b_2;

import java.io.Serializable;

/**
 * Serializable, so it can be put in an Intent or Bundle; all three strings may be null.
 */
public class ChooserInfo implements Serializable{


    @b_2("opt1")
    public String opt1;

    @b_2("opt2")
    public String opt2;

    @b_2("title")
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
