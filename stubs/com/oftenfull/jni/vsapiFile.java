// Stand-in for the vendor's JNI content API, which can't be had here: one download file.
package com.oftenfull.jni;

public class vsapiFile {
    public String sURL;
}
