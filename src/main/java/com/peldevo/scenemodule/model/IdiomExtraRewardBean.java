/*
 * Gson model holding a list of extra reward entries for the idiom game; the list is null when it
 * is absent.
 */
package com.peldevo.scenemodule.model;

import java.util.List;

/**
 * 成语额外奖励列表
 */
public class IdiomExtraRewardBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each entry holds status, level, task id, limit and max limit as ints, plus a float gold
     * reward, all read-only after parsing.
     */
    public static class ListBean {
        private int status;
        private int level;
        private int task_id;
        private int limit;
        private int max_limit;
        private float reward_gold;

        public int getStatus() {
            return status;
        }

        public int getLevel() {
            return level;
        }

        public int getTask_id() {
            return task_id;
        }

        public int getLimit() {
            return limit;
        }

        public int getMax_limit() {
            return max_limit;
        }

        public float getReward_gold() {
            return reward_gold;
        }
    }
}
