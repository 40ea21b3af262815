/*
 * Holds a category's id, name and url, each one a string.
 */
package com.teldeza.sykq.model;

public class GameClassifyModel {
    private String id;
    private String classifyName;
    private String classifyUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyUrl() {
        return classifyUrl;
    }

    public void setClassifyUrl(String classifyUrl) {
        this.classifyUrl = classifyUrl;
    }
}
