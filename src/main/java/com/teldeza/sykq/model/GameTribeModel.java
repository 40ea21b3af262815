/*
 * Holds a game's name, its icon string and a coin award kept as a string.
 */
package com.teldeza.sykq.model;

public class GameTribeModel {
    private String gameName;
    private String gameIcon;
    private String coinAward;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getCoinAward() {
        return coinAward;
    }

    public void setCoinAward(String coinAward) {
        this.coinAward = coinAward;
    }
}
