package com.torvonor.editors.menwinterphotoeditor;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Makes a banner list settle on one whole banner after each scroll or fling. */
public class RecyclerSnapHelper extends PagerSnapHelper {
}
