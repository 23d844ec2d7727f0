/*
 * DataPackage of nested LibraryEntry items, which carry no fields.
 */
package com.quadanex.yuedu.model.bean.packages;

public class SearchBookPackage extends DataPackage<SearchBookPackage.LibraryEntry> {

    public static class LibraryEntry {
    }
}
