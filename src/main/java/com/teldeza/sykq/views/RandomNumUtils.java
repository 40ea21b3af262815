/*
 * Returns 0 or 1 at random, creating a new Random on each call.
 */
package com.teldeza.sykq.views;

import java.util.Random;

public class RandomNumUtils {
    //得到随机数的方法
    public static int getRandomNum(){

        return new Random().nextInt(2);
    }
}
