/*
 * Serializable pair of integers, source and target, both 0 until set.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

public class LjyVOModel implements Serializable {
    private int source;
    private int target;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
