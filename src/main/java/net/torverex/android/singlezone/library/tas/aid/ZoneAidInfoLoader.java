/*
 * Loads a list of items through the vsapi content calls as a Runnable and reports the result to a
 * DataLoaderListener. run opens the content set for the configured column and size and reads each
 * record by index. createItemInfo turns each record into a ZoneAidItemInfo, also opening the
 * record's file entry to get its URL. addItemInfo inserts each item into a sorted list. The
 * listener can cancel between records, and it receives finish code 1 with null on cancel, 0 with
 * the list on success, or error 4097 with the exception.
 */
package net.torverex.android.singlezone.library.tas.aid;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.oftenfull.jni.vsapi;
import com.oftenfull.jni.vsapiContent;
import com.oftenfull.jni.vsapiFile;

import java.util.ArrayList;

import net.torverex.android.library.util.ProjectConfig;
import net.torverex.android.singlezone.library.map.MapTool;

public class ZoneAidInfoLoader implements Runnable, DataLoader {
    Context context = null;
    DataLoaderListener listener = null;

    public ZoneAidInfoLoader(Context context) {
        this.context = context;
    }

    public void setLoaderListener(DataLoaderListener listener) {
        this.listener = listener;
    }

    public void run() {
        ArrayList<ZoneAidItemInfo> zoneInfoList = new ArrayList<ZoneAidItemInfo>();
        boolean bCancel=false;
        vsapiContent aContent = new vsapiContent();
        try {
            int columnId = ProjectConfig.aid_list_columnid;
            int size = ProjectConfig.aid_list_size;
            int total = vsapi.contentsOpen(columnId, 0, 0, 0, size, 0, 0);
            // A negative count is an error, while zero gives an empty list with finish code 0.
            if (total < 0) {
                throw new LoaderException("vsapi.contentsOpen result=" + total);
            }

            for (int i = 0; i < total; i++) {
                if (listener != null) {
                    bCancel = listener.onDataLoading(0, this); // 判断是否用户主动取消操作
                    if (bCancel) break;
                }

                // Each read refills the one shared aContent, so createItemInfo must take its
                // values before the next iteration.
                int ret = vsapi.contentsRead(i, aContent);
                if (ret != 0) {
                    throw new LoaderException("vsapi.contentsRead result=" + ret);
                }
                // Any exception from a single record ends the whole load, so no partial list is
                // delivered.
                ZoneAidItemInfo itemInfo = createItemInfo(aContent);

                Log.e("拉风姐弟恋", "==" + aContent.id + "===" + aContent.sName);

                addItemInfo(zoneInfoList, itemInfo);
            }
            if (listener != null) {
                if (bCancel) {
                    listener.onDataFinish(1, null);
                } else {
                    listener.onDataFinish(0, zoneInfoList);
                }
            }
        } catch (Exception ex) {
            Log.e("异常==", "==" + ex);

            if (listener != null) {
                listener.onDataError(4097, ex);
            } else {
                ex.printStackTrace();
            }
        } finally {
            // Closes the content set on success, cancel and error alike.
            vsapi.contentsClose();
        }
    }

    public ZoneAidItemInfo createItemInfo(vsapiContent aContent)
            throws LoaderException {
        ZoneAidItemInfo itemInfo = new ZoneAidItemInfo(context);
        itemInfo.name = aContent.sName.trim();

        Log.e("了福建阿里", "==" + aContent.sName);

        float[] d = new float[1];
        // coordinates are stored in milliseconds of arc
        Location.distanceBetween(MapTool.center_cPoint.getLatitude(),
                MapTool.center_cPoint.getLongitude(), aContent.latitude / 3600000d,
                aContent.longitude / 3600000d, d);
        itemInfo.distance = d[0];
        itemInfo.latitude = aContent.latitude;
        itemInfo.longitude = aContent.longitude;
        itemInfo.price = aContent.uPrice;
        itemInfo.apkSize = aContent.iSize;
        itemInfo.iconUrl = aContent.sIcon.trim();
        itemInfo.apkPackageName = aContent.sInstall.trim();
        // The installed state decides which group the item sorts into in addItemInfo.
        itemInfo.bDownloaded = itemInfo.isInstalled();

        vsapiFile aFile = new vsapiFile();
        try {
            int ret = vsapi.filesOpen(aContent.id, 0, aContent);
            // Zero also counts as failure, so a record without a file entry aborts the load; only
            // one file is read.
            if (ret <= 0) {
                Log.e("林凤娇", "==" + aContent.id);

                throw new LoaderException("vsapi.filesOpen result=" + ret);
            }

            ret = vsapi.filesRead(aFile);
            if (ret != 0) {
                throw new LoaderException("vsapi.filesRead result=" + ret);
            }
            itemInfo.apkUrl = aFile.sURL.trim();
        } catch (LoaderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new LoaderException(ex);
        } finally {
            vsapi.filesClose();
        }
        return itemInfo;
    }

    // keeps downloaded items first, each group ordered by ascending distance
    private void addItemInfo(ArrayList<ZoneAidItemInfo> zoneInfoList, ZoneAidItemInfo info) {
        boolean bAdded = false;
        int len = zoneInfoList.size();
        // With [installed 5, installed 9, not 2], an installed 7 goes before 9, and an installed
        // 20 goes before the first non-installed item. A non-installed 1 skips the installed
        // entries and lands before 2. Equal distances go after existing ones because the test is
        // strict.
        for (int i = 0; i < len; i++) {
            ZoneAidItemInfo temp = zoneInfoList.get(i);
            if (info.bDownloaded == temp.bDownloaded) {
                if (info.distance < temp.distance) {
                    zoneInfoList.add(i, info);
                    bAdded = true;
                    break;
                }
            } else if (info.bDownloaded) {
                zoneInfoList.add(i, info);
                bAdded = true;
                break;
            }
        }
        // Appends when no earlier slot fits, for example into an empty list or for the largest
        // distance of the last group.
        if (!bAdded) {
            zoneInfoList.add(info);
        }
    }
}
