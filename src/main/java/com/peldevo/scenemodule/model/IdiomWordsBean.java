/*
 * Mutable holder for one tile's character, whose setter lets a tile change after creation.
 */
package com.peldevo.scenemodule.model;

/**
 * 成语格子里的字（"x"为待填的空格）
 */
public class IdiomWordsBean {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
