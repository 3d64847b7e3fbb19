/*
 * Shows an order's status history in a single static dialog, where a RecyclerView with
 * TimelineAdapter lists each OrderTimeLineBean with its time and a status label. Calling
 * showTimelineDialog again replaces any dialog still open, and dismissTimelineDialog or a cancel
 * clears the static reference.
 */
package com.quataro.youdaqishi.app.utils.order;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;

import java.util.List;

public class TimelineDialog {
    private static Dialog dialog;

    /**
     * The null check means this can be called when nothing is shown.
     */
    public static void dismissTimelineDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void showTimelineDialog(List<OrderTimeLineBean> times, Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // Only one timeline is kept: an open one is dismissed before the next is built.
        if (dialog != null) {
            dismissTimelineDialog();
        }
        View view = LayoutInflater.from(activity).inflate(2131427408,
                null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(view);
        // Unlike the order alert, back presses and outside taps close this dialog, and that
        // cancel also clears the static field, as dismissTimelineDialog does.
        dialog.setOnCancelListener(d -> { if (dialog == d) dialog = null; });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // A little wider than the order alert: on 1080 pixels, 1080 / 9 = 120, and 120 times 8 is
        // 960.
        layoutParams.width = width / 9 * 8;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        RecyclerView recyclerView = view.findViewById(R.id.id_recycler_timeline);
        // setHasFixedSize tells RecyclerView that changes to the items do not change its own size,
        // so it can skip laying itself out again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The list is passed on as it is; the adapter reads it on every bind.
        recyclerView.setAdapter(new TimelineAdapter(times));

    }

    /**
     * Binds each entry to a row with top and bottom line views, so the rows join into one vertical
     * line.
     */
    static class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {

        private List<OrderTimeLineBean> items;

        public TimelineAdapter(List<OrderTimeLineBean> items) {
            this.items = items;
        }

        class TimelineViewHolder extends RecyclerView.ViewHolder {

            TextView statusText;
            TextView createdAtText;
            TextView topLine;
            TextView bottomLine;

            public TimelineViewHolder(View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.id_timeline_top_line);
                bottomLine = itemView.findViewById(R.id.id_timeline_bottom_line);
                statusText = itemView.findViewById(R.id.id_text_status);
                createdAtText = itemView.findViewById(R.id.id_text_create_at);
            }
        }

        @Override
        public void onBindViewHolder(TimelineViewHolder holder, int position) {
            // The top line is hidden on the first row and the bottom line on the last, so the line
            // does not run past either end; with a single entry both are hidden.
            holder.topLine.setVisibility((position == 0 ? View.INVISIBLE : View.VISIBLE));
            holder.bottomLine.setVisibility((position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE));
            OrderTimeLineBean orderTimeLine = items.get(position);
            holder.createdAtText.setText(orderTimeLine.getCreated_at());
            // Status codes map to labels: -1 cancelled, 1 accepted, 2 arrived at pickup, 3 picked
            // up, 4 arrived at drop-off, 5 delivered; other codes set no label.
            switch (orderTimeLine.getStatus()) {
                case -1:
                    holder.statusText.setText("订单已取消");
                    break;
                case 1:
                    holder.statusText.setText("已接单");
                    break;
                case 3:
                    holder.statusText.setText("已取货");
                    break;
                case 2:
                    holder.statusText.setText("到达取货地");
                    break;
                case 5:
                    holder.statusText.setText("订单已送达");
                    break;
                case 4:
                    holder.statusText.setText("到达收货地");
                    break;
                default:
                    break;

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so RecyclerView adds the row itself, while the row still gets
            // the parent's layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(2131427416, parent, false);
            return new TimelineViewHolder(v);
        }
    }


}
