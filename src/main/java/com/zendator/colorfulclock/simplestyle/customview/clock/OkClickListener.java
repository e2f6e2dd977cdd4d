/*
 * Saves the chosen image and closes the dialog.
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final BaseImageDialogPreference dialog;

    OkClickListener(BaseImageDialogPreference dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Stores the drawable resource id found at the adapter's selected position under the
        // subclass key, not the position itself.
        dialog.settings.putInt(dialog.getPreferenceKey(), dialog.getImageIds()[dialog.adapter.getSelectedPosition()]);
        dialog.getDialog().dismiss();
    }
}
