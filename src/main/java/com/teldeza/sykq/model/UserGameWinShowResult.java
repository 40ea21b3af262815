/*
 * Adds a UserGameWinShowModel data field to BaseResult; the field is null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * 单局游戏后弹框数据
 *
 */
public class UserGameWinShowResult extends BaseResult {

    private UserGameWinShowModel data;

    public UserGameWinShowModel getData() {
        return data;
    }

    public void setData(UserGameWinShowModel data) {
        this.data = data;
    }
}
