/*
 * Shows a dialog at the bottom of the screen that lists map app names, and reports the position of
 * the tapped row to a listener supplied by the caller. The static mapDialog tracks at most one
 * dialog. showMapChooser dismisses any previous dialog before building a new one;
 * dismissMapDialog, the cancel button and the cancel listener all clear the field. Row taps and
 * the cancel button both go through CommonUtils.isDoubleClick, so they share its 300 ms throttle
 * with the rest of the app. Tapping a row closes the dialog first and then calls the listener.
 */
package com.quataro.youdaqishi.app.utils.map;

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
import android.widget.Button;
import android.widget.TextView;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.utils.CommonUtils;

import java.util.List;

/**
 * <p>描述：地图选择对话框</p>
 */

public class MapChooserDialog {

    /**
     * Holds the chooser currently shown, or null when none is open.
     */
    private static Dialog mapDialog;


    /**
     * 地图选择对话框消失
     */
    public static void dismissMapDialog(){

        // Can be called any number of times; after it runs, mapDialog is null.
        if (mapDialog!= null){
            mapDialog.dismiss();
        }
        mapDialog = null;
    }


    /**
     * Shows one row per name; the position passed to ItemSelectListener is an index into the list
     * given to the constructor.
     */
    static class MapActorAdapter extends
            RecyclerView.Adapter<MapActorAdapter.MapAppViewHolder> {

        interface ItemSelectListener{
            void onItemSelected(int position);
        }

        private List<String> mapNames;
        private ItemSelectListener listener;


        class MapAppViewHolder extends RecyclerView.ViewHolder{
            View divider;
            TextView titleText;
            public MapAppViewHolder(View itemView) {
                super(itemView);
                divider = itemView.findViewById(R.id.divider);
                titleText = itemView.findViewById(R.id.tv_title);
            }
        }

        public MapActorAdapter(List<String> mapNames) {
            this.mapNames = mapNames;
        }

        @Override
        public void onBindViewHolder(MapAppViewHolder holder, final int position) {
            // The first row hides its divider, so lines appear only between rows.
            holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.titleText.setText(mapNames.get(position));

            // A new click listener is set on each bind, capturing that row's position.
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (CommonUtils.isDoubleClick()){
                        return;
                    }

                    // The dialog is closed before the listener runs, so it is already gone when
                    // the selection is handled.
                    dismissMapDialog();
                    if (listener != null){
                        listener.onItemSelected(position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // mapNames must not be null; the constructor stores the caller's list as is, without
            // copying it.
            return mapNames.size();
        }

        @Override
        public MapAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed so layout params apply, but attach is false because
            // RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_app,
                    parent, false);
            return new MapAppViewHolder(view);
        }

        public void setListener(ItemSelectListener listener) {
            this.listener = listener;
        }
    }




    /**
     * 用户可用地图展示
     *
     * @param mapNames              地图名称
     * @param context               上下文
     * @param itemSelectListener 地图选择监听
     *
     */
    public static void showMapChooser(List<String> mapNames, Activity context,
                                      MapActorAdapter.ItemSelectListener itemSelectListener) {

       // If the activity is finishing, no dialog is shown and the listener is not called.
       if (context.isFinishing()){
           return;
       }
        // An open chooser is closed first, so dialogs replace each other rather than stack.
        if (mapDialog != null) {
            dismissMapDialog();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_map_actor,
                null);

        mapDialog = new Dialog(context);
        // This must come before setContentView, because window features cannot be requested after
        // content is added.
        mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        mapDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mapDialog.setContentView(view);
        // A cancel (back press or outside tap) clears the static field, as dismissMapDialog does.
        mapDialog.setOnCancelListener(d -> { if (mapDialog == d) mapDialog = null; });
        mapDialog.setCancelable(true);
        mapDialog.setCanceledOnTouchOutside(true);
        // Size and gravity are applied to the window after show().
        mapDialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        WindowManager.LayoutParams params = mapDialog.getWindow().getAttributes();
        // The division happens first: a screen 1080 px wide gives 108 * 9 = 972 px, and 1085 px
        // also gives 972 because the remainder is dropped.
        params.width = width / 10 * 9;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with wrap-content height keeps the dialog at the bottom of the screen,
        // sized to its rows.
        params.gravity = Gravity.BOTTOM;
        mapDialog.getWindow().setAttributes(params);

        RecyclerView mapActors = view.findViewById(R.id.rv_map_app);
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        mapActors.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mapActors.setLayoutManager(layoutManager);
        MapActorAdapter mapActorAdapter = new MapActorAdapter(mapNames);

        mapActors.setAdapter(mapActorAdapter);
        // With a null listener, tapping a row only closes the dialog.
        if (itemSelectListener != null){
            mapActorAdapter.setListener(itemSelectListener);
        }
        // Cancel taps also go through dismissMapDialog, after the double-click check.
        cancelButton.setOnClickListener(new DialogDismissListener());
    }
}
