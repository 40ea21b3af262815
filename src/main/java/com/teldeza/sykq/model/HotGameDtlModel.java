/*
 * Describes one game entry, mostly as text fields plus a single int mode, each with a plain getter
 * and setter.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers them all. No
 * serialVersionUID is declared, so adding or removing a field changes the computed serial version,
 * and older serialized forms can then no longer be read.
 */
public class HotGameDtlModel implements Serializable {
    private String id;//娱乐圈Id
    private String gameClassify;//游戏种类
    private String gameName;//游戏名字
    private String gameIcon;//游戏Icon
    private String gameUrl;//游戏Url
    private String gameIntroduction;//描述
    /**
     * The player count is text, so sorting by it compares characters: "9" sorts after "10" unless
     * the values are parsed first.
     */
    private String playNumber;//玩的人数
    /**
     * An int whose values are not defined here; an unset mode reads as 0.
     */
    private int gameMode;//模式

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameClassify() {
        return gameClassify;
    }

    public void setGameClassify(String gameClassify) {
        this.gameClassify = gameClassify;
    }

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

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public String getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(String playNumber) {
        this.playNumber = playNumber;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }
}
