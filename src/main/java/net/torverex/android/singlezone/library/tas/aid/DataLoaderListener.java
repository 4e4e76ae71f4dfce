package net.torverex.android.singlezone.library.tas.aid;

public interface DataLoaderListener {
    /** Returns true to cancel the load. */
    boolean onDataLoading(int code, DataLoader loader);

    void onDataFinish(int code, Object data);

    void onDataError(int code, Exception ex);
}
