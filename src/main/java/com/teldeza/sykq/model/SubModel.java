/*
 * Holds one name String, set only through its constructor; no accessor is declared.
 */
package com.teldeza.sykq.model;

public class SubModel {
    private String name;

    public SubModel(String name) {
        this.name = name;
    }
}
