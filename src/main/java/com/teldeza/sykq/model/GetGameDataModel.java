/*
 * Wraps a single gameData string with a plain getter and setter; the value is null until set.
 */
package com.teldeza.sykq.model;

public class GetGameDataModel {

    private String gameData;

    public String getGameData() {
        return gameData;
    }

    public void setGameData(String gameData) {
        this.gameData = gameData;
    }
}
