/*
 * Static helpers used across the app: MD5 hex hashing, network and GPS status checks, two-part
 * text styling, random alphanumeric strings, Glide image loading with placeholders, click
 * throttling and switching an EditText between editable and read-only. The methods do not depend
 * on each other, except isDoubleClick and isRapidClick. Those two read and write the same static
 * lastClickTime, so a click accepted by either one starts the throttle window for both. No other
 * method keeps state between calls.
 */
package com.quataro.youdaqishi.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quataro.youdaqishi.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * <p>描述：常用工具类</p>
 */

public class CommonUtils {


    //MD5加密
    public static String md5(String string) {
        byte[] hash;
        try {
            // The string is hashed as UTF-8 bytes, so the result does not depend on the device's
            // default charset; a null string throws NullPointerException.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
        // result.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns the signed byte into 0..255 (for example -1 becomes 255, written
            // "ff"), and a leading "0" is added below 0x10 so that 0x0A becomes "0a" rather than
            // "a".
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 获取网络连接类型
     *
     * @param context
     * @return 0：未知；1：wifi连接；2：wap连接；3：net连接
     */
    public static int getNetworkType(Context context) {
        // Returns 0 when the connectivity service is missing, when no network is connected, or
        // when only types other than Wi-Fi and mobile are connected.
        int netType = 0;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return netType;
        }
        NetworkInfo[] networkInfos = manager.getAllNetworkInfo();

        if (networkInfos != null) {
            // Entries are scanned in array order and the scan stops at the first connected Wi-Fi
            // or mobile entry; connected entries of any other type are passed over and the scan
            // continues.
            for (int i = 0; i < networkInfos.length; i++) {
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    if (networkInfos[i].getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = 1;
                        break;
                    } else if (networkInfos[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                        String proxyHost = networkInfos[i].getExtraInfo();

                        // The mobile extra info is compared without regard to case, so "CMWAP"
                        // also yields 2; a null extra info yields 3.
                        if ("cmwap".equalsIgnoreCase(proxyHost)
                                || "cmwap:gsm".equalsIgnoreCase(proxyHost)) {
                            netType = 2;
                        } else {
                            netType = 3;
                        }
                        break;
                    }
                }
            }
        }
        return netType;
    }


    /**
     * 前i个字符与其余部分分别设置颜色和相对字号
     * @param text 文字
     * @param color 前段颜色
     * @param size 前段相对字号
     * @param i 分段位置
     * @param colorB 后段颜色
     * @param sizeB 后段相对字号
     * @return
     */
    public static SpannableString buildColoredSpan(String text, String color, float size,
                                                   int i, String colorB, float sizeB){
        // i must lie in 0..text.length(). For "12km" with i = 2, "12" gets color and size, and
        // "km" gets colorB and sizeB. Both color strings must be parseable by Color.parseColor,
        // such as "#FF6600"; otherwise it throws IllegalArgumentException.
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        ForegroundColorSpan colorSpanB = new ForegroundColorSpan(Color.parseColor(colorB));
        // INCLUSIVE_EXCLUSIVE spans grow over text inserted at their start, but not over text
        // inserted at their end.
        ss.setSpan(colorSpan, 0, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpanB, i, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        RelativeSizeSpan sizeSpanB = new RelativeSizeSpan(sizeB);
        ss.setSpan(sizeSpan, 0, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpanB, i, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * 生成随机字符串
     * @param length length
     * @return
     */
    public static String randomString(int length) {
        Random random = new Random();
        // There are 62 possible characters; a length of zero or less returns an empty string.
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        int d = str.length();
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < length; i++) {
            int index = random.nextInt(d);
            result.append(str.charAt(index));
        }
        return result.toString();
    }



    // 判断GPS是否打开
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = ((LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE));
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }








    public static void loadImage(Activity context, @NonNull Object model, ImageView imageView) {

        // One default drawable serves as both placeholder and error image; RESOURCE caches the
        // final decoded resource on disk rather than the original data.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // thumbnail(0.5f) first shows the image at half size while the full one loads;
        // Glide.with(Activity) ties the request to that activity's lifecycle.
        Glide.with(context).load(model).apply(options).thumbnail(0.5f).into(imageView);
    }





    /**
     * 加载图片
     * @param context 上下文
     * @param url 网络图片
     * @param defaultId 默认图片id
     * @param imageView imageView
     */
    public static void loadImageWithPlaceholder(Activity context, String url, int defaultId,
                                                ImageView imageView){

        RequestOptions options = new RequestOptions()
                .placeholder(defaultId)
                .error(defaultId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The pipeline is the same as loadImage, but the fallback drawable is chosen by the caller
        // and the source is a String.
        Glide.with(context).load(url).apply(options).thumbnail(0.5f).into(imageView);
    }


    //---------------------------------防双击-----------------------------------
    private static long lastClickTime;

    /**
     * lastClickTime starts at 0, so the first call returns false. A click counts as a double click
     * only when it comes less than 300 ms after the last accepted click. Rejected clicks do not
     * move lastClickTime, so taps 200 ms and then 350 ms after an accepted one return true, then
     * false. A delta of 0 or less, as in the same millisecond, is treated as accepted.
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDelta = time - lastClickTime;
        if (0 < timeDelta && timeDelta < 300) { // 设置防重复点击阈值： 300ms
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 判断是否快速点击
     * @return 快速执行时返回true，否则返回false
     * @param fastClickDelay fastClickDelay
     */
    public static boolean isRapidClick(long fastClickDelay){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The rule is the same as isDoubleClick, but the caller chooses the threshold; because
        // lastClickTime is shared, a click accepted here also starts the window for isDoubleClick.
        if (0 < timeD && timeD < fastClickDelay) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 设置EditText是否可以编辑
     * @param edit 输入框
     * @param enabled 是否可编辑
     */
    public static void setEditEnabled(EditText edit,boolean enabled){
        // Disabling turns off focusability and clickability, so taps no longer focus the field.
        // Enabling turns them back on and also requests focus for this field.
        if (!enabled){
            edit.setCursorVisible(false);
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
            edit.setClickable(false);
        }else {
            edit.setFocusable(true);
            edit.setCursorVisible(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            edit.setClickable(true);
        }
    }


}
