/*
 * Lists files for selection and tracks which ones are checked in a map keyed by File. That map is
 * shared with every FileViewHolder, so rows read the same state the adapter changes. Add, insert
 * and replace put new files in the map as unchecked before handing them to BaseListAdapter;
 * removals drop them and lower checkedCount if they were checked. Files whose path already has a
 * stored book cannot be toggled, are skipped by select-all and are left out of countFiles.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.ui.adapter.holder.FileViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileSelectAdapter extends BaseListAdapter {

    /**
     * This same map instance is handed to every FileViewHolder that createHolder builds.
     */
    private HashMap<File, Boolean> checked = new HashMap<>();
    /**
     * Kept by hand next to the map; setAllChecked recounts it and replaceItems restarts it at zero.
     */
    private int checkedCount = 0;

    /**
     * The untyped item methods cast to File and route through the file methods, so the map stays
     * in step with the list whichever entry point is used.
     */
    @Override
    public void insertItem(int position, Object item) {
        insertFile(position, (File) item);
    }

    @Override
    public void removeItem(Object item) {
        removeFile((File) item);
    }

    @Override
    public void addItem(Object item) {
        addFile((File) item);
    }

    @Override
    protected ItemViewDelegate<File> createHolder(int viewType) {
        return new FileViewHolder(checked);
    }

    @Override
    public void replaceItems(List newItems) {
        // The map is cleared before the new list is stored, so checks from the old list never
        // carry over; a File listed twice gets one map entry.
        checked.clear();
        checkedCount = 0;
        for (File file : (List<File>) newItems) {
            checked.put(file, false);
        }
        super.replaceItems(newItems);
    }

    public void addFile(File file) {
        checked.put(file, false);
        super.addItem(file);
    }

    public void insertFile(int index, File file) {
        checked.put(file, false);
        super.insertItem(index, file);
    }

    @Override
    public void addItems(List items) {
        for (File file : (List<File>) items) {
            checked.put(file, false);
        }
        super.addItems(items);
    }

    public void removeFile(File file) {
        // checked.remove returns the old value, so the count drops only when the removed file was
        // checked; an unknown file returns null and leaves the count unchanged.
        if (Boolean.TRUE.equals(checked.remove(file))) {
            checkedCount--;
        }
        super.removeItem(file);
    }

    @Override
    public void removeItems(List items) {
        File file;
        for (Object item : items) {
            file = (File) item;
            if (Boolean.TRUE.equals(checked.remove(file))) {
                checkedCount--;
            }
        }
        super.removeItems(items);
    }


    /**
     * Does nothing for a cached path; otherwise flips the file's flag and moves checkedCount by
     * one, for example from 2 to 3 when checking.
     */
    public void toggleChecked(int position) {
        File file = (File) getItem(position);
        if (isCached(file.getAbsolutePath())) {
            return;
        }
        Boolean isCheck = checked.get(file);
        if (isCheck) {
            checked.put(file, false);
            checkedCount--;
        } else {
            checked.put(file, true);
            checkedCount++;
        }

        notifyDataSetChanged();
    }

    /**
     * Recounts from zero. Directories and cached files keep their flag and are not counted; every
     * other file gets isAll, and each counts as one when isAll is true.
     */
    public void setAllChecked(boolean isAll) {
        Set<Map.Entry<File, Boolean>> set = checked.entrySet();
        checkedCount = 0;
        for (Map.Entry<File, Boolean> entry : set) {
            if (!entry.getKey().isFile()) {
                continue;
            }
            if (!isCached(entry.getKey().getAbsolutePath())) {
                entry.setValue(isAll);
                if (isAll) {
                    ++checkedCount;
                }
            }
        }

        notifyDataSetChanged();
    }

    // A path that already has a stored book cannot be checked
    private boolean isCached(String path) {
        return CollBookManager.getInstance().getCollBook(path) != null;
    }

    /**
     * Counts list items that are regular files with no stored book, the same set that
     * setAllChecked(true) marks.
     */
    public int countFiles() {
        int count = 0;
        File file;
        for (Object item : getItems()) {
            file = (File) item;
            if (!isCached(file.getAbsolutePath()) && file.isFile()) {
                ++count;
            }
        }
        return count;
    }

    public boolean isChecked(int position) {
        File file = (File) getItem(position);
        return checked.get(file);
    }

    public List<File> getCheckedFiles() {
        List<File> fileList = new ArrayList<>();
        for (Map.Entry<File, Boolean> entry : checked.entrySet()) {
            if (entry.getValue()) {
                fileList.add(entry.getKey());
            }
        }
        return fileList;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public HashMap<File, Boolean> getChecked() {
        return checked;
    }
}
