/*
 * Binds each ImageItem of the backing list to a grid cell built from the layout given to the
 * constructor. ArrayAdapter holds the list and supplies getItem. getView sets the cell's three
 * texts and decodes the item's file into its image.
 */
package com.cyratec.infinitytouch.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.model.pojo.ImageItem;

import java.util.ArrayList;

/**
 * Grid cells of the local gallery: the picture with its name and, for order fingerprints, the
 * dates of birth and death.
 */
public class GridViewCustomAdapter extends ArrayAdapter<ImageItem> {

    /**
     * The cell layout, kept so that getView can inflate it; it must contain the four view ids that
     * getView looks up.
     */
    private int layoutResourceId;

    public GridViewCustomAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid passes back a recycled cell when one exists, so scrolling rebinds values
        // instead of inflating again.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        // Every field of a reused cell is overwritten below, so nothing from the previous item
        // remains. A bitmap is decoded from the file each time the cell is bound, and when
        // decodeFile returns null, setImageBitmap(null) shows no image.
        ImageItem item = getItem(position);
        ((TextView) row.findViewById(R.id.tv_gridItem_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.tv_gridItem_dob)).setText(item.getDOB());
        ((TextView) row.findViewById(R.id.tv_gridItem_dod)).setText(item.getDOD());
        ((ImageView) row.findViewById(R.id.iv_gridItem_image))
                .setImageBitmap(BitmapFactory.decodeFile(item.getImageFile().getAbsolutePath()));
        return row;
    }
}
