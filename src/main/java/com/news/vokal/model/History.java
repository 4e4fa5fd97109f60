/*
 * An empty class with only a no-argument constructor and no state.
 */
package com.news.vokal.model;

public class History {
    public History() {
    }
}
