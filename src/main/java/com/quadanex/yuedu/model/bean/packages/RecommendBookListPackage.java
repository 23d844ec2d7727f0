/*
 * DataPackage whose "data" array is parsed into BookList entries.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.BookList;

public class RecommendBookListPackage extends DataPackage<BookList> {
}
