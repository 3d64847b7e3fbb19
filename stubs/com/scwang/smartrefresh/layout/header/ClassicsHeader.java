// Stand-in for SmartRefreshLayout 1.x (not served): the classic header, a "refreshing" title over the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;
    private final TextView lastUpdate;
    private DateFormat timeFormat;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        lastUpdate = new TextView(context);
        lastUpdate.setVisibility(GONE);
        addView(title);
        addView(lastUpdate);
    }

    /** How the time of the last refresh is shown. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        this.timeFormat = format;
        showLastUpdate(new Date());
        return this;
    }

    private void showLastUpdate(Date time) {
        if (timeFormat != null) {
            lastUpdate.setText(timeFormat.format(time));
            lastUpdate.setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
            lastUpdate.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        // The library's classic header also shows an arrow and a progress wheel and changes its
        // title while pulling and on finish, but here the title is set only when a refresh starts.
        title.setText("正在刷新...");
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            showLastUpdate(new Date());
        }
    }
}
