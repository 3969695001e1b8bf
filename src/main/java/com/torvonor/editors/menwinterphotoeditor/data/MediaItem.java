/*
 * Mutable holder of one entry's package name, count, name, description and icon URL, with no
 * behavior.
 */
package com.torvonor.editors.menwinterphotoeditor.data;

public final class MediaItem {
    public  String packageName;
    public int appCount;
    public String name;
    public String description;
    public String iconUrl;

}
