/*
 * Static, process-wide picker between two ad platforms.
 */
package com.peldevo.scenemodule.util;

import java.util.Random;

/**
 * 广告平台选择：按穿山甲的展示概率（百分比）返回 1 穿山甲，否则 2 广点通
 */
public class AdRateUtil {
    /**
     * The default of 50 gives an even split until setCsjProbability is called.
     */
    private static int csjProbability = 50;
    private static final Random random = new Random();

    public static void setCsjProbability(int probability) {
        csjProbability = probability;
    }

    /**
     * @param rate 本次使用的穿山甲概率，为空时用设置的概率
     */
    public static int getAdIndex(String rate) {
        int probability = csjProbability;
        // A blank rate, or one that fails to parse, falls back to the configured probability.
        if (StringUtilMy.stringAvalable(rate)) {
            try {
                probability = Integer.parseInt(rate.trim());
            } catch (NumberFormatException e) {
                LogUtil.e("广告概率格式错误: " + rate);
            }
        }
        // nextInt(100) yields 0 to 99, so a probability of 30 returns 1 in 30 of 100 draws; 0 or
        // less always gives 2, and 100 or more always gives 1.
        return random.nextInt(100) < probability ? 1 : 2;
    }
}
