/*
 * Builds a row of equal-width text tabs from parallel lists that addItem fills, then swaps
 * fragments in one container when a tab is chosen. Callers chain setContainer and addItem, then
 * call build, and only then setCurrentTab, because markTab reads the tab views by child index.
 * Pages are found again by the tag bottom_bar_ plus their index, so each page is created once and
 * afterwards only shown or hidden.
 */
package com.quadanex.yuedu.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadanex.yuedu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar of the main screen. Each tab is an icon over a title; the chosen tab's page is the one
 * fragment shown in the container, the pages seen before stay added but hidden.
 */
public class BottomBar extends LinearLayout {
    private static final String TAG_PREFIX = "bottom_bar_";
    /**
     * pages, titles, icons and selectedIcons are parallel lists: index i of each belongs to tab i
     * and to child view i.
     */
    private final List<Class<? extends Fragment>> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private final List<Integer> selectedIcons = new ArrayList<>();
    /**
     * Id of the view group that holds the pages; it stays zero until setContainer is called.
     */
    private int containerId;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> page, String title, int icon, int selectedIcon) {
        pages.add(page);
        titles.add(title);
        icons.add(icon);
        selectedIcons.add(selectedIcon);
        return this;
    }

    public void build() {
        for (int i = 0; i < pages.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setOnClickListener(v -> setCurrentTab(position));
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Every tab starts unselected, and no page is shown until setCurrentTab is called.
            markTab(i, false);
        }
    }

    public void setCurrentTab(int position) {
        // The view's context must be a FragmentActivity, else this cast throws.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            // Finds the page that an earlier call added under the same tag; it is null on a tab's
            // first visit.
            Fragment page = manager.findFragmentByTag(TAG_PREFIX + i);
            if (i == position && page == null) {
                // On the first visit the page is instantiated from its class name and added to the
                // container.
                transaction.add(containerId, Fragment.instantiate(getContext(), pages.get(i).getName()), TAG_PREFIX + i);
            } else if (i == position) {
                transaction.show(page);
            } else if (page != null) {
                transaction.hide(page);
            }
            markTab(i, i == position);
        }
        // Commits synchronously and allows state loss, so the switch has taken effect on return
        // and does not throw after the activity has saved its state.
        transaction.commitNowAllowingStateLoss();
    }

    private void markTab(int position, boolean selected) {
        // Child position must already exist, so build has to run first; otherwise getChildAt
        // returns null and the next line throws.
        TextView tab = (TextView) getChildAt(position);
        tab.setSelected(selected);
        // The drawable goes in the top slot, which puts the icon above the title.
        tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? selectedIcons.get(position) : icons.get(position), 0, 0);
        tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.bottom_bar_text_selected : R.color.bottom_bar_text));
    }
}
