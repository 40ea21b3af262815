// Stand-in for Tencent GDT's AdError (com.qq.e): the error the stand-in ads answer an empty position id with.
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_POS_ID = 4001;
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdError noPosId() {
        return new AdError(NO_POS_ID, "position id is empty");
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }
}
