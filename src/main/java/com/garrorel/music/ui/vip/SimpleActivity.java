/*
 * Shows a VIP offer page whose content is fetched by a key from the launching intent, and opens
 * order confirmation when the buy image is tapped. onCreate reads the extras, sends the user to
 * login when the intent requires it, and closes the page if no key was given. Otherwise it sets
 * the title and starts loadVipData. A parsed response is stored in vipData. refreshVipList and
 * loadBuyImage then fill the recycler and the buy image from it, so both need vipData set first.
 */
package com.garrorel.music.ui.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.Vip99Data;
import com.garrorel.music.bean.VipPayBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.vip.VipImageAdapter;
import app.image.GlideImageLoader;
import app.util.JsonUtil;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_title)
    public TextView tvRightTitle;
    @BindView(R.id.layout_right_title)
    public LinearLayout layoutRightTitle;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.recycler_vip)
    public RecyclerView recyclerVip;
    @BindView(R.id.iv_buy)
    public ImageView ivBuy;

    /**
     * These are intent extras read in onCreate. pageKey selects the entry to fetch, pageName is
     * used as both the title and the order name, and an isLogin of "1" requires a logged-in user.
     */
    public String pageKey;
    public String pageName;
    public String isLogin;

    public Vip99Data vipData;
    public VipImageAdapter adapter;
    /**
     * This single instance is refilled in place by refreshVipList and is the list handed to the
     * adapter when the adapter is first built.
     */
    public List<VipPayBean> vipList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_layout_simple);
        // Binding must come after setContentView so the ids resolve, and before tvTitle or
        // recyclerVip is used.
        ButterKnife.bind(this);

        pageKey = getIntent().getStringExtra("pageKey");
        pageName = getIntent().getStringExtra("pageName");
        isLogin = getIntent().getStringExtra("isLogin");

        // Any other isLogin value, including a missing one, skips this check. When the check
        // applies, the page finishes before any request is sent.
        if ("1".equals(isLogin) && !UserPrefs.isLoggedIn()) {
            LoginVerticalActivity.Companion.start(activityContext);
            finish();
            return;
        }

        // A null key and an empty key both end the page here.
        if (TextUtils.isEmpty(pageKey)) {
            showToast("缺少pageKey");
            finish();
            return;
        }
        tvTitle.setText(pageName);
        loadVipData();
    }

    public final void loadVipData() {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("key", pageKey);
        // Posts "findDataDict" with the page key under "key"; all later UI updates are driven by
        // this callback.
        RequestManager.getInstance().postRequest("findDataDict", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                try {
                    // The entry's "val" is itself a JSON string, parsed into Vip99Data. A missing
                    // "val" throws JSONException, which shows an error toast. An empty one skips the
                    // update. Either way the page stays blank.
                    JSONObject rsp = new JSONObject(model.getData().toString());
                    String val = rsp.getString("val");
                    if (!TextUtils.isEmpty(val)) {
                        vipData = JsonUtil.parseObject(val, Vip99Data.class);
                        if (vipData == null) {
                            showToast("数据异常，请检查网络后重新进入此页面~");
                            return;
                        }

                        refreshVipList();
                        loadBuyImage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据异常，请检查网络后重新进入此页面~");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                handleRequestError(message);
            }
        });
    }

    public final void loadBuyImage() {
        // Dereferences vipData.bottomButton.img, so it may only run after vipData has been parsed.
        GlideImageLoader.loadFull(activityContext, vipData.bottomButton.img, ivBuy);
    }

    public final void refreshVipList() {
        vipList.clear();
        vipList.addAll(vipData.content);
        // The layout manager and adapter are created on the first load only. Later loads reuse
        // them and just signal that the refilled list changed.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerVip.setLayoutManager(manager);
            adapter = new VipImageAdapter(this, vipList);
            recyclerVip.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_buy:
                // The order gets a fixed price of "9.9" and paymentType 5 whatever data was
                // loaded; only its name comes from the intent.
                OrderBean orderBean = new OrderBean();
                orderBean.orderName = pageName;
                orderBean.price = "9.9";
                orderBean.paymentType = 5;
                OrderConfirmActivity.launch(activityContext, orderBean);
                break;
        }
    }
}
