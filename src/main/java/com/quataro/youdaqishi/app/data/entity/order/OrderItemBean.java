/*
 * Models one order as list data: time strings, serial numbers, a money string, distance values,
 * the recipient, a list of addresses and a nested transporter status. It implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type adapter can ask
 * each row for its view type. Most members are plain accessors. The logic sits in getRemark, which
 * formats the user note for display, and in TransporterStatusBean.getOrderStatusStr, which turns a
 * numeric status into a label. The three nested classes hold recipient, address and status
 * details.
 */
package com.quataro.youdaqishi.app.data.entity.order;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderItemBean implements MultiItemEntity {

    private String complete_at;
    private String created_at;
    private String expire_at;
    private String id;
    private boolean is_weather_premium;
    private String order_sn;
    private String origin_at;
    private String origin_extra;
    private String origin_money;
    private String origin_sn;
    private int property;
    private String reason;
    /**
     * This order-level status is kept apart from transporter_status.status; getOrderStatusStr
     * reads only the nested one.
     */
    private int status;
    private String take_at;
    /**
     * Kept as a single long, while distances holds a separate list of Float values; nothing in
     * this class checks that the two agree.
     */
    private long total_distance;
    private String user_note;
    private ToUserBean to_user;
    /**
     * The getter returns this list itself, so changes a caller makes to it show up in this bean.
     */
    private List<ToAddressBean> to_address;
    private List<Float> distances;
    private TransporterStatusBean transporter_status;


    public String getComplete_at() {
        return complete_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<Float> getDistances() {
        return distances;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrigin_at() {
        return origin_at;
    }

    public String getOrigin_extra() {
        return origin_extra;
    }

    public String getOrigin_money() {
        return origin_money;
    }

    public String getOrigin_sn() {
        return origin_sn;
    }

    public int getProperty() {
        return property;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        String remark;
        // TextUtils.isEmpty covers both null and "", so either one yields the fixed "无" (none)
        // text. A note "ABC" yields "备注信息：ABC".
        if (TextUtils.isEmpty(user_note)) {
            remark = "备注信息：无";
        } else {
            remark = "备注信息：" + user_note;
        }
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTake_at() {
        return take_at;
    }

    public List<ToAddressBean> getTo_address() {
        return to_address;
    }

    public ToUserBean getTo_user() {
        return to_user;
    }

    public long getTotal_distance() {
        return total_distance;
    }

    public TransporterStatusBean getTransporter_status() {
        return transporter_status;
    }

    public String getUser_note() {
        return user_note;
    }

    public boolean isIs_weather_premium() {
        return is_weather_premium;
    }

    public void setComplete_at(String complete_at) {
        this.complete_at = complete_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDistances(List<Float> distances) {
        this.distances = distances;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_weather_premium(boolean is_weather_premium) {
        this.is_weather_premium = is_weather_premium;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrigin_at(String origin_at) {
        this.origin_at = origin_at;
    }

    public void setOrigin_extra(String origin_extra) {
        this.origin_extra = origin_extra;
    }

    public void setOrigin_money(String origin_money) {
        this.origin_money = origin_money;
    }

    public void setOrigin_sn(String origin_sn) {
        this.origin_sn = origin_sn;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTake_at(String take_at) {
        this.take_at = take_at;
    }

    public void setTo_address(List<ToAddressBean> to_address) {
        this.to_address = to_address;
    }

    public void setTo_user(ToUserBean to_user) {
        this.to_user = to_user;
    }

    public void setTotal_distance(long total_distance) {
        this.total_distance = total_distance;
    }

    public void setTransporter_status(TransporterStatusBean transporter_status) {
        this.transporter_status = transporter_status;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    @Override
    public int getItemType() {
        // Every order row reports view type 102, the same constant AnomalyContentBean uses, while
        // AnomalyTitleBean uses 101.
        return 102;
    }

    /**
     * One address of the order, with contact person, phone, place names and coordinates. lat and
     * lng are stored as strings, so callers must parse them before any numeric use.
     */
    public static class ToAddressBean {

        private String person;
        private String tel;
        private String name;
        private String district;
        private String address;
        private String lng;
        private int order_id;
        private String lat;
        private String formatted_address;

        public String getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPerson() {
            return person;
        }

        public String getTel() {
            return tel;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Transporter progress attached to the order. It uses an int order_id, while the outer bean's
     * id is a String.
     */
    public static class TransporterStatusBean {

        private int order_id;
        private int status;


        public String getOrderStatusStr() {

            String statusStr;
            // Maps -1 to cancelled and 1 through 5 to the delivery stages in order: awaiting
            // delivery, arrived at pickup, picked up, arrived at drop-off, completed. Status 0, or
            // any other unlisted value, falls to the default and yields an empty string.
            switch (status) {
                case -1:
                    statusStr = "已取消";
                    break;
                case 1:
                    statusStr = "待配送";
                    break;
                case 2:
                    statusStr = "到达取货地";
                    break;
                case 3:
                    statusStr = "已取货";
                    break;
                case 4:
                    statusStr = "到达送货地";
                    break;
                case 5:
                    statusStr = "已完成";
                    break;
                default:
                    statusStr = "";
                    break;
            }

            return statusStr;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Recipient of the order; the getters return the fields as stored, so name and phone may be
     * null.
     */
    public static class ToUserBean {

        private String phone;
        private String name;
        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }


}
