/*
 * Device and download helpers: they read the WebView user agent, fill a request map with device,
 * screen, network and operator fields, and queue an APK download through the system
 * DownloadManager.
 */
package com.selmedex.sdk.util;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.HashMap;

public class StringUtils {
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static String getUserAgent(Context context) {
        // Below API 19 the agent is read from a new WebView's settings; from API 19 on, the static
        // WebSettings call is used.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return new WebView(context).getSettings().getUserAgentString();
        } else {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    /**
     * Writes into the map passed in and returns that same map, so a null map throws, and existing
     * keys with these names are overwritten.
     */
    public static HashMap<String, Object> getCommonMap(Context context, HashMap<String, Object> map){
        map.put("os_type","1");
        map.put("os_version", DeviceUtils.getSDKVersionName());
        map.put("vendor", DeviceUtils.getManufacturer());
        map.put("model", DeviceUtils.getModel());
        map.put("screen_size_width", ScreenUtils.getScreenWidth()+"");
        map.put("screen_size_height", ScreenUtils.getScreenHeight()+"");
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; imei is
        // added only in that case, and mac is likewise added only with ACCESS_WIFI_STATE.
        int value=ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if(value==0){
            map.put("imei", IMEIUtils.getIMEI());
        }
        map.put("android_id", DeviceUtils.getAndroidID());
        value=ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE);
        if(value==0){
            map.put("mac", DeviceUtils.getMacAddress());
        }
        // Maps the network type enum name to a code: wifi becomes 100, 2G becomes 2, 3G becomes 3,
        // 4G becomes 4 and no network becomes 0. Any other type becomes an empty string; for
        // example, NETWORK_4G becomes "4".
        String type=NetworkUtils.getNetworkType().name();
        if("NETWORK_WIFI".equals(type)){
            type="100";
        }else if("NETWORK_2G".equals(type)){
            type="2";
        }else if("NETWORK_3G".equals(type)){
            type="3";
        }else if("NETWORK_4G".equals(type)){
            type="4";
        }else if("NETWORK_NO".equals(type)){
            type="0";
        }else {
            type="";
        }
        map.put("network_type", type);
        // Picks the operator code from the operator name: an empty name gives 0, a name containing
        // 移动 gives 1, and one containing 电信 gives 2. Any other non-empty name gives 3.
        String oType=NetworkUtils.getNetworkOperatorName();
        if("".equals(oType)){
            Log.e("tag","0 未知的运营商");
            map.put("operator_type", "0");
        }else{
            if(oType.contains("移动")){
                Log.e("tag","1 移动");
                map.put("operator_type", "1");
            }else if(oType.contains("电信")){
                Log.e("tag","2 电信");
                map.put("operator_type", "2");
            }else{
                Log.e("tag","3 联通");
                map.put("operator_type", "3");
            }
        }
        return map;
    }

    /**
     * Queues the download and returns without waiting. The file is saved at FilePath and is listed
     * in the Downloads UI; fileName serves only as the request title.
     */
    public static void downloadApk(Context context, String url, String fileName, String FilePath) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDescription("正在下载...");
        //设置文件类型
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // 漫游时不下载
        request.setAllowedOverRoaming(false);
        // 设置下载路径
        request.setDestinationUri(Uri.fromFile(new File(FilePath)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        // 下载中和下载完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }
}
