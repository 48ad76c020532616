/*
 * Finds the device's best last-known location and asks the server for the nearest enterprise at
 * given coordinates. It saves that enterprise's code in SPUtils under "enterpriseCode". It also
 * formats the SHA-1 of the app's signing certificate. getLocation only records in haveLocation
 * whether a location was found; getLastKnownLocation returns the location itself. The two request
 * methods differ only in whether reload events are posted.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.bean.EnterpriseInfoBean;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class LocationUtls {

    /**
     * Set by getLocation and kept until getLocation runs again; false before the first call.
     */
    public static boolean haveLocation;

    public static void getLocation(Context context) {

        Location location = getLastKnownLocation(context);
        if (location != null) {
            haveLocation = true;
            String resultString = "维度：" + location.getLatitude() + "\n" + "经度：" + location.getLongitude();
            Log.d("----------", "经纬度：" + resultString);
        } else {
            Log.d("-------", "经纬度获取失败");
            haveLocation = false;
        }
    }

    public static Location getLastKnownLocation(Context context) {

        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are queried; with none enabled, or none holding a fix, the result
        // is null. Reading needs location permission, or the framework throws SecurityException.
        List<String> providers = locationManager.getProviders(true);
        Location location = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // 取精度最高的位置
            if (location == null || l.getAccuracy() < location.getAccuracy()) {
                location = l;
            }
        }
        return location;
    }


    /**
     * Same request and handling as getEnterCode, but the tabs are not told to reload.
     */
    public static void getEnterCode_2(double longitude, double latitude) {
        HttpParams params = new HttpParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/pickStation/getEnterpriseInfo", params, EnterpriseInfoBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                EnterpriseInfoBean enterprise = (EnterpriseInfoBean) response;
                Log.d("---------", "获取最近服务站："+enterprise.getCode());
                // On success with null data nothing is stored; any other code is shown as a toast,
                // because the showError that takes a code ignores it.
                if (enterprise.getCode() == ErrorUtils.SUCCES) {
                    if (enterprise.getData() != null)
                        SPUtils.put("enterpriseCode",enterprise.getData().getEnterpriseCode());
                } else {
                    ErrorUtils.showError(enterprise.getCode(), "获取最近服务站：" + enterprise.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // A transport failure only shows its message; the stored code stays unchanged.
                ErrorUtils.showError(error);
            }
        });
    }

    //通过经纬度获取最近店铺的code
    public static void getEnterCode(double longitude, double latitude) {
        HttpParams params = new HttpParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/pickStation/getEnterpriseInfo", params, EnterpriseInfoBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                EnterpriseInfoBean enterprise = (EnterpriseInfoBean) response;
                Log.d("---------", "获取最近服务站："+enterprise.getCode());
                if (enterprise.getCode() == ErrorUtils.SUCCES) {
                    if (enterprise.getData() != null) {
                        // The code is saved before the reload events are posted below.
                        SPUtils.put("enterpriseCode",enterprise.getData().getEnterpriseCode());
                        // the tabs that show the enterprise's data reload: home, mall, ingredients
                        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_MAIN_FRAGMENT_UPDATA));
                        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_FOOD_CITY_FRAGMENT_UPDATA));
                        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_PICK_FOOD_FRAGMENT_UPDATA));
                    }
                } else {
                    ErrorUtils.showError(enterprise.getCode(), "获取最近服务站：" + enterprise.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
            }
        });
    }


    //获取app的SHA1
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns the signed byte into the range 0 to 255: byte -1 becomes
                // 255, written "FF".
                String appendString = Integer.toHexString(0xFF & digest[i])
                        .toUpperCase(Locale.US);
                // Pads single digits so each byte takes two characters: 0x0A is written "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon: a 20-byte SHA-1 gives 40 hex digits and 19 colons, 59
            // characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup or the digest algorithm fails.
        return null;
    }
}
