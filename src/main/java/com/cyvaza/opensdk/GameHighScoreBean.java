/*
 * Pair of a best score and a best rank, both long and both set through the constructor.
 */
package com.cyvaza.opensdk;

/**
 * 回传给游戏的最高分与排名
 */
public class GameHighScoreBean {
    /** 最高分 */
    public long highScore;
    /** 最高排名 */
    public long highRank;

    public GameHighScoreBean(long highScore, long highRank) {
        this.highScore = highScore;
        this.highRank = highRank;
    }
}
