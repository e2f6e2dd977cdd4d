/*
 * Base for dialog preferences that show a grid of drawable images and save the chosen one's
 * resource id. Subclasses give the image array, title and preference key. onBindDialogView builds
 * a GridAdapter over the array and wires the grid-tap, OK and Cancel listeners, which read the
 * package-visible adapter and settings fields when clicked.
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.zendator.colorfulclock.simplestyle.R;
import com.zendator.colorfulclock.simplestyle.grid.GridAdapter;
import com.zendator.colorfulclock.simplestyle.prefs.PreferenceStore;

public abstract class BaseImageDialogPreference extends DialogPreference {
    private Button okButton;
    private Button cancelButton;
    private GridView gridView;

    /**
     * Shared with GridItemClickListener and OkClickListener, which use it for the selected
     * position; it is null until the dialog view is bound.
     */
    GridAdapter adapter;
    private Context context;
    protected PreferenceStore settings;

    public BaseImageDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setDialogLayoutResource(R.layout.wallpaper_dialog_preference);
    }

    abstract public int[] getImageIds();

    abstract public int getTitleResId();

    abstract public String getPreferenceKey();

    @Override
    protected void onBindDialogView(View view) {
        gridView = view.findViewById(R.id.gridview);
        okButton = view.findViewById(R.id.btn_dialog_ok);
        cancelButton = view.findViewById(R.id.btn_dialog_cancel);

        settings = new PreferenceStore(context);
        adapter = new GridAdapter(context, getImageIds());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        super.onBindDialogView(view);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setTitle(getTitleResId());
        // Clearing both builder buttons leaves only the layout's own OK and Cancel buttons, so
        // saving happens only through OkClickListener.
        builder.setPositiveButton(null, null);
        builder.setNegativeButton(null, null);
        super.onPrepareDialogBuilder(builder);
    }
}
