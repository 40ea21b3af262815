/*
 * Gson model for a fragment reward: a type, a float coin amount, several counters, and two nested
 * lists of fragment and whole entries. It has getters only, so values come solely from parsing.
 */
package com.peldevo.scenemodule.model;

import java.util.List;

/**
 * 碎片奖励：type 1、2为碎片，3为金币
 */
public class FragRewardBean {
    private int type;
    private float jinbi;
    private int beishu;
    private int number;
    private int bottlenum;
    private int keling;
    /**
     * Both lists stay null when they are absent from the JSON.
     */
    private List<FraglistBean> fraglist;
    private List<WholelistBean> wholelist;

    public int getType() {
        return type;
    }

    public float getJinbi() {
        return jinbi;
    }

    public int getBeishu() {
        return beishu;
    }

    public int getNumber() {
        return number;
    }

    public int getBottlenum() {
        return bottlenum;
    }

    public int getKeling() {
        return keling;
    }

    public List<FraglistBean> getFraglist() {
        return fraglist;
    }

    public List<WholelistBean> getWholelist() {
        return wholelist;
    }

    /**
     * One fragment entry with a name, an icon and a count.
     */
    public static class FraglistBean {
        private String name;
        private String icon;
        private int num;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * One whole entry with an icon and the num and all counts.
     */
    public static class WholelistBean {
        private String icon;
        private int num;
        private int all;

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }

        public int getAll() {
            return all;
        }
    }
}
