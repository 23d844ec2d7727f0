package com.quadanex.yuedu.utils;

import android.os.Environment;

import com.quadanex.yuedu.App;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static final String TXT_EXT = ".txt"; // text
    public static final String EPUB_EXT = ".epub"; // epub
    public static final String PDF_EXT = ".pdf"; // pdf
    public static final String NB_EXT = ".nb"; // book data
    public static final String WEBP_EXT = ".webp"; // book image


    /**
     * create directory if not exists
     *
     * @param dirPath
     */
    public static File makeDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * create file
     *
     * @param filePath
     * @return
     */
    public synchronized static File createFile(String filePath) {
        // synchronized so that two callers can't race between the exists check and the create. On
        // IOException the File is still returned.
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                makeDir(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * get cache path
     *
     * @return
     */
    public static String getCachePath() {
        if (isSdCardMounted()) {
            return App.getContext().getExternalCacheDir().getAbsolutePath();
        } else {
            return App.getContext().getCacheDir().getAbsolutePath();
        }
    }


    /**
     * Return the size of a file or folder recursively
     *
     * @param f
     * @return
     */
    public static long getSize(File f) {
        long size = 0;
        if (f.exists()) {
            if (f.isDirectory()) {
                for (File file : f.listFiles()) {
                    size += getSize(file);
                }
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * format a byte count as a readable size
     */
    public static String formatSize(long size) {

        // Zero and negative sizes give "0" with no unit.
        if (size <= 0) return "0";

        String unit[] = {"b", "kb", "M", "G", "T"};


        // Picks the power of 1024: 1536 gives index 1 and "1.5 kb".
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0F));

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");

        return decimalFormat.format(size / Math.pow(1024.0F, unitIndex)) + " " + unit[unitIndex];
    }


    /**
     * read text
     *
     * @param file
     * @return
     */
    public static String readText(File file) {

        StringBuilder sb = new StringBuilder();
        FileReader fileReader = null;

        try {
            fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);

            String line;
            while ((line = reader.readLine()) != null) {
                // Empty lines are dropped, and each kept line gets four leading spaces and a
                // trailing "\n", e.g. "ab" becomes "    ab\n". BookManager's line reading depends
                // on that final "\n". After a read error, whatever was read so far is returned.
                if (!line.equals("")) {
                    sb.append("    " + line + "\n");
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(fileReader);
        }
        return sb.toString();
    }


    /**
     * 判断SDCard是否存在
     *
     * @return
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }

        return false;
    }


    /**
     * delete file or directory recursively
     *
     * @param filePath
     */
    public synchronized static void deleteRecursive(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            for (File fileItem : file.listFiles()) {
                deleteRecursive(fileItem.getPath());
            }
        }

        file.delete();
    }


    // collects .txt files, descending into visible directories up to depth 3
    public static List<File> listTxtFiles(String filePath, int depth) {
        List<File> fileList = new ArrayList<>();

        File file = new File(filePath);
        // Called with 0, this covers the start directory and two levels below it.
        if (depth == 3) {
            return fileList;
        }
        // The filter collects .txt files as a side effect and returns only visible directories for
        // the recursion. Hidden .txt files are still collected.
        File[] dirs = file.listFiles(pathName -> {
            if (pathName.isDirectory() && !pathName.getName().startsWith(".")) {
                return true;
            } else if (pathName.getName().endsWith(TXT_EXT)) {
                fileList.add(pathName);
            }
            return false;
        });
        // listFiles gives null for a folder that cannot be read or is missing.
        if (dirs == null) {
            return fileList;
        }

        for (File dir : dirs) {
            fileList.addAll(listTxtFiles(dir.getPath(), depth + 1));
        }

        return fileList;
    }

    /**
     * scan external storage for txt files
     */
    public static Single<List<File>> listTxtFilesAsync() {
        String filePath = Environment.getExternalStorageDirectory().getPath();
        return Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                emitter.onSuccess(listTxtFiles(filePath, 0));
            }
        });
    }


    /**
     * Defaults to GBK and switches to UTF8 on a UTF-8 BOM or the first E0–EF, 80–BF, 80–BF byte
     * triple. A byte of 0xF0 or above, a stray continuation byte or a broken sequence stops the
     * scan and keeps GBK. The scan starts after the first three bytes, which are not read again.
     */
    public static Charset detectCharset(String fileName) {
        Charset charset = Charset.GBK;
        byte[] first3Bytes = new byte[3];
        BufferedInputStream bis = null;
        try {
            boolean checked = false;
            bis = new BufferedInputStream(new FileInputStream(fileName));
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            // An empty file stays GBK.
            if (read == -1)

                return charset; //do default
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
                charset = Charset.UTF8;
                checked = true;
            }
            bis.mark(0);
            if (!checked) {
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF)
                        break;
                    // A two-byte C0–DF pair fits GBK as well, so it decides nothing and the scan
                    // goes on.
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) // (0x80
                            // - 0xBF),也可能在GB编码内
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = Charset.UTF8;
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(bis);
        }
        return charset;
    }


}
