/*
 * Constant-free enum; no value of this type can exist.
 */
package com.quadanex.yuedu.model.flag;

public enum CommunityType {
}
