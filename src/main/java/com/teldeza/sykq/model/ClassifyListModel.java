/*
 * Wraps a list of HotGameDtlModel entries; the list is null until set.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class ClassifyListModel {
    private List<HotGameDtlModel> list;

    public List<HotGameDtlModel> getList() {
        return list;
    }

    public void setList(List<HotGameDtlModel> list) {
        this.list = list;
    }
}
