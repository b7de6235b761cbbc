/*
 * Loads a list of audio entries from "findDataDict" when the view is initialised and shows them
 * through a JiaoCaiAudioAdapter. The success callback parses the "val" string into a
 * JiaoCaiAudiosBean and passes its hasAnswer flag to the hosting JiaoCaiActivity. It then prepares
 * each entry's play list, opens the first entry and creates or refreshes the adapter. contentList
 * is shared by reference with the adapter, and the adapter is released in onDestroy.
 */
package com.garrorel.music.ui.music.jc;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.adapter.JiaoCaiAudioAdapter;
import com.garrorel.music.bean.JiaoCaiAudiosBean;
import com.garrorel.music.network.BaseModel;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.base.BaseFragment;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JiaoCaiMDFragment extends BaseFragment {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.layoutEmpty)
    public LinearLayout layoutEmpty;

    public List<JiaoCaiAudiosBean.ContentBean> contentList = new ArrayList<>();
    /**
     * Created once, on the first load that yields rows, and released in onDestroy.
     */
    public JiaoCaiAudioAdapter adapter;
    /**
     * Read by the adapter constructor; because the adapter is built only once, a domain returned
     * by a later load never reaches it.
     */
    public String domainName;

    @Override
    public int getLayoutId() {
        return R.layout.wd_common_recyclerview_list;
    }

    @Override
    public void initView() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release runs only if a load has ever created the adapter.
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * 获取音频相关数据
     */
    public final void loadData() {
        showLoading();
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("key", "textbook_mdyy_audios");
        RequestManager.getInstance().postRequest("findDataDict", jsonParams, new   RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String tag, BaseModel result) {
                hideLoading();
                // Cleared first so a reload replaces the rows rather than appending to them.
                contentList.clear();
                try {
                    String val = new JSONObject(result.getData().toString()).getString("val");
                    // An empty "val" leaves both the empty view and the list's visibility as they
                    // were.
                    if(!TextUtils.isEmpty(val)){
                        JiaoCaiAudiosBean bean= JsonUtil.parseObject(val, JiaoCaiAudiosBean.class);
                        // A null parse result returns without touching the empty view or the
                        // host's answer flag.
                        if (bean == null) {
                            return;
                        }
                        int hasAnswer = bean.hasAnswer;

                        // The host must be a JiaoCaiActivity, otherwise the cast throws and the
                        // catch shows the empty view.
                        JiaoCaiActivity fragmentActivity = (JiaoCaiActivity) activity;
                        // Only a hasAnswer of exactly 1 yields true; 0, 2 or any other value
                        // passes false to both the field and setAnswerVisible.
                        fragmentActivity.answerShown = (hasAnswer == 1);
                        fragmentActivity.setAnswerVisible((hasAnswer == 1));

                        contentList.addAll(bean.content);
                        if (!ListUtil.isEmpty(contentList)) {
                            layoutEmpty.setVisibility(View.GONE);

                            // Each entry builds its play list before the adapter sees it.
                            for (JiaoCaiAudiosBean.ContentBean content : contentList) {
                                content.initPlayList();
                            }
                            // Stored before setupAdapter because the adapter constructor takes it
                            // as an argument.
                            domainName = bean.domainName;

                            //默认展开第一项
                            contentList.get(0).isOpen = true;
                            // The get(0) just above cannot fail, because this branch runs only
                            // after the list was checked as non-empty.
                            setupAdapter();
                        }else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, a missing "val", a failed host cast or a null content list all
                    // end here. The list is cleared again so rows added before the failure are
                    // dropped, and an existing adapter redraws empty.
                    Log.e("JiaoCaiMDFragment", "Failed to load textbook audios", e);
                    contentList.clear();
                    layoutEmpty.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String tag,String msg) {
                handleRequestError(msg);
            }
        });
    }

    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new JiaoCaiAudioAdapter(contentList, activity, domainName);
            rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            rvContent.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
