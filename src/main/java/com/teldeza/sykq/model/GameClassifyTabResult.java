package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Wraps a ClassifyListTabModel as the data of a BaseResult response, and it stays null until set.
 */
public class GameClassifyTabResult extends BaseResult {
    private ClassifyListTabModel data;

    public ClassifyListTabModel getData() {
        return data;
    }

    public void setData(ClassifyListTabModel data) {
        this.data = data;
    }
}
