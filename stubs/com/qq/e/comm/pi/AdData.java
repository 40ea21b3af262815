// Stand-in for Tencent GDT's AdData (com.qq.e): the members the app reads.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
