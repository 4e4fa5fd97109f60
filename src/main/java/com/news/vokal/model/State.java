/*
 * Plain holder set once by its constructor and read through two getters; neither value is checked,
 * so either may be null.
 */
package com.news.vokal.model;

/**
 * Pairs a state name with its id; the id is kept as a string.
 */
public class State {

    public String stateName;
    public String stateId;

    public State(String stateName, String stateId) {
        this.stateName = stateName;
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateId() {
        return stateId;
    }
}
