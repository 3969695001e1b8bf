/*
 * On click, fills the gallery RecyclerView with a fresh adapter from the activity, laid out as a
 * grid of three columns.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class GridLayoutClickListener
implements View.OnClickListener {
    final Addtextonimage activity;
    final RecyclerView gallery;

    GridLayoutClickListener(Addtextonimage activity, RecyclerView gallery) {
        this.activity = activity;
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is an inner class, so it is built from the activity instance; each click
        // replaces the previous adapter and layout manager instead of reusing them.
        Addtextonimage.GridItemAdapter gridItemAdapter = this.activity.new GridItemAdapter();
        GridLayoutManager manager = new GridLayoutManager(this.activity, 3);
        this.gallery.setLayoutManager(manager);
        this.gallery.setAdapter(gridItemAdapter);
    }
}
