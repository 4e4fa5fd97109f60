/*
 * Holds one search filter entry, made of a name, id, action and action URL plus a selection flag,
 * in public fields with matching getters and setters.
 */
package com.news.vokal.model;

public class SearchModelFilter {

    public String name;
    public String id;
    public String action;
    public String actionUrl;
    /**
     * The false initialiser runs before the only constructor, which then overwrites it with its
     * argument, so the starting value always comes from the caller.
     */
    public boolean isselect = false;

    public SearchModelFilter(String name, String id, String action, String actionUrl, boolean isselect) {
        this.name = name;
        this.id = id;
        this.action = action;
        this.actionUrl = actionUrl;
        this.isselect = isselect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named isIsselect by the bean rule of prefixing "is" to the boolean field name.
     */
    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
