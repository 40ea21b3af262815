package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Response wrapper whose data payload is a ClassifyListModel, and it is null until set.
 */
public class GameClassifyResult extends BaseResult {
    private ClassifyListModel data;

    public ClassifyListModel getData() {
        return data;
    }

    public void setData(ClassifyListModel data) {
        this.data = data;
    }
}
