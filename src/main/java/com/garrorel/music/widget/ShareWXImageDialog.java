/*
 * Dialog offering two ways to share a stored bitmap. onCreate inflates the layout, binds views and
 * click handlers through ButterKnife and shows the optional description. Each button passes the
 * bitmap to App.shareWXImage, with false for the timeline button and true for the session button,
 * and then dismisses the dialog.
 */
package com.garrorel.music.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.base.App;

public class ShareWXImageDialog extends Dialog {
    @BindView(R.id.tv_desc)
    public YuantiRegularTextView tvDesc;
    public Context context;
    public final Bitmap bitmap;
    private final String desc;

    public ShareWXImageDialog(Context context, int themeResId, String url, String desc, Bitmap bitmap) {
        super(context, themeResId);
        this.context = context;
        this.bitmap = bitmap;
        this.desc = desc;
        TextUtils.isEmpty(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131493088, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // tvDesc is only available once the views are bound
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
    }

    @OnClick({R.id.timelineButton, R.id.sessionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timelineButton:
                //朋友圈
                App.getInstance().shareWXImage(bitmap, false);
                dismiss();
                break;
            case R.id.sessionButton:
                //微信好友
                App.getInstance().shareWXImage(bitmap, true);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
