package com.garrorel.music.ui.music.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课后报告: one block per reported part, one row per game with the kid's latest answer.
 */
public class PathReportActivity extends BaseHorizontalActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_report)
    public RecyclerView rvReport;

    public PartBean partBean;
    public ReportRootAdapter rootAdapter;

    /**
     * partBean is the report part (type 13); its partList holds the parts to report.
     */
    public static void launch(Context context, PartBean partBean) {
        Intent intent = new Intent(context, PathReportActivity.class);
        intent.putExtra("partBean", partBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_report);
        partBean = (PartBean) getIntent().getSerializableExtra("partBean");
        tvTitle.setText(partBean.partList.get(0).base.name);
        loadAnswers();
    }

    /**
     * Asks for the latest answer to every game of the book; the answers the part carries stay
     * when the request fails.
     */
    public final void loadAnswers() {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("bookId", partBean.partList.get(0).base.id);
        params.putSafely("limit", 1);
        RequestManager.getInstance().postRequest("findBookGameAnswerHistory", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                handleRequestError(message);
                showReport(new ArrayList<>());
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                showReport(JsonUtil.parseList(model.getData().toString(), UserAnswerBean.class));
            }
        });
    }

    public final void showReport(List<UserAnswerBean> answers) {
        HashMap<String, UserAnswerBean> answerMap = new HashMap<>();
        for (UserAnswerBean answer : answers) answerMap.put(answer.getGameId(), answer);

        List<PathReportModel> reports = new ArrayList<>();
        for (PartBean part : partBean.partList) {
            PathReportModel report = new PathReportModel();
            report.partName = part.partName;
            report.list = new ArrayList<>();
            for (RouteGameBean route : part.gameBeans) {
                for (ThemeBookGameBean bean : route.testList) {
                    if (answerMap.containsKey(bean.getGameId())) bean.setUserAnswer(answerMap.get(bean.getGameId()));
                    PathReportModel.ReportGame game = new PathReportModel.ReportGame();
                    game.gameName = route.gameName;
                    game.gameBean = bean;
                    game.filePath = route.finallyFilePath;
                    report.list.add(game);
                }
            }
            reports.add(report);
        }
        rootAdapter = new ReportRootAdapter(activityContext, reports);
        rvReport.setLayoutManager(new LinearLayoutManager(activityContext));
        rvReport.setAdapter(rootAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rootAdapter != null) rootAdapter.stopVoice();
    }

    @Override
    public void onDestroy() {
        if (rootAdapter != null) rootAdapter.audioPlayer.release();
        super.onDestroy();
    }
}
