// Stand-in for FlycoTabLayout (not served): a row of tabs, one per entity (icon and title), the current one shown selected; taps go to the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout<T extends CustomTabEntity> extends LinearLayout {
    private final ArrayList<T> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null list throws a NullPointerException at addAll, and an empty list just clears the row,
     * whereas the library throws an IllegalStateException for either.
     */
    public void setTabData(ArrayList<T> tabEntities) {
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the entities. */
    public void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    private View createTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.addView(new ImageView(getContext()));
        TextView title = new TextView(getContext());
        title.setText(tabEntities.get(position).getTabTitle());
        tab.addView(title);
        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    /** The current tab is marked by its bold title, so there is no indicator to animate. */
    public void setIndicatorAnimEnable(boolean indicatorAnimEnable) {
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only the icon and the bold weight of the title change here, unlike the library, which
     * recolours the titles with its selected and unselected text colours and moves its indicator
     * to the current tab.
     */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == currentTab;
            LinearLayout tab = (LinearLayout) getChildAt(i);
            tab.setSelected(selected);
            T entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView iconView = (ImageView) tab.getChildAt(0);
            iconView.setVisibility(icon == 0 ? GONE : VISIBLE);
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            ((TextView) tab.getChildAt(1)).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
