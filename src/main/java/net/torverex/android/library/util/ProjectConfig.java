/*
 * Mutable process-wide list settings; the test assigns aid_list_columnid before each load.
 */
package net.torverex.android.library.util;

public class ProjectConfig {
    public static int aid_list_columnid = 1;
    public static int aid_list_size = 50;
}
