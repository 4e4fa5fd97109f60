/*
 * Pairs a list of State entries with a list of LanguageModel entries; both start as empty lists
 * unless the two-argument constructor or a setter replaces them.
 */
package com.news.vokal.model;

import java.util.ArrayList;
import java.util.List;

public class StateandLanguage {

  public   List<State> stateList = new ArrayList<>();

    public StateandLanguage() {
    }

    public List<State> getStateList() {
        return stateList;
    }

    /**
     * Stores the list reference itself, so the caller's later changes show through the getter;
     * null is kept as is.
     */
    public void setStateList(List<State> stateList) {
        this.stateList = stateList;
    }

    public List<LanguageModel> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<LanguageModel> languageList) {
        this.languageList = languageList;
    }

   public List<LanguageModel> languageList = new ArrayList<>();

    public StateandLanguage(List<State> stateList,
                            List<LanguageModel> languageList) {
        this.stateList = stateList;
        this.languageList = languageList;

    }
}
