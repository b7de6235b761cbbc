/*
 * A dialog exposing one public RecyclerView field, filled by SwitchLevelDialog_ViewBinding and
 * null before binding or after unbind.
 */
package com.garrorel.music.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;

import butterknife.BindView;

public class SwitchLevelDialog extends Dialog {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    protected SwitchLevelDialog(Context context) {
        super(context);
    }

}
