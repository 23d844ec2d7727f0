/*
 * Binds a File to a picker row. The holder only reads the checked map it is given, so the adapter
 * that owns the map decides what is ticked, and a file missing from the map counts as unticked.
 * Folders get the folder icon and no check box. A file that already has a collected book under its
 * absolute path shows the stored mark instead of a box.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

import java.io.File;
import java.util.HashMap;

/**
 * Row of the local file picker: a folder, a stored book, or a file with its check box from the
 * adapter's shared map.
 */
public class FileViewHolder extends BaseItemViewDelegate<File> {
    private final HashMap<File, Boolean> checked;
    private ImageView iconView;
    private TextView nameView;
    private TextView storedView;
    private ImageView checkView;

    public FileViewHolder(HashMap<File, Boolean> checked) {
        this.checked = checked;
    }

    @Override
    public void onViewHolderCreated() {
        iconView = findViewById(R.id.iv_icon);
        nameView = findViewById(R.id.tv_name);
        storedView = findViewById(R.id.tv_stored);
        checkView = findViewById(R.id.iv_check);
    }

    @Override
    public void bindData(File file, int position) {
        iconView.setImageResource(file.isDirectory() ? R.drawable.ic_file_folder : R.drawable.ic_file_txt);
        nameView.setText(file.getName());
        boolean stored = file.isFile() && CollBookManager.getInstance().getCollBook(file.getAbsolutePath()) != null;
        storedView.setVisibility(stored ? View.VISIBLE : View.GONE);
        checkView.setVisibility(file.isFile() && !stored ? View.VISIBLE : View.GONE);
        // The box image is set even while the box is hidden, so a recycled row that shows its box
        // later never carries a stale tick.
        checkView.setImageResource(Boolean.TRUE.equals(checked.get(file)) ? R.drawable.ic_checked_red : R.drawable.ic_unchecked_gray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_file;
    }
}
