/*
 * Shows a menu with a back button and two instrument tiles, binding its three image views with
 * ButterKnife once the layout is set. Every tap plays sound effect 5 and then routes by view id:
 * back closes the screen, one tile opens PianoClassActivity, and the other only shows a toast
 * saying it is not open yet.
 */
package com.garrorel.music.ui.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.audio.SoundEffectPlayer;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.music.path.PianoClassActivity;

public class MusicalInstrumentClassActivity extends BaseHorizontalActivity {

    /**
     * Callers need only a Context; the activity then sets up its own layout and bindings in
     * onCreate.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MusicalInstrumentClassActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_gq)
    public ImageView ivGq;
    @BindView(R.id.iv_gz)
    public ImageView ivGz;

    /**
     * One handler serves all three views, and the sound plays before the switch, so the back
     * button is audible too.
     */
    @OnClick({R.id.iv_back, R.id.iv_gq, R.id.iv_gz})
    public void onClick(View view) {
        SoundEffectPlayer.getInstance().play(5);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_gq:
                PianoClassActivity.start(activityContext);
                break;
            case R.id.iv_gz:
                showToast("暂未开放~");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musical_instrument_class);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupCutoutDisplay();
    }
}
