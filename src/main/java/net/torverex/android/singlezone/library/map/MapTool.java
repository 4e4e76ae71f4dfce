package net.torverex.android.singlezone.library.map;

import android.location.Location;

public class MapTool {
    // the map centre, moved by the caller
    public static Location center_cPoint = new Location("map");
}
