/*
 * Read-only Gson model of one answer's outcome: a log id, a correctness flag, credit and
 * multiplier with a unit, and the question title with its true answer.
 */
package com.peldevo.scenemodule.model;

/**
 * 答题结果
 */
public class QaGameRewardBean {
    private int logid;
    /**
     * An int flag rather than a boolean.
     */
    private int is_correct;
    private int credit;
    private int bei;
    private String unit;
    private String answer_title;
    private String true_answer;

    public int getLogid() {
        return logid;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getCredit() {
        return credit;
    }

    public int getBei() {
        return bei;
    }

    public String getUnit() {
        return unit;
    }

    public String getAnswer_title() {
        return answer_title;
    }

    public String getTrue_answer() {
        return true_answer;
    }
}
