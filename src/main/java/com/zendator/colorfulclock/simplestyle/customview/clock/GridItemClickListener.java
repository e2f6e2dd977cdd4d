/*
 * Marks the tapped grid cell as selected in the dialog's adapter and refreshes the grid. Only the
 * adapter's selection changes here; nothing is stored until OkClickListener runs.
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final BaseImageDialogPreference dialog;

    GridItemClickListener(BaseImageDialogPreference dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.adapter.setSelectedPosition(position);
        dialog.adapter.notifyDataSetChanged();
    }
}
