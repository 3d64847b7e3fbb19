/*
 * Launches routes in one of three external map apps by building that app's deep-link URI and
 * firing an ACTION_VIEW intent. navigateToMap drives the flow. First, getAvailableMaps checks
 * which of the three packages are installed and caches their display names and package names in
 * two parallel static lists. MapChooserDialog then shows those names, and navigateByIndex maps the
 * tapped position back through mapPackages to pick the URI builder. Because navigateByIndex reads
 * mapPackages, getAvailableMaps must run first. The lists are filled only on the first call, so
 * apps installed or removed later are not reflected.
 */
package com.quataro.youdaqishi.app.utils.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：地图界面工具类</p>
 */
public class MapNavigator {

    /**
     * These are parallel lists in the fixed order amapPackage, baiduPackage, tencentPackage,
     * filtered to installed apps. Index i in mapNames names the app whose package is at index i in
     * mapPackages. Both lists stay null until getAvailableMaps runs.
     */
    private static List<String> mapNames;
    private static List<String> mapPackages;

    public static void openAmapRoute(Context context,
                               String sourceApplication,
                               String poiId,
                               String sourceLat,
                               String sourceLon,
                               String sourceName,
                               String destinationPoiId,
                               String destinationLat,
                               String destinationLon,
                               String destinationName,
                               String dev,
                               String routeType,
                               String rideType){


        // Parameters are appended as given, without encoding, so callers must pass values that are
        // already encoded, as navigateToAmap does for the name.
        StringBuffer stringBuffer = new StringBuffer(amapUri+"?sourceApplication=")
                .append(sourceApplication);

        // The optional source and POI parameters are left out entirely when null or empty.
        if (!TextUtils.isEmpty(poiId)){
            stringBuffer.append("&sid=").append(poiId);
        }
        if (!TextUtils.isEmpty(sourceLat)){
            stringBuffer.append("&slat=").append(sourceLat);
        }
        if (!TextUtils.isEmpty(sourceLon)){
            stringBuffer.append("&slon=").append(sourceLon);
        }
        if (!TextUtils.isEmpty(sourceName)){
            stringBuffer.append("&sname=").append(sourceName);
        }
        if (!TextUtils.isEmpty(destinationPoiId)){
            stringBuffer.append("&did=").append(destinationPoiId);
        }

        // dlat, dlon, dname, dev and t are always appended, so callers must supply them.
        stringBuffer.append("&dlat=").append(destinationLat);
        stringBuffer.append("&dlon=").append(destinationLon);
        stringBuffer.append("&dname=").append(destinationName);
        stringBuffer.append("&dev=").append(dev);
        stringBuffer.append("&t=").append(routeType);
        //骑行方式参数rideType
        if (!TextUtils.isEmpty(rideType)){
            stringBuffer.append("&rideType=").append(rideType);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI;
        // navigateToMap catches this and shows a toast.
        context.startActivity(intent);

    }



    /**
     *
     * 起点和终点至少需要一个
     * @param context context
     * @param origin   起点
     * @param destination 终点
     * @param coord_type  坐标系   可选   coord_type=gcj02 、bd09ll
     *                    bd09ll（百度经纬度坐标）、bd09mc（百度墨卡托坐标）、gcj02（国测局坐标） 、wgs84（ 国际GPS坐标）
     * @param mode  导航类型
     *              “transit”（公交）\ “driving”（驾车）\ “walking”（步行）\ “navigation”（导航）
     *
     * @param region       用于环境变量
     * @param origin_region 起点  用于环境变量
     * @param destination_region 终点  用于环境变量
     * @param sy    公交路线  暂不使用
     * @param index  公交路线  暂不使用
     * @param target 近远路线  暂不使用
     * @param src    暂不使用
     */
    private static void openBaiduRoute(Context context,
                                String origin,
                                String destination,
                                String coord_type,
                                String mode,
                                String region,
                                String origin_region,
                                String destination_region,
                                String sy,
                                String index,
                                String target,
                                String src,
                                String rideType,
                                String model){


        // mode follows "?" directly; origin, destination and the optional region, route and
        // coord_type parameters follow as "&key=value", each appended without encoding.
        StringBuffer stringBuffer = new StringBuffer(baiduUri+"?mode=");
        stringBuffer.append(mode);

        boolean oriFlag = false;
        boolean desFlag = false;

        if (!TextUtils.isEmpty(origin)){
            stringBuffer.append("&origin="+origin);
            oriFlag = true;
        }

        if (!TextUtils.isEmpty(destination)){
            stringBuffer.append("&destination="+destination);
            desFlag = true;
        }
        // At least one of origin and destination is required; if both are missing, a toast is
        // shown and no intent is sent.
        if (!oriFlag && !desFlag ){
            ToastUtils.showToast(" 请输入起点或目的地");
            return;
        }

        if (!TextUtils.isEmpty(region)){
            stringBuffer.append("&region="+region);
        }

        if (!TextUtils.isEmpty(origin_region)){
            stringBuffer.append("&origin_region="+origin_region);
        }

        if (!TextUtils.isEmpty(destination_region)){
            stringBuffer.append("&destination_region="+destination_region);
        }

        if (!TextUtils.isEmpty(sy)){
            stringBuffer.append("&sy="+sy);
        }

        if (!TextUtils.isEmpty(index)){
            stringBuffer.append("&index="+index);
        }

        if (!TextUtils.isEmpty(target)){
            stringBuffer.append("&target="+target);
        }

        if (!TextUtils.isEmpty(coord_type)){
            stringBuffer.append("&coord_type="+coord_type);
        }



        Intent intent = new Intent();
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        context.startActivity(intent);

    }


    /**
     * 启动百度导航
     * @param context context
     * @param dest dest
     * @param navigationMode 导航模式ns、riding、driving
     */
    public static void navigateBaiduRoute(Context context, String dest,
                                          String navigationMode){

        // A null or empty mode falls back to "driving". origin is passed empty, so only the
        // destination is sent, with coord_type gcj02.
        if (TextUtils.isEmpty(navigationMode)){
            navigationMode = "driving";
        }
        openBaiduRoute(context,
                "",
                dest,
                "gcj02",
                navigationMode,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "com.quataro.youdaqishi");
    }

    //百度地图的骑行导航
    public static void openBaiduMap(Context context,String dest){
        // Opens a Baidu destination with the mode set to "riding".
        navigateBaiduRoute(context,dest,"riding");
    }


    /**  腾讯地图导航的骑车模式

     type=drive 驾车导航(默认)，公交bus、步行walk 、
     骑行bike；fromcoord=39.915199,116.403964 出发点的定位
     ;    tocoord=39.915199,116.403964 目的地坐标；
     from=出发点名称，to=终点名称
     */
    public static void navigateBikeRoute(Context context,String from,String fromcoord,String to,
                                         String toCoord){

        // Opens a Tencent route with type "bike".
        openTencentRoute(context,"bike",from,fromcoord,to,toCoord);
    }



    /**
     * The package strings below are repeated as literal case labels in navigateByIndex, so
     * changing one of these fields also requires changing its label.
     */
    public static String amapUri = "amapuri://route/plan";
    public static String amapPackage = "com.autonavi.minimap";

    public static String tencentUri = "qqmap://map/routeplan";
    public static String tencentPackage = "com.tencent.map";

    public static String baiduUri = "baidumap://map/direction";
    public static String baiduPackage = "com.baidu.BaiduMap";


    public static void openTencentRoute(Context context,
                                  String type,
                                  String from,
                                  String fromcoord,
                                  String to,
                                  String toCoord){

        // type defaults to "drive" when empty, and a missing fromcoord becomes "CurrentLocation";
        // from, to and tocoord are left out when empty.
        StringBuffer stringBuffer = new StringBuffer(tencentUri);
        stringBuffer.append("?type=");
        stringBuffer.append(TextUtils.isEmpty(type)?"drive":type);

        if (!TextUtils.isEmpty(from)){
            stringBuffer.append("&from="+from);
        }

        if (!TextUtils.isEmpty(fromcoord)){
            stringBuffer.append("&fromcoord="+fromcoord);
        }else {
            stringBuffer.append("&fromcoord=CurrentLocation");
        }

        if (!TextUtils.isEmpty(to)){
            stringBuffer.append("&to="+to);
        }
        if (!TextUtils.isEmpty(toCoord)){
            stringBuffer.append("&tocoord="+toCoord);
        }

        stringBuffer.append("&referer=");
        stringBuffer.append("YOUR_TENCENT_MAP_KEY");


        launchUri(context,stringBuffer.toString());
    }


    /**
     * Shared ACTION_VIEW launcher; like openAmapRoute, it throws ActivityNotFoundException when
     * nothing handles the URI.
     */
    private static void launchUri(Context context,String uri){

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }





    public static List<String> getAvailableMaps(Context context) {
        // After the first call, the cached list is returned without checking installed apps again,
        // even if it is empty.
        if (mapNames != null){
            return mapNames;
        }
        mapPackages = new ArrayList<>();
        mapNames = new ArrayList<>();

        // The check order fixes the list order: if only the Baidu and Tencent apps are installed,
        // mapNames has two entries and position 0 maps to baiduPackage.
        if (isAppInstalled(context,amapPackage)){
            mapNames.add("高德地图");
            mapPackages.add(amapPackage);
        }
        if (isAppInstalled(context,baiduPackage)){
            mapNames.add("百度地图");
            mapPackages.add(baiduPackage);
        }
        if (isAppInstalled(context,tencentPackage)){
            mapNames.add("腾讯地图");
            mapPackages.add(tencentPackage);
        }
        return mapNames;
    }


    /**
     * 根据用户选择的地图包名 进行调启导航
     * @param position 用户选择的position
     * @param context c
     * @param shopName 商铺名称 -- 纯文字
     * @param latLng 商铺经纬度 -- gcj-02
     */
    public static void navigateByIndex(final int position,Context context,
                                        String shopName,LatLng latLng){


        // Throws NullPointerException if getAvailableMaps has not run, and
        // IndexOutOfBoundsException for a position outside the list; navigateToMap wraps the call
        // so both end in a toast.
        switch (mapPackages.get(position)){
            case "com.autonavi.minimap":
            navigateToAmap(context,shopName,latLng.latitude,latLng.longitude);
            break;

            case "com.baidu.BaiduMap":
            // For latitude 30.5, longitude 114.3 and name "A B", dest becomes
            // "latlng:30.5,114.3|name:A%20B". The name is encoded because openBaiduRoute appends
            // it as given.
            openBaiduMap(context,"latlng:"+latLng.latitude+","+latLng.longitude+"|name:"+Uri.encode(shopName));
            break;

            case "com.tencent.map":
            // No start name or coordinate is passed, so openTencentRoute sends
            // fromcoord=CurrentLocation; tocoord is "lat,lng".
            navigateBikeRoute(context,null,null,Uri.encode(shopName),latLng.latitude+","+latLng.longitude);
            break;
            default:
            break;
        }
    }



    /**
     *
     * @param activity act
     * @param shopName 商铺名称 -- 纯文字
     * @param latLng 商铺经纬度 -- gcj-02
     */
    public static void navigateToMap(final Activity activity,final String shopName,final LatLng latLng){

        // Called to fill mapNames and mapPackages; the chooser is then given the cached mapNames
        // list itself.
        getAvailableMaps(activity);

        // When none of the three apps is installed, a toast is shown instead of the chooser.
        if (mapNames == null || mapNames.isEmpty()){
            ToastUtils.showToast("没有可用的地图可供导航");
            return;
        }
        MapChooserDialog.showMapChooser(mapNames,
                activity, new MapChooserDialog.MapActorAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

                // Any exception while launching, including no activity for the URI, is reported
                // with the same "no map available" toast.
                try {

                    navigateByIndex(position,activity, shopName,
                            latLng);
                }catch (Exception e){
                    ToastUtils.showToast("没有可用的地图可供导航");
                }

            }
        });
    }


    /**
     * 判断应用是否安装
     * @param context c
     * @param appPackageName 包名
     * @return bl
     */
    public static boolean isAppInstalled(Context context, String appPackageName){

        // A null or empty package name counts as not installed, and the package manager is not
        // queried.
        if (TextUtils.isEmpty(appPackageName)){
            return false;
        }

        PackageManager manager = context.getPackageManager();
        // Scans every installed application in turn and stops at the first package name that
        // matches.
        List<ApplicationInfo> apps = manager.getInstalledApplications(0);
        boolean flag = false;
        for (ApplicationInfo app:apps){
            if (appPackageName.equals(app.packageName)){
                flag = true;
                break;
            }
        }
        return flag;
    }

    public static void navigateToAmap(Context context,String name,
                                       double latitude,double longitude){

        // sourceApplication is the app's label, the name is URI-encoded, and the coordinates
        // become decimal strings such as "30.5"; dev, t and rideType are fixed values.
        openAmapRoute(context,context.getString(R.string.app_name),null,null,null
        ,null,null,""+latitude,""+longitude,Uri.encode(name),"0","3","elebike");

    }

}
