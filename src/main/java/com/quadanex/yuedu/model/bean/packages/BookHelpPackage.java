/*
 * DataPackage whose "data" array is parsed into BookHelp entries.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.BookHelp;

public class BookHelpPackage extends DataPackage<BookHelp> {
}
