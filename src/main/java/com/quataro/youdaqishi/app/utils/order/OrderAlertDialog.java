/*
 * Shows a single non-cancelable alert for a new order, plays a sound, and fills in the order type,
 * recipient, shop and distances from an OrderItemBean. All state is static: one dialog, one
 * MediaPlayer and one RxJava timer shared across calls, so showing a new order first tears down
 * the previous one through dismissOrderDialog. While the distance to the customer is unknown, a
 * progress bar is shown and a timer runs OrderDistanceConsumer once a second to re-read the bean.
 * OrderDetailClickListener and outside callers close everything through dismissOrderDialog.
 */
package com.quataro.youdaqishi.app.utils.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;
import com.quataro.youdaqishi.app.utils.notificationutils.NotificationHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OrderAlertDialog {


    private static Dialog dialog;
    /**
     * Package-visible so OrderDistanceConsumer can dispose it as soon as a distance appears;
     * dismissOrderDialog disposes it and sets it to null.
     */
    static Disposable timerDisposable;
    /**
     * Created lazily in showOrderDialog or playAlertSound, and released and set to null by
     * releaseMediaPlayer.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Tears down everything the alert holds: it cancels all notifications on NotificationHelper's
     * manager, stops and frees the sound, stops the distance timer and dismisses the dialog. Each
     * step checks for null, so it can be called when nothing is shown.
     */
    public static void dismissOrderDialog() {
        NotificationHelper.getNotificationManager().cancelAll();
        releaseMediaPlayer();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // stop is only valid in some player states, so it runs only while playing; release
            // frees the player in either case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    public static void showOrderDialog(OrderItemBean orderItem, Activity activity) {
        // A finishing activity gets no dialog, because its window is going away.
        if (activity.isFinishing()) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // A dialog already on screen is torn down first, which also releases the player created
        // just above; playAlertSound then builds a new one.
        if (dialog != null) {
            dismissOrderDialog();
        }
        View view = LayoutInflater.from(activity).inflate(2131427468, null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(view);
        // Neither the back key nor outside taps close the alert; it stays until dismissOrderDialog
        // runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        playAlertSound(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer division comes first: on a 1080-pixel-wide screen, 1080 / 9 = 120, and 120 times
        // 7 gives 840 pixels.
        layoutParams.width = width / 9 * 7;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView orderTypeText = view.findViewById(R.id.order_dialog_title);
        TextView orderFeeText = view.findViewById(R.id.order_dialog_tocustom_fee);
        TextView orderDistanceText = view.findViewById(R.id.order_dialog_tocustom_distance);
        ProgressBar orderDistanceProgress = view.findViewById(R.id.order_dialog_tocustom_progress);
        TextView shopNameText = view.findViewById(R.id.order_dialog_shop_name);
        TextView shopDistanceText = view.findViewById(R.id.order_dialog_toshop_distance);
        ProgressBar shopDistanceProgress = view.findViewById(R.id.order_dialog_toshop_progress);
        TextView shopAddressText = view.findViewById(R.id.order_dialog_shop_address);
        TextView customBuyText = view.findViewById(R.id.order_dialog_custom_buy);
        ImageView shopLogo = view.findViewById(R.id.order_dialog_shop_log);
        TextView orderDetailText = view.findViewById(R.id.order_detail_text);

        // Property 1 and property 3 select the two platform order titles, and 2 selects the
        // dedicated-delivery title; any other value keeps the layout's own title text.
        int property = orderItem.getProperty();
        switch (property) {
            case 1:
                orderTypeText.setText("饿了么订单");
                break;
            case 2:
                orderTypeText.setText("专送订单");
                break;
            case 3:
                orderTypeText.setText("美团订单");
                break;

        }

        // Only the first entry of distances is shown. Above 1000 it is divided by 1000 to two
        // places and gets a kilometre suffix; otherwise it is cut to whole metres, so 1000 shows
        // as 1000 metres and 850.7 as 850 metres. A null list shows the progress bar until the
        // timer fills in the value.
        if (orderItem.getDistances() != null) {
            float distance = orderItem.getDistances().get(0);
            if (distance > 1000) {
                orderDistanceText.setText(DecimalFormatUtils.divide(distance,
                        1000d, 2) + "公里");
            } else {
                int distanceNoDecimal = (int) distance;
                orderDistanceText.setText(distanceNoDecimal + "米");
            }
            orderDistanceText.setVisibility(View.VISIBLE);
            orderDistanceProgress.setVisibility(View.GONE);
        } else {
            orderDistanceText.setText("");
            orderDistanceText.setVisibility(View.GONE);
            orderDistanceProgress.setVisibility(View.VISIBLE);
        }
        // total_distance always shows in kilometres, with no metre branch, and its progress bar is
        // hidden at once.
        shopDistanceText.setText(DecimalFormatUtils.divide(orderItem.getTotal_distance(),
                1000d, 2) + "公里");
        shopDistanceText.setVisibility(View.VISIBLE);
        shopDistanceProgress.setVisibility(View.GONE);
        // The shop name and address come from the second to_address entry (index 1); with fewer
        // than two entries these views and the recipient view keep their layout text.
        if (orderItem.getTo_address() != null && orderItem.getTo_address().size() > 1) {
            shopNameText.setText(orderItem.getTo_address().get(1).getName());
            shopAddressText.setText(orderItem.getTo_address().get(1).getFormatted_address() + " " +
                    orderItem.getTo_address().get(1).getAddress());
            // For property 1, a non-empty origin_extra is added after " #", so name N with extra
            // 12 reads "N #12"; other properties show only the to_user name in the view bound to
            // order_dialog_tocustom_fee.
            if(orderItem.getProperty() == 1){
                if (!TextUtils.isEmpty(orderItem.getOrigin_extra())) {
                    orderFeeText.setText( orderItem.getTo_user().getName() +" #" +orderItem.getOrigin_extra());
                } else {
                    orderFeeText.setText(orderItem.getTo_user().getName());
                }
            }else{
                orderFeeText.setText(orderItem.getTo_user().getName());
            }
        }
        // Emits 1 to 20, the first after one second and then one a second, so the bean is checked
        // for about 20 seconds at most; observeOn moves each tick to the main thread because the
        // consumer changes views. The result is stored so that dismissOrderDialog or the consumer
        // can stop it.
        timerDisposable = Flowable.intervalRange(1, 20, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new OrderDistanceConsumer(orderItem, orderDistanceText, orderDistanceProgress))
                .subscribe();
        orderDetailText.setOnClickListener(new OrderDetailClickListener(activity, orderItem));
    }

    /**
     * Sound plays only in normal ringer mode. Silent and vibrate stay quiet.
     */
    private static void playAlertSound(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentMode = audioManager.getRingerMode();
        if (currentMode != AudioManager.RINGER_MODE_NORMAL){
            return;
        }
        // If dismissOrderDialog released the player earlier in this show, it is null here and is
        // created again.
        try {
            if(mediaPlayer == null){
                mediaPlayer = new MediaPlayer();
            }
            AssetFileDescriptor resourceFileDescriptor = context.getResources().openRawResourceFd(2131558400);
            try {
                // A raw resource sits inside the APK rather than in a file of its own, so the
                // descriptor's offset and length are passed along with it.
                mediaPlayer.setDataSource(resourceFileDescriptor.getFileDescriptor(),
                        resourceFileDescriptor.getStartOffset(), resourceFileDescriptor.getLength());
                // prepare is synchronous and must come before start; if the player is already
                // sounding, both are skipped.
                if(!mediaPlayer.isPlaying()){
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setLooping(false);
                }
            } catch (IOException e) {
                // On an I/O failure the player is released and set to null so the next call builds
                // a new one; the descriptor is still closed in finally.
                mediaPlayer.release();
                mediaPlayer = null;
            } finally {
                //根据资源文件的描述关闭打开资源文件
                resourceFileDescriptor.close();
            }
        } catch (Exception e) {
            // Any other failure, such as a bad player state or close throwing, is only printed, so
            // a sound problem does not stop the dialog from showing.
            e.printStackTrace();
        }

    }

}
