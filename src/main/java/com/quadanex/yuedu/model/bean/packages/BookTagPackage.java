/*
 * DataPackage whose "data" array holds BookTag groups, each a name with its tags.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.BookTag;

public class BookTagPackage extends DataPackage<BookTag> {
}
