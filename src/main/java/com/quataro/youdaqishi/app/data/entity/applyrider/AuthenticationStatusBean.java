/*
 * A read-only holder for the application state. The three photos are null when the JSON leaves
 * them out. status and region_id are plain ints, so a missing value reads as 0, the same as "under
 * review" for status. PhotoBean pairs the viewing url with the upload key.
 */
package com.quataro.youdaqishi.app.data.entity.applyrider;

/**
 * The rider's submitted application: the three ID card photos, the review status (-1 rejected,
 * 0 under review, 1 approved) and the chosen city's region id.
 */
public class AuthenticationStatusBean {

    private PhotoBean front;
    private PhotoBean back;
    private PhotoBean hand;
    private int status;
    private int region_id;

    public PhotoBean getFront() {
        return front;
    }

    public PhotoBean getBack() {
        return back;
    }

    public PhotoBean getHand() {
        return hand;
    }

    public int getStatus() {
        return status;
    }

    public int getRegion_id() {
        return region_id;
    }

    /**
     * An uploaded photo: where it can be viewed and its upload key.
     */
    public static class PhotoBean {

        private String url;
        private String key;

        public String getUrl() {
            return url;
        }

        public String getKey() {
            return key;
        }
    }
}
