/*
 * Wraps a list of hot game details as item, which stays null until set.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class DataModel {
    private List<HotGameDtlModel> item;

    public List<HotGameDtlModel> getItem() {
        return item;
    }

    public void setItem(List<HotGameDtlModel> item) {
        this.item = item;
    }
}
