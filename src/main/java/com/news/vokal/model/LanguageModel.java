/*
 * Holds a language's display name, id and code as strings given to the constructor and read back
 * through getters. There are no setters, but the fields are public.
 */
package com.news.vokal.model;

public class LanguageModel {
    public String languageName;
    public String languageId;
    public String languageCode;

    public LanguageModel(String languageName, String languageId, String languageCode) {
        this.languageName = languageName;
        this.languageId = languageId;
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }
}
