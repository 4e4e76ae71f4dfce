// Stand-in for the vendor's JNI content API, which can't be had here: one content record.
package com.oftenfull.jni;

public class vsapiContent {
    public int id;
    public String sName;
    public int latitude;
    public int longitude;
    public int uPrice;
    public int iSize;
    public String sIcon;
    public String sInstall;
}
