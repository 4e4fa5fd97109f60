/*
 * Holds a single block name string given at construction.
 */
package com.news.vokal.model;

public class Block {

    public String blockName;

    public Block(String blockName) {
        this.blockName = blockName;
    }

    public String getBlockName() {
        return blockName;
    }
}
