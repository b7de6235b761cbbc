/*
 * Horizontal main screen. On creation it hands the push_json extra to JsonActionDispatcher;
 * GePushIntentService sets that extra for background pushes, and it is null on launches without
 * it.
 */
package com.garrorel.music.ui;

import android.os.Bundle;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.util.JsonActionDispatcher;

public class MainActivity extends BaseHorizontalActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        JsonActionDispatcher.dispatchAction(this, getIntent().getStringExtra("push_json"));
    }
}
