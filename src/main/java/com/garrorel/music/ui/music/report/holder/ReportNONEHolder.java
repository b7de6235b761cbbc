/*
 * Renders a three-option image choice question in the answer report, keeping its own reference to
 * the adapter. bind chooses the right/wrong icon directly from the user answer's status. It picks
 * the title player's drawable by comparing this row's position triple with the adapter's
 * positionPath. A match shows the adapter's shared frame animation and starts it if needed;
 * anything else shows the idle drawable. buildIntTriple produces the triple used in that
 * comparison.
 */
package com.garrorel.music.ui.music.report.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportNONEHolder extends ReportViewHolder {
    @BindView(R.id.tv_index)
     public TextView tvIndex;
    @BindView(R.id.tv_title)
     public TextView tvTitle;                   // 标题
    @BindView(R.id.iv_title_player)
     public ImageView ivTitlePlayer;            // 音频播放
    @BindView(R.id.iv_user_answer_result)
     public ImageView ivUserAnswerResult;       // 作答结果
    @BindView(R.id.rl_title_layout)
     public RelativeLayout rlTitleLayout;            // 标题
    @BindView(R.id.iv_option1)
     public ImageView ivOption1;                // 选择题一
    @BindView(R.id.ll_option1)
     public LinearLayout llOption1;                // 选择题一
    @BindView(R.id.iv_option2)
     public ImageView ivOption2;                // 选择题二
    @BindView(R.id.ll_option2)
     public LinearLayout llOption2;                // 选择题二
    @BindView(R.id.iv_option3)
     public ImageView ivOption3;                // 选择题三
    @BindView(R.id.ll_option3)
     public LinearLayout llOption3;                // 选择题三
    @BindView(R.id.tv_answer)
     public TextView tv_answer;                    // 用户作答的答案
    public List<View> optionLayouts;
    public List<View> optionImages;
    /**
     * Used instead of rootAdapter. bind reads positionPath, idleDrawable and frameAnimation from
     * it, so it must be set before any bind.
     */
    public ReportRootAdapter adapter;

    public ReportNONEHolder(View itemView, ReportRootAdapter adapter) {
        super(itemView);
        // Views are bound before the option lists below capture them, so the lists do not hold
        // nulls.
        ButterKnife.bind(this, itemView);  //第一步初始化

        //管理答案的布局
        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);

        //管理答案的图片
        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);
        this.adapter = adapter;

    }


    /**
     * A null getUserAnswer() shows the wrong icon and no user answer. Status 0 shows the right
     * icon; any other value shows the wrong icon.
     */
    @Override
    public void bind(final PathReportModel.ReportGame game, int positionPath, int positionChild) {
        // positionChild + 1 is summed before "." is appended, so 2 shows "3.".
        final ThemeBookGameBean gameBean = game.gameBean;

        //序号
        tvIndex.setText(positionChild + 1 + ".");

        //题目
        tvTitle.setText(TextUtils.isEmpty(gameBean.getQuestion()) ? "" : gameBean.getQuestion());

        //作答结果是否正确

        ivUserAnswerResult.setBackgroundResource(gameBean.getUserAnswer() != null && gameBean.getUserAnswer().getStatus() == 0 ? R
                .drawable.game_right_icon :
                R.drawable.game_wrong_icon);


        //标题音频播放
        if (!TextUtils.isEmpty(gameBean.getVoice())) {
            this.ivTitlePlayer.setVisibility(View.VISIBLE);

            // The adapter's positionPath holds the key of the item whose animation should play.
            // ListUtil.isEmpty is checked before the comparison.
            final List<Integer> existTriple = adapter.positionPath;
            // The last slot is 0 here. List.equals compares element by element, so only a stored
            // list such as (1, 2, 0) matches a row with positionPath 1 and positionChild 2.
            final List<Integer> positions = buildIntTriple(positionPath, positionChild, 0);
            //绑动画
            if (ListUtil.isEmpty(existTriple) || !positions.equals(existTriple)) {

                // Set whenever the row does not match, which also resets a reused holder that last
                // showed the animation.
                ivTitlePlayer.setImageDrawable(adapter.idleDrawable);

            } else {
                // frameAnimation is one drawable shared through the adapter. It is started only
                // when isRunning reports false.
                ivTitlePlayer.setImageDrawable(adapter.frameAnimation);

                if (!adapter.frameAnimation.isRunning())
                    adapter.frameAnimation.start();

            }
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            //不能点击的话要释放监听器
            this.ivTitlePlayer.setVisibility(View.GONE);
            this.ivTitlePlayer.setOnClickListener(null);
        }

        //选项
        List<String> options = JsonUtil.parseList(gameBean.getChoice(), String.class);
        // Rows one and two always stay visible. Row three shows only for exactly three options.
        llOption3.setVisibility(options.size() == 3 ? View.VISIBLE : View.GONE);
        // Images are looked up by option index in the three-entry optionImages list, so the choice
        // list is expected to hold at most three entries.
        for (int i = 0; i < options.size(); i++) {
            ImageView img = (ImageView) optionImages.get(i);
            img.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.resolvePath(options.get(i), game.filePath)));
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The user answer is shown only when the object exists and its value passes hasValue. The
        // spaces that follow separate it from the correct answer.
        if (gameBean.getUserAnswer() != null && AudioEncryptor.hasValue(gameBean.getUserAnswer().getUserAnswer())) {
            stringBuilder.append("你的答案：");
            stringBuilder.append(mapChoiceLabel(gameBean.getUserAnswer().getUserAnswer()));
            stringBuilder.append("        ");
        }
        // The correct answer is always shown, mapped directly from the raw answer string.
        stringBuilder.append("正确答案：").append(mapChoiceLabel(gameBean.getAnswer()));
        tv_answer.setText(stringBuilder);
    }

    /**
     * Returns a new ArrayList holding the three arguments in order. The caller gets its own list
     * on each call, and List.equals against the adapter's positionPath compares the values.
     */
    public final List<Integer> buildIntTriple(int i, int i1, int i2) {
        List<Integer> list = new ArrayList<>();
        list.add(i);
        list.add(i1);
        list.add(i2);
        return list;
    }
}
