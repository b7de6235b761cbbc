/*
 * Shows one dubbing exercise: the cover, the title, an optional lyrics button and the list of the
 * user's past recordings, with buttons to play the source video, record a new dub or view the
 * lyrics. The PartBean from the launching intent supplies the first game item (gameBean) and its
 * file folder (filePath). Its peiYinList seeds userAnswerList before any network call. History is
 * reloaded from the server after a delete or when an Item event arrives, and each reload carries
 * over the local recording paths of entries already listed. RecordAdapter reads userAnswerList
 * live, so every change ends with refreshRecordList.
 */
package com.garrorel.music.ui.music.peiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.music.path.MusicVideoActivity;
import com.garrorel.music.widget.KetShareSelectTypeDialog;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;
import com.garrorel.music.R;

import app.config.JsonParams;
import app.config.WebUrls;
import app.event.Item;
import app.image.GlideImageLoader;
import app.common.core.config.file.crypto.AudioEncryptor;
import app.oss.RequestManager;
import app.util.AudioPermissionHelper;
import app.util.DateFormatUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 配音主界面
 */
public class PeiyinActivity extends BaseHorizontalActivity implements AudioPermissionHelper.PermissionCallback {


    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_name)
    public YuantiTextView tvName;
    @BindView(R.id.iv_bofang)
    public ImageView ivBofang;
    @BindView(R.id.iv_peiyin)
    public ImageView ivPeiyin;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.rv_record)
    public RecyclerView rvRecord;
    @BindView(R.id.ll_record)
    public LinearLayout llRecord;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.fl_root)
    public ConstraintLayout flRoot;
    @BindView(R.id.iv_ge_ci)
    public ImageView ivGeCi;
    @BindView(R.id.iv_empty_logo)
    public ImageView ivEmptyLogo;
    @BindView(R.id.tv_empty_tip)
    public TextView tvEmptyTip;
    @BindView(R.id.ll_empty_view)
    public LinearLayout llEmptyView;

    /**
     * Set once in onCreate from the intent; gameBean and filePath both come from its first
     * gameBeans entry.
     */
    public PartBean partBean;

    public ThemeBookGameBean gameBean;

    /**
     * Shown by RecordAdapter. After each history reload it is replaced wholesale rather than
     * edited in place, and refreshRecordList then redraws it.
     */
    public List<UserAnswerBean> userAnswerList = new ArrayList<>();

    public RecordAdapter recordAdapter;

    /**
     * Folder against which AudioEncryptor.getLocalPath resolves the cover, the question video and,
     * through its userRecord subfolder, the recordings.
     */
    public String filePath;

    /**
     * Server id used to query the recording history. It is taken from gameBean's user answer when
     * present, otherwise from the first Item event that arrives while it is still empty.
     */
    public String answerId;


    /**
     * The PartBean travels as a serializable extra under the key that onCreate reads back.
     */
    public static void launch(Context context, PartBean partBean) {
        Intent intent = new Intent(context, PeiyinActivity.class);
        intent.putExtra("partBean", partBean);
        context.startActivity(intent);
    }

    /**
     * On success the list is refetched rather than the entry removed locally. fetchUserAnswers is
     * what dismisses the loading indicator shown here.
     */
    public final void deleteAnswerHistory(int historyId) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("historyId", historyId);

        RequestManager.getInstance().postRequest("deleteBookGameAnswerHistory", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                handleRequestError(message);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                fetchUserAnswers();
            }
        });
    }

    /**
     * Shows the loading indicator but leaves dismissing it to the callback; the request asks for
     * at most 10 history entries.
     */
    public final void loadAnswerHistory(String answerId, RequestManager.RequestCallback callback) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("answerId", answerId);
        params.putSafely("limit", 10);

        RequestManager.getInstance().postRequest("findBookGameAnswerHistory", params, callback);
    }

    public final void fetchUserAnswers() {
        // A user answer on gameBean always wins. With none, a previously stored answerId (set by
        // updateList) is reused. With neither there is nothing to query, so the loading shown by
        // the caller is dismissed and the method returns.
        if (gameBean.getUserAnswer() != null) {
            answerId = String.valueOf(gameBean.getUserAnswer().getId());
        }
        if (gameBean.getUserAnswer() == null && TextUtils.isEmpty(answerId)) {
            dismissLoading();
            return;
        }

        loadAnswerHistory(answerId, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                handleRequestError(message);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                List<UserAnswerBean> userAnswerBeans = JsonUtil.parseList(model.getData().toString(), UserAnswerBean.class);
                // Carries each local recording path over by id. If the old list held id 5 with a
                // local path plus id 7, and the server returns 5 and 9, entry 5 keeps its path and
                // 9 gets none.
                for (int i = 0; i < userAnswerBeans.size(); i++) {
                    for (int j = 0; j < userAnswerList.size(); j++) {
                        if (userAnswerBeans.get(i).getId() == userAnswerList.get(j).getId()) {
                            userAnswerBeans.get(i).setUserAnswerLocal(userAnswerList.get(j).getUserAnswerLocal());
                        }
                    }
                }
                userAnswerList = userAnswerBeans;
                refreshRecordList();
            }
        });
    }

    public final void refreshRecordList() {
        // The first call installs the layout manager and adapter, and setAdapter itself draws the
        // current list. Later calls only notify, since the adapter reads userAnswerList directly.
        if (recordAdapter == null) {
            rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recordAdapter = new RecordAdapter();
            rvRecord.setAdapter(recordAdapter);
        } else {
            recordAdapter.notifyDataSetChanged();
        }

        // The empty-state view, whose tip text onCreate sets, shows exactly when there are no
        // recordings.
        if (recordAdapter.getItemCount() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }

    }

    public final void updateLyricButton() {
        // The lyrics button appears only when the exercise has non-empty answer text, which is
        // what the lyrics screen is given to display.
        if (!TextUtils.isEmpty(gameBean.getAnswer())) {
            ivGeCi.setVisibility(View.VISIBLE);
        } else {
            ivGeCi.setVisibility(View.GONE);
        }
    }

    public final void loadCoverImage() {
        // Posting defers the load until after the root is laid out, so ivPic's width and height
        // are its measured size rather than zero.
        flRoot.post(new Runnable() {
            @Override
            public void run() {
                String imgLink = gameBean.getImg();

                String imagePath = AudioEncryptor.getLocalPath(imgLink, filePath);
                // A local copy of the cover, if present, is loaded at the view's exact size;
                // otherwise the remote link is loaded with cropping.
                if (new File(imagePath).exists()) {
                    GlideImageLoader.loadSized(activityContext, imagePath, ivPic, ivPic.getWidth(), ivPic.getHeight());
                } else {
                    GlideImageLoader.loadCrop(activityContext, imgLink, ivPic);
                }
            }
        });
    }


    public final void openRecorder() {
        BaseGameActivity.startGame(activityContext, partBean);
    }

    public final void playUserAnswer(UserAnswerBean answerBean) {
        // Recordings whose local path is not known are looked up under the userRecord subfolder.
        // With filePath "/a/", the folder becomes "/a/userRecord/".
        String userAnswerFilePath = filePath + "userRecord" + File.separator;

        VideoBean videoBean = new VideoBean();
        videoBean.videoCover = gameBean.getImg();
        // The player shows the exercise's own video and plays the recording alongside it. The
        // recording's path travels in the title field, which PlayPeiYinVideoActivity hands to its
        // audio player.
        String videoUrl = AudioEncryptor.getLocalPath(gameBean.getQuestion(), filePath);
        videoBean.videoUrl = videoUrl;
        // A path stored locally, such as the one updateList assigns to a new recording, takes
        // precedence over one derived from the server's userAnswer value.
        if(TextUtils.isEmpty(answerBean.getUserAnswerLocal())){
            String audioUrl = AudioEncryptor.getLocalPath(answerBean.getUserAnswer(), userAnswerFilePath);
            videoBean.title = audioUrl;
            logEvent("zzz","isEmpty bean.getUserAnswerLocal() = "+videoBean.title);
        }else {
            logEvent("zzz","bean.getUserAnswerLocal() = "+answerBean.getUserAnswerLocal());
            videoBean.title=answerBean.getUserAnswerLocal();
        }



        PlayPeiYinVideoActivity.launch(activityContext, videoBean);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peiyin);
        setupCutoutDisplay();

        // Requires a PartBean extra whose gameBeans list and first testList are non-empty, since
        // index 0 of each is read directly.
        partBean = (PartBean) getIntent().getSerializableExtra("partBean");
        // Recordings passed in with the PartBean are shown at once, before any server fetch, and
        // their local paths are what later merges preserve.
        if (!ListUtil.isEmpty(partBean.peiYinList)) {
            userAnswerList.addAll(partBean.peiYinList);
        }
        gameBean = partBean.gameBeans.get(0).testList.get(0);
        filePath = partBean.gameBeans.get(0).finallyFilePath;

        updateLyricButton();
        loadCoverImage();

        tvEmptyTip.setText("暂无配音");
        tvName.setText(gameBean.getTitle());

        refreshRecordList();
    }


    @OnClick({R.id.iv_bofang, R.id.iv_peiyin, R.id.iv_back, R.id.iv_ge_ci})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bofang:
                VideoBean videoBean = new VideoBean();
                videoBean.filePath = filePath;
                videoBean.videoCover = gameBean.getImg();
                // Plays the voice track when one is set and falls back to the question video
                // otherwise.
                if (!TextUtils.isEmpty(gameBean.getVoice())) {
                    videoBean.videoUrl = gameBean.getVoice();
                } else {
                    videoBean.videoUrl = gameBean.getQuestion();
                }
                MusicVideoActivity.launch(activityContext, VideoBean.generateCommonParams(videoBean));
                break;
            case R.id.iv_peiyin:
                // Recording needs both the record-audio and external-storage permissions. When
                // either is missing the user is prompted with this activity as the callback, so
                // onGranted or onRequestPermissionsResult opens the recorder once both are held.
                if (AudioPermissionHelper.hasRecordAudioPermission(this) && AudioPermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    openRecorder();
                } else {
                    showToast("请授予录音权限与存储权限");
                    AudioPermissionHelper.getInstance().requestPermission(this, this);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ge_ci:
                HwgLyricActivity.start(activityContext, gameBean.getTitle(), gameBean.getAnswer());
                break;
            default:
                break;
        }
    }

    @Override
    public void onGranted(int requestCode) {
        // Re-checks both permissions because a grant for one does not imply the other.
        if (AudioPermissionHelper.hasRecordAudioPermission(this) && AudioPermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            openRecorder();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AudioPermissionHelper.hasRecordAudioPermission(this) && AudioPermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            openRecorder();
        }
    }


    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public YuantiRegularTextView titleView;
        public View deleteView;
        public View playView;
        public View shareView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            deleteView = itemView.findViewById(R.id.iv_delete);
            playView = itemView.findViewById(R.id.iv_play);
            shareView = itemView.findViewById(R.id.iv_share);
        }
    }

    public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
        public final String appName = ResourceHelper.getString(R.string.app_name);


        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activityContext).inflate(R.layout.item_record, rvRecord, false);
            return new RecordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            // A holder no longer tied to a position is skipped rather than reading a stale index.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            final UserAnswerBean answerBean = userAnswerList.get(holder.getAdapterPosition());
            holder.titleView.setText(DateFormatUtils.convertDateFormat(answerBean.getModifyTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            // Listeners are reset on every bind and capture this row's bean, so a recycled row
            // acts on its current entry.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAnswerHistory(answerBean.getId());
                }
            });
            holder.playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playUserAnswer(answerBean);
                }
            });
            holder.shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pathLink = WebUrls.videoUrl + answerBean.getId();
                    new KetShareSelectTypeDialog(activityContext, R.style.ShareDialogTheme, appName, "我唱了一首童谣，快来围观吧", pathLink).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return userAnswerList.size();
        }
    }

    /**
     * EventBus subscriber for posted Items. item.count supplies the answer id when none is stored
     * yet, and item.text supplies the local path of the new recording.
     */
    @Subscribe
    public void updateList(Item item) {
        if (item != null) {
            if (TextUtils.isEmpty(answerId)) {
                answerId = item.count + "";
            }
        }

        // Reloads the history whether or not answerId was just set. loadAnswerHistory shows the
        // loading indicator that the success branch dismisses.
        loadAnswerHistory(answerId, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                handleRequestError(message);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                List<UserAnswerBean> userAnswerBeans = JsonUtil.parseList(model.getData().toString(), UserAnswerBean.class);
                // A single returned entry is taken to be the recording just made and gets
                // item.text as its local path.
                if (userAnswerBeans.size() == 1) {
                    userAnswerBeans.get(0).setUserAnswerLocal(item.text);
                } else if (userAnswerList.size() != 0) {
                    // Entries already in the previous list keep their local recording paths.
                    // Exactly one entry missing from the previous list means one new recording,
                    // and only that entry gets item.text.
                    int newCount = 0;
                    int newIndex = -1;
                    for (int i = 0; i < userAnswerBeans.size(); i++) {
                        boolean isNew = true;
                        for (int j = 0; j < userAnswerList.size(); j++) {
                            if (userAnswerBeans.get(i).getId() == userAnswerList.get(j).getId()) {
                                isNew = false;
                                userAnswerBeans.get(i).setUserAnswerLocal(userAnswerList.get(j).getUserAnswerLocal());
                                break;
                            }
                        }
                        if (isNew) {
                            newCount++;
                            newIndex = i;
                        }
                    }
                    // Example: the old list has ids 5 and 7, and the server returns 9, 5 and 7.
                    // Only 9 is new, so newIndex is 0 and entry 9 gets item.text. With two or more
                    // new ids no entry gets it, and with an empty old list and several entries
                    // none get a local path.
                    if (newCount == 1) {
                        userAnswerBeans.get(newIndex).setUserAnswerLocal(item.text);
                    }
                }
                userAnswerList = userAnswerBeans;
                refreshRecordList();
            }
        });
    }

}
