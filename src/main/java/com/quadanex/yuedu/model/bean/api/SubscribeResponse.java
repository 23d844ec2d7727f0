/*
 * Nothing beyond the inherited error code is read from this reply.
 */
package com.quadanex.yuedu.model.bean.api;

public class SubscribeResponse extends BaseBean {
}
