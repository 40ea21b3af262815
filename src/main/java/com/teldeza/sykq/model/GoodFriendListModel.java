/*
 * Wraps one list of friend models; the getter returns the stored list itself, which may be null.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class GoodFriendListModel {
    private List<GoodFriendModel> list;

    public List<GoodFriendModel> getList() {
        return list;
    }

    public void setList(List<GoodFriendModel> list) {
        this.list = list;
    }
}
