/*
 * Drives ZoneAidInfoLoader synchronously with this class as its listener and checks the code and
 * data it reports. Each load first sets the static column id and map centre that the loader then
 * reads. The listener fields keep the last callback's values across loads, so one test can assert
 * over several runs. Cases covered are ordering and install state, an empty column, cancelling,
 * and failure reporting.
 */
package net.torverex.android.singlezone.library.tas.aid;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import java.util.List;

import net.torverex.android.library.util.ProjectConfig;
import net.torverex.android.singlezone.library.map.MapTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoneAidInfoLoaderTest implements DataLoaderListener {
    /**
     * Set by the callbacks; items and error are not cleared between loads.
     */
    boolean cancel;
    int code;
    List<ZoneAidItemInfo> items;
    Exception error;

    /**
     * Returning true asks the loader to cancel, which the cancel test expects to end with code 1.
     */
    public boolean onDataLoading(int code, DataLoader loader) {
        return cancel;
    }

    @SuppressWarnings("unchecked")
    public void onDataFinish(int code, Object data) {
        this.code = code;
        items = (List<ZoneAidItemInfo>) data;
    }

    public void onDataError(int code, Exception ex) {
        this.code = code;
        error = ex;
    }

    void load(int columnId) {
        // These are static, so the values persist into later tests unless reassigned.
        ProjectConfig.aid_list_columnid = columnId;
        MapTool.center_cPoint.setLatitude(30);
        MapTool.center_cPoint.setLongitude(408000000d / 3600000);
        ZoneAidInfoLoader loader = new ZoneAidInfoLoader(RuntimeEnvironment.getApplication());
        loader.setLoaderListener(this);
        // run() executes on this thread, so the fields are already set when it returns.
        loader.run();
    }

    @Test
    public void loadsNearestFirst() {
        load(1);
        assertEquals(0, code);
        assertEquals("Harbour Tour", items.get(0).name);
        assertEquals("Museum", items.get(1).name);
        // The distance is asserted within 50 of 11119, allowing for rounding.
        assertEquals(11119, items.get(2).distance, 50);
        assertEquals("http://localhost/12.apk", items.get(2).apkUrl);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.oldtown";
        // Marking com.example.oldtown installed moves Old Town first and pushes Museum to third.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        load(1);
        assertEquals("Old Town", items.get(0).name);
        assertEquals("Museum", items.get(2).name);
        // Column 3 yields an empty list while still reporting success code 0.
        load(3);
        assertEquals(0, code);
        assertTrue(items.isEmpty());
    }

    @Test
    public void cancelReportsCodeOne() {
        cancel = true;
        load(1);
        assertEquals(1, code);
        assertNull(items);
    }

    @Test
    public void failuresReportLoaderException() {
        load(2);
        assertEquals(4097, code);
        assertTrue(error instanceof LoaderException);
        // Cleared so that the next assertion can only pass on an error from the second load.
        error = null;
        System.setProperty("vsapi.data", "missing.txt");
        load(1);
        // Restored right after the load so that later tests read the default data file.
        System.clearProperty("vsapi.data");
        assertTrue(error instanceof LoaderException);
    }
}
