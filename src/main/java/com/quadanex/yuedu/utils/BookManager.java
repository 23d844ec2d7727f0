/*
 * Opens a cached .nb book file and reads its text one line at a time, forward or backward from a
 * character position. openBookAt checks the file, stores the directory, name and position, and
 * loadText fills the cache entry and totalLength. readNextLine and readPrevLine both read the char
 * array from getText and move the shared position. A book must be opened before reading, and clear
 * drops the cache and resets the position and length.
 */
package com.quadanex.yuedu.utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图书管理(加载，缓存)
 */
public class BookManager {


    private static final String TAG = "BookManager";

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile BookManager instance;

    /**
     * The key is the book directory and file name. The text is held weakly and the length
     * strongly, so getTotalLength still works after the text is collected.
     */
    private Map<String, CacheEntry> cache = new HashMap<>();

    private String bookDir;

    private String bookFile;

    private long position;

    private long totalLength;

    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                // Checked again under the lock, so two threads racing here create only one
                // instance.
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }


    public boolean openBook(String bookDir, String bookFile) {
        return openBookAt(bookDir, bookFile, 0);
    }

    public boolean openBookAt(String bookDir, String bookFile, long position) {
        // The same path that getBookFile builds, but here it is only tested and never created.
        File file = new File(Constant.BOOK_CACHE_PATH + bookDir + File.separator + bookFile + FileUtils.NB_EXT);
        if (!file.exists()) {
            // When the file is missing, the previously opened book and its position stay current.
            return false;
        }

        this.bookDir = bookDir;
        this.bookFile = bookFile;
        this.position = position;
        loadText();
        return true;
    }

    /**
     * The file is read only for a directory and name not yet cached. Later opens reuse the stored
     * length.
     */
    private void loadText() {
        String key = bookDir + File.separator + bookFile;
        if (!cache.containsKey(key)) {
            CacheEntry entry = new CacheEntry();
            // Lengths count the text as readText returns it, with four spaces added per line, so
            // "ab" becomes 7 chars.
            char[] buffer = FileUtils.readText(getBookFile(bookDir, bookFile)).toCharArray();
            entry.length = buffer.length;
            entry.textRef = new WeakReference<>(buffer);
            cache.put(key, entry);
            totalLength = entry.length;
        } else {
            totalLength = cache.get(key).getLength();
        }
    }

    public void setPosition(long pos) {
        position = pos;
    }

    public long getPosition() {
        return position;
    }


    public String readPrevLine() {
        // A position of -1 is where readPrevLine leaves the reader once it has reached the start.
        if (position < 0) return null;

        // At totalLength, after the last line was read forward, the search starts at the last char.
        int searchStart = (int) Math.min(position, totalLength - 1);
        char[] text = getText();

        int begin = -1;
        // The break at searchStart itself is skipped, so a line's own trailing "\n" isn't taken as
        // the end of the line before it. For example, with "    ab\n    cd\n" and position 14, the
        // search starts at 13, finds a break at 6, returns chars 7–13 and sets the position to 6.
        for (int i = searchStart; i >= 0; --i) {
            if (("" + text[i]).equals("\n") && i != searchStart) {
                begin = i + 1;
                position = i;
                break;
            }
        }

        // no earlier line break: read from the start and mark the beginning as reached
        if (begin < 0) {
            begin = 0;
            position = -1;
        }

        // Continuing that example, the next call starts at 6, finds no earlier break, returns
        // chars 0–6 and sets the position to -1.
        return new String(text, begin, searchStart + 1 - begin);
    }

    public String readNextLine() {
        if (position >= totalLength) return null;

        // At -1, where readPrevLine leaves the start, reading begins again at the first char.
        int start = (int) Math.max(position, 0);
        char[] text = getText();

        // Every line from readText ends in "\n", so the break branch sets the new position for
        // each line read.
        int end = 0;
        for (int i = start; i < totalLength; ++i) {
            // From position 0 in "    ab\n    cd\n", the break at 6 gives end 7, so "    ab\n" is
            // returned and the position becomes 7.
            if (("" + text[i]).equals("\n") && start != i) {
                end = i + 1;
                position = end;
                break;
            } else {
                end = i + 1;
            }
        }

        return new String(text, start, end - start);
    }

    public char[] getText() {
        if (cache.size() == 0) {
            // With nothing cached, a single char array is returned.
            return new char[1];
        }

        String key = bookDir + File.separator + bookFile;
        // The weak reference returns null once the text has been collected.
        char[] content = cache.get(key).getTextRef().get();

        if (content == null) {
            // The file is read again and wrapped in a new weak reference, and the stored length is
            // kept.
            content = FileUtils.readText(getBookFile(bookDir, bookFile)).toCharArray();
            cache.get(key).setTextRef(new WeakReference<>(content));
        }

        return content;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void clear() {
        // The current directory and file name stay set even though their cached entries are
        // dropped.
        cache.clear();

        position = 0;
        totalLength = 0;
    }

    /**
     * ============封装类方法============
     */
    public static File getBookFile(String dir, String fileName) {
        String path = Constant.BOOK_CACHE_PATH + dir + File.separator + fileName + FileUtils.NB_EXT;
        // createFile makes an empty file and its parent folders when the file is missing, unlike
        // hasBookFile, which only checks.
        return FileUtils.createFile(path);
    }

    public static long getBookSize(String dir) {
        String path = Constant.BOOK_CACHE_PATH + dir;
        // makeDir creates the folder when it is missing, so a new book directory measures 0.
        return FileUtils.getSize(FileUtils.makeDir(path));
    }

    public static long getRootSize() {
        return FileUtils.getSize(FileUtils.makeDir(Constant.CACHE_ROOT_PATH));
    }


    public static File getImageFile(String dir, String subdir, String name) {
        String path = Constant.IMAGE_CACHE_PATH + dir + File.separator + subdir + File.separator + name + FileUtils.WEBP_EXT;
        return FileUtils.createFile(path);
    }

    public static long getDirSize(String dir) {
        String path = Constant.IMAGE_CACHE_PATH + dir;
        return FileUtils.getSize(FileUtils.makeDir(path));
    }

    public static boolean hasBookFile(String dir, String name) {
        String path = Constant.BOOK_CACHE_PATH + dir + File.separator + name + FileUtils.NB_EXT;
        return new File(path).exists();
    }


    /**
     * A non-static inner class, so each entry holds a reference to its BookManager.
     */
    public class CacheEntry {

        private long length;
        private WeakReference<char[]> textRef;


        public WeakReference<char[]> getTextRef() {
            return textRef;
        }

        public void setTextRef(WeakReference<char[]> textRef) {
            this.textRef = textRef;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }
    }
}
