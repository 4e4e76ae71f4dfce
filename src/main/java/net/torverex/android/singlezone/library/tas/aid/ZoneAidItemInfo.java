/*
 * Holds one downloadable item's details, such as name, distance, position, price, icon and
 * download URL, and checks whether its package is on the device. The Context given to the
 * constructor is what that check uses.
 */
package net.torverex.android.singlezone.library.tas.aid;

import android.content.Context;
import android.content.pm.PackageManager;

public class ZoneAidItemInfo {
    Context context = null;
    public String name;
    public float distance;
    public int latitude;
    public int longitude;
    public int price;
    public int apkSize;
    public String iconUrl;
    public String apkPackageName;
    public String apkUrl;
    public boolean bDownloaded = false;

    public ZoneAidItemInfo(Context context) {
        this.context = context;
    }

    // whether apkPackageName is already installed on the device
    public boolean isInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // return means the package is installed.
            context.getPackageManager().getPackageInfo(apkPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
