/*
 * Subclasses JPush's JCommonService without adding any behaviour.
 */
package com.quadanex.yuedu.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
  //do nothing
}
