/*
 * Plain holder read through getters; because it is Serializable, it can travel in an Intent or
 * Bundle extra.
 */
package com.news.vokal.model;

import java.io.Serializable;

/**
 * One line of a tutorial page; status tells whether it is shown as right or wrong.
 */
public class IntroContent implements Serializable {

    public String text;
    public boolean status;

    public String getText() {
        return text;
    }

    public boolean getStatus() {
        return status;
    }
}
