/*
 * Two constants, one for each encoding a text file may be read as.
 */
package com.quadanex.yuedu.utils;

/**
 * Text encodings that FileUtils.detectCharset tells apart.
 */
public enum Charset {
    GBK, UTF8
}
