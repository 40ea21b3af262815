/*
 * Gson model used for both a question and its answer result. The question side has the idiom id,
 * the character tiles and the answer options. The result side has correctness, gold with a
 * multiplier, the failure award, and two idioms with explanations. Every field has only a getter,
 * so an object is filled only by parsing.
 */
package com.peldevo.scenemodule.model;

import java.util.List;

/**
 * 成语题目与答题结果
 */
public class IdiomGameBean {
    private int status;
    private String msg;
    private int idiom_id;
    /**
     * Each tile keeps its index next to its character.
     */
    private List<WordsBean> words;
    private List<String> answer_list;
    /**
     * XcxBean has no fields, so Gson drops whatever the xcx object contains.
     */
    private XcxBean xcx;
    private int correct_sum;
    private int today_hits;
    private String active_rule;
    private String unit;
    private int logid;
    /**
     * is_correct and is_fail_award are int flags as sent, not booleans.
     */
    private int is_correct;
    private int gold;
    private int bei;
    private int is_fail_award;
    private int fail_gold;
    private int fail_bei;
    private String cy1;
    private String cy2;
    private String explain1;
    private String explain2;
    private String chu1;
    private String chu2;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getIdiom_id() {
        return idiom_id;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public List<String> getAnswer_list() {
        return answer_list;
    }

    public XcxBean getXcx() {
        return xcx;
    }

    public int getCorrect_sum() {
        return correct_sum;
    }

    public int getToday_hits() {
        return today_hits;
    }

    public String getActive_rule() {
        return active_rule;
    }

    public String getUnit() {
        return unit;
    }

    public int getLogid() {
        return logid;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getGold() {
        return gold;
    }

    public int getBei() {
        return bei;
    }

    public int getIs_fail_award() {
        return is_fail_award;
    }

    public int getFail_gold() {
        return fail_gold;
    }

    public int getFail_bei() {
        return fail_bei;
    }

    public String getCy1() {
        return cy1;
    }

    public String getCy2() {
        return cy2;
    }

    public String getExplain1() {
        return explain1;
    }

    public String getExplain2() {
        return explain2;
    }

    public String getChu1() {
        return chu1;
    }

    public String getChu2() {
        return chu2;
    }

    /**
     * One tile of the puzzle: a position index and its character.
     */
    public static class WordsBean {
        private int index;
        private String word;

        public int getIndex() {
            return index;
        }

        public String getWord() {
            return word;
        }
    }

    /** 小程序分享信息（只保存） */
    public static class XcxBean {
    }
}
