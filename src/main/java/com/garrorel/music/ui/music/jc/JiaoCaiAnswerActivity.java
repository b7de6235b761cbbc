/*
 * Shows textbook answers as a vertical list, reusing the VIP page layout with a new title.
 * onCreate binds the views and calls loadAnswers. That posts a "findDataDict" request with a fixed
 * key. On success, the response data's "val" string is parsed as JSON into a Vip6DataModel, and
 * its content replaces answerList. refreshAdapter then either creates the list adapter on first
 * use or tells it the data changed.
 */
package com.garrorel.music.ui.music.jc;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.Vip6DataBean;
import com.garrorel.music.bean.Vip6DataModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;
import app.vip.ui.VipBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JiaoCaiAnswerActivity extends BaseActivity {
    @BindView(R.id.iv_titleBack)
    public ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_rightTitle)
    public TextView tvRightTitle;
    @BindView(R.id.layout_rightTitle)
    public LinearLayout layoutRightTitle;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.recycler_vip)
    public RecyclerView recyclerVip;

    /**
     * The same list object is passed to the adapter and afterwards is only cleared and refilled,
     * never replaced, so refreshAdapter can simply notify.
     */
    public List<Vip6DataBean> answerList = new ArrayList<>();
    public VipBannerAdapter adapter;

    @OnClick(R.id.iv_titleBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        tvTitle.setText("教材答案");
        loadAnswers();
    }

    public void loadAnswers() {
        JsonParams params = new JsonParams();
        // The fixed key selects which data dictionary entry the "findDataDict" request returns.
        params.putSafely("key", "textbook_mdyy_answers");
        RequestManager.getInstance().postRequest("findDataDict", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel baseModel) {
                try {
                    // The data is turned to text and parsed again as JSON; a missing "val" makes
                    // getString throw JSONException, which is caught below and leaves the list
                    // unchanged.
                    JSONObject e = new JSONObject(baseModel.getData().toString());
                    String txt = e.getString("val");
                    // An empty "val" keeps whatever list was already shown, and no adapter is
                    // created yet if none exists.
                    if (!TextUtils.isEmpty(txt)) {
                        answerList.clear();
                        Vip6DataModel vip6DataModel = JsonUtil.parseObject(txt, Vip6DataModel.class);
                        List<Vip6DataBean> content = vip6DataModel.content;
                        answerList.addAll(content);
                        refreshAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String msg) {
                // Failures are passed to the base class's handleRequestError with the message; the
                // list is left as it was.
                handleRequestError(msg);
            }
        });
    }

    /**
     * The layout manager and adapter are created on the first successful non-empty load, so the
     * list stays empty until then; later loads only notify the existing adapter.
     */
    public final void refreshAdapter() {
        if (adapter == null) {
            LinearLayoutManager manger = new LinearLayoutManager(JiaoCaiAnswerActivity.this, OrientationHelper.VERTICAL, false);
            recyclerVip.setLayoutManager(manger);
            adapter = new VipBannerAdapter(JiaoCaiAnswerActivity.this, answerList);
            recyclerVip.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
