// Stand-in for the vendor's JNI content API, which can't be had here. It serves the records of a
// text file named by the system property vsapi.data (default stubs/vsapi.txt), one a line:
// column|id|name|latitude|longitude|price|size|icon|package|url|url...
package com.oftenfull.jni;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class vsapi {
    static List<String[]> contents = new ArrayList<String[]>();
    static String[] files = {};
    static int next;

    /** Returns how many records of the column it serves, at most size, or -1 if it can't read. */
    public static int contentsOpen(int columnId, int a, int b, int c, int size, int d, int e) {
        contents.clear();
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("vsapi.data", "stubs/vsapi.txt")))) {
                String[] f = line.split("\\|");
                if (f[0].equals("" + columnId) && contents.size() < size) contents.add(f);
            }
        } catch (Exception ex) {
            return -1;
        }
        return contents.size();
    }

    public static int contentsRead(int index, vsapiContent content) {
        String[] f = contents.get(index);
        content.id = Integer.parseInt(f[1]);
        content.sName = f[2];
        content.latitude = Integer.parseInt(f[3]);
        content.longitude = Integer.parseInt(f[4]);
        content.uPrice = Integer.parseInt(f[5]);
        content.iSize = Integer.parseInt(f[6]);
        content.sIcon = f[7];
        content.sInstall = f[8];
        return 0;
    }

    public static int filesOpen(int id, int a, vsapiContent content) {
        files = new String[0];
        next = 9;
        for (String[] f : contents) if (f[1].equals("" + id)) files = f;
        return Math.max(files.length - 9, 0);
    }

    public static int filesRead(vsapiFile file) {
        if (next >= files.length) return -1;
        file.sURL = files[next++];
        return 0;
    }

    public static void contentsClose() {
        contents.clear();
    }

    public static void filesClose() {
        files = new String[0];
    }
}
