/*
 * JPush common service subclass that adds nothing to JCommonService's inherited behavior.
 */
package com.zk.wangxiao.base.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {


}
