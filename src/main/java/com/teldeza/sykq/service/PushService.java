/*
 * Registers a JPush JCommonService subclass that adds no behaviour of its own.
 */
package com.teldeza.sykq.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
