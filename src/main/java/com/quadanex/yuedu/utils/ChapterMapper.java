package com.quadanex.yuedu.utils;

import com.quadanex.yuedu.model.bean.BookChapterBean;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A SingleTransformer for a stored chapter list: reads on the io thread and delivers on the main
 * thread, where the list goes into views.
 */
public class ChapterMapper {

    public static SingleSource<Object> transform(Single<List<BookChapterBean>> chapters) {
        return chapters.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> (Object) list);
    }
}
