/*
 * Represents one content row of a multi-type list. An ID picks its icon and its default action
 * text, title and content are supplied at construction, and status starts at -1 until setStatus is
 * called. It implements MultiItemEntity with view type 102, unlike the 101 of AnomalyTitleBean, so
 * a multi-type adapter can tell the two row kinds apart.
 */
package com.quataro.youdaqishi.app.data.multi.anomaly;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quataro.youdaqishi.R;

public class AnomalyContentBean implements MultiItemEntity {
    private int iID;
    private String content;
    private String title;
    private String todo;
    /**
     * Stays -1 until setStatus runs; within this class only getStatus reads it.
     */
    private int status = -1;
    /**
     * Position_Top_1 and Position_Top_2 (0 and 3) have no case in getImgRes or getTodo. An ID with
     * either value gets icon 0 and an empty action text.
     */
    public static final int Position_Top_1 = 0;
    public static final int Position_Top_2 = 3;
    public static final int Position_1 = 1;
    public static final int Position_2 = 2;
    public static final int Position_4 = 4;
    public static final int Position_5 = 5;
    public static final int Position_6 = 6;
    public static final int Position_7 = 7;
    public static final int Position_8 = 8;
    public static final int Position_9 = 9;

    public AnomalyContentBean(int iID, String title, String content) {
        this.iID = iID;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getImgRes(){
        // Any ID without a case, such as 0 or 3, leaves this at 0.
        int imgRes = 0;
        switch (iID){
            case Position_1:
                imgRes = R.drawable.qs_tb_sczj;
                break;
            case Position_2:
                imgRes = R.drawable.qs_tb_sbpzgl;
                break;
            case Position_4:
                imgRes = R.drawable.qs_tb_sbdlgl;
                break;
            case Position_5:
                imgRes = R.drawable.qs_tb_wfwrz;
                break;
            case Position_6:
                imgRes = R.drawable.qs_tb_wpyrz;
                break;
            case Position_7:
                imgRes = R.drawable.qs_tb_xxzlbwz;
                break;
            case Position_8:
                imgRes = R.drawable.qs_tb_sbhtzt;
                break;
            case Position_9:
                imgRes = R.drawable.qs_tb_spdjck;
                break;
        }
        return imgRes;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTodo() {
        if (!TextUtils.isEmpty(todo))
            return todo;

        String todoStr = "";
        // Default action text by ID: 4 gives "去连接", 7 gives "去修改", and 5, 6, 8 and 9 share "去开启".
        // An ID with no case returns an empty string.
        switch (iID){
            case Position_1:
                todoStr = "去上传";
                break;
            case Position_2:
                todoStr = "查看";
                break;
            case Position_4:
                todoStr = "去连接";
                break;
            case Position_5:
                todoStr = "去开启";
                break;
            case Position_6:
                todoStr = "去开启";
                break;
            case Position_7:
                todoStr = "去修改";
                break;
            case Position_8:
                todoStr = "去开启";
                break;
            case Position_9:
                todoStr = "去开启";
                break;
        }

        return todoStr;
    }

    public int getiID() {
        return iID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    @Override
    public int getItemType() {
        return 102;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }
}
