/*
 * An empty class with no fields or methods declared.
 */
package com.quadanex.yuedu.model.bean.data.list;

public class DataItem {
}
