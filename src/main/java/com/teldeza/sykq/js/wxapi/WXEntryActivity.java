package com.teldeza.sykq.js.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调
 *
 */

public class WXEntryActivity extends WXCallbackActivity{
}
