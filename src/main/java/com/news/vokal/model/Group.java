/*
 * A drawer entry with an int title, an empty subtitle, an int icon and a list of children. Each
 * child has a string title and an int icon and is added through addChild. Both constructors start
 * with an empty children list, so addChild never meets a null list.
 */
package com.news.vokal.model;

import java.util.ArrayList;
import java.util.List;

public class Group {
    public int title;
    public String subtitle;
    public int iconRes;
    public List<Child> children;

    public Group() {
        this.title = 0;
        this.subtitle = "";
        this.iconRes = 0;
        this.children = new ArrayList<Child>();
    }

    public Group(int title, int iconRes) {
        this.title = title;
        this.subtitle = "";
        this.iconRes = iconRes;
        this.children = new ArrayList<Child>();
    }

    public void addChild(String title, int iconRes) {
        Child child = new Child();
        child.title = title;
        child.iconRes = iconRes;
        this.children.add(child);
    }

    public class Child {
        public String title;
        public int iconRes;
    }
}
