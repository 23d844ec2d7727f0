/*
 * DataPackage whose "data" array is parsed into BookReview entries.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.BookReview;

public class BookReviewPackage extends DataPackage<BookReview> {
}
