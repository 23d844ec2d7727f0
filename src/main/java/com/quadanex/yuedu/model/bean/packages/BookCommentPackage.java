/*
 * DataPackage whose "data" array is parsed into BookComment entries.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.BookComment;

public class BookCommentPackage extends DataPackage<BookComment> {
}
