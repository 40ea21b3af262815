// Stand-in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk, not served): errCode 0 paid, -1 failed, -2 cancelled.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
