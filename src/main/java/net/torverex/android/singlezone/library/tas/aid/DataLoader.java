/*
 * Lets a loader take the listener whose callbacks report its progress, result or error.
 */
package net.torverex.android.singlezone.library.tas.aid;

public interface DataLoader {
    void setLoaderListener(DataLoaderListener listener);
}
