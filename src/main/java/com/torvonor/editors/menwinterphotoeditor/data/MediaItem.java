package com.torvonor.editors.menwinterphotoeditor.data;

/**
 * Plain mutable holder; fields start null or zero until assigned.
 */
public final class MediaItem {
    public  String path;
    public int sortOrder;
    public String name;
    public String thumbnail;
    public String uri;

}
