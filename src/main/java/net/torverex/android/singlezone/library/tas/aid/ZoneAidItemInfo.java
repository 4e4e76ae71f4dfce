package net.torverex.android.singlezone.library.tas.aid;

import android.content.Context;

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

}
