/*
 * Holds one gram sabha name string passed at construction.
 */
package com.news.vokal.model;

public class GramSabha {

    public String gramSabhaName;

    public GramSabha(String gramSabhaName) {
        this.gramSabhaName = gramSabhaName;
    }

    public String getGramSabhaName() {
        return gramSabhaName;
    }
}
