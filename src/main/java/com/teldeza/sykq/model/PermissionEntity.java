/*
 * Pairs a display name with a key. Both fields are public, so they can be set through the
 * constructor or rewritten directly at any time.
 */
package com.teldeza.sykq.model;

public class PermissionEntity {

    private static final long serialVersionUID = 1L;

    public String name;
    public String key;

    public PermissionEntity(String name, String key) {
        this.name = name;
        this.key = key;
    }

}
