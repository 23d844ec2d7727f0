/*
 * Declares no members; an instance holds nothing beyond its identity.
 */
package com.quadanex.yuedu.model.bean;

public class BookHelp {
}
