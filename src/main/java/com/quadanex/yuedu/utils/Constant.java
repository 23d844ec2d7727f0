/*
 * Builds the app's cache folder paths once, on first use of the class.
 */
package com.quadanex.yuedu.utils;

import java.io.File;

/**
 * Cache folders, each ending in a separator: chapter text and comic pages live under the cache
 * root, so clearing or measuring the root covers both.
 */
public class Constant {

    public static final String CACHE_ROOT_PATH = FileUtils.getCachePath() + File.separator;

    /**
     * Static fields initialise in the order written, so the root must stay declared above these
     * paths.
     */
    public static final String BOOK_CACHE_PATH = CACHE_ROOT_PATH + "book_cache" + File.separator;

    public static final String IMAGE_CACHE_PATH = CACHE_ROOT_PATH + "image_cache" + File.separator;
}
