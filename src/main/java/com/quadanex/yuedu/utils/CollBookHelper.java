/*
 * Converts server work items into reader books and shelf entries, copying only the fields set
 * below.
 */
package com.quadanex.yuedu.utils;

import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.bean.api.NccItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns works into the shapes the reader and the shelf take.
 */
public class CollBookHelper {

    /**
     * One shared instance, made when the class loads; the helper keeps no state.
     */
    private static final CollBookHelper INSTANCE = new CollBookHelper();

    public static CollBookHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The book the reader opens: keyed by the work id as a string (the key of its read record
     * and chapter files), read now.
     */
    public CollBookBean toCollBook(NccItem item) {
        CollBookBean book = new CollBookBean();
        book.set_id(String.valueOf(item.getMId()));
        book.setTitle(item.getWorksName());
        // The current time in milliseconds becomes the last-read time.
        book.setLastRead(System.currentTimeMillis());
        return book;
    }

    /**
     * Shelf entries for the locally kept works, in the same order; an ArrayList, as the shelf
     * screen hands it on as one.
     */
    public List<BookShelf> toBookShelves(List<NccItem> items) {
        // An empty input gives an empty list.
        List<BookShelf> shelves = new ArrayList<>();
        for (NccItem item : items) {
            BookShelf shelf = new BookShelf();
            // The id is narrowed with intValue here, while toCollBook keeps it whole as a string.
            shelf.setWorksId(item.getMId().intValue());
            shelf.setWorksName(item.getWorksName());
            shelf.setCover(item.getCover());
            shelf.setTypes(item.getTypes());
            shelves.add(shelf);
        }
        return shelves;
    }
}
