/*
 * Holds the classification list used for tabs, and the list is null, not empty, until set.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class ClassifyListTabModel {

    private List<GameClassifyModel> classifyList;

    public List<GameClassifyModel> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<GameClassifyModel> classifyList) {
        this.classifyList = classifyList;
    }
}
