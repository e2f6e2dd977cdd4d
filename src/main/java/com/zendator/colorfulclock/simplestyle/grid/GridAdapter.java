/*
 * Serves an int array of drawable ids to a grid or list, one ImageView per id. Item and id are
 * both the drawable id, so a click listener can store the id directly. selectedPosition decides
 * which cell gets the highlight background; it starts at 0, so the first image is highlighted
 * until the caller sets another.
 */
package com.zendator.colorfulclock.simplestyle.grid;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows each image of the grid, the selected one on a highlighted background.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final int[] imageIds;
    /**
     * Read only inside getView, so cells already on screen keep their old background until the
     * view asks for them again.
     */
    private int selectedPosition;

    public GridAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return imageIds[position];
    }

    /**
     * The drawable id doubles as the row id, so two equal ids in the array would share an id.
     */
    @Override
    public long getItemId(int position) {
        return imageIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, so image and background must be set on every call
        // below, not only when a new view is built.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Height is a fixed 160 pixels, not scaled by screen density.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(12, 12, 12, 12);
        }
        imageView.setImageResource(imageIds[position]);
        // Reset to transparent for other positions because a recycled view may still carry the
        // highlight.
        imageView.setBackgroundColor(position == selectedPosition ? Color.rgb(51, 181, 229) : Color.TRANSPARENT);
        return imageView;
    }
}
