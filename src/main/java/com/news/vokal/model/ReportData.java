/*
 * Plain holder of an id and its display text, filled directly through the public fields.
 */
package com.news.vokal.model;

/**
 * One report reason from the launch answer; the id is kept as a string.
 */
public class ReportData {

    public String id;
    public String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
