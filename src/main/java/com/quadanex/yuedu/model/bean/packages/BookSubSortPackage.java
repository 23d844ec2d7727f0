/*
 * Declares nothing, so instances carry no data.
 */
package com.quadanex.yuedu.model.bean.packages;

public class BookSubSortPackage {
}
