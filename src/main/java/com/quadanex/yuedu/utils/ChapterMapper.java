/*
 * Moves a chapter-list load onto the io scheduler and its result onto the main thread, widening
 * the type to Object.
 */
package com.quadanex.yuedu.utils;

import com.quadanex.yuedu.model.bean.BookChapterBean;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Hands a stored chapter list on as it is: read off the main thread, delivered on it, where the
 * catalogue fills its views.
 */
public class ChapterMapper {

    public static SingleSource<Object> transform(Single<List<BookChapterBean>> upstream) {
        // cast changes only the declared type; the list passes through unchanged.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cast(Object.class);
    }
}
