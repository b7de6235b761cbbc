/*
 * Deprecated screen that loads one book's course data and lets two buttons hand it to a
 * DownloadPresenter. onCreate reads the book from the intent, attaches the presenter to the
 * lifecycle and starts loadBook, which posts a findBook request with the category fixed to "MCP".
 * A successful reply is parsed into musicBook and rejected when it is null or has no version;
 * otherwise intFilePath is called on it. onResume posts Flag(false) on the default EventBus each
 * time the screen comes back.
 */
package com.garrorel.music.ui.music.path;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.LessonBean;
import com.garrorel.music.bean.MusicBookBean;
import com.garrorel.music.download.DownloadPresenter;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.callback.DownloadListener;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.event.Flag;
import app.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class MusicPathStepActivity extends BaseHorizontalActivity implements DownloadListener {
  @BindView(R.id.ivBtnVideo)
  public ImageView ivBtnVideo;
  @BindView(R.id.ivBtnGame)
  public ImageView ivBtnGame;
  @BindView(R.id.ivBack)
  public ImageView ivBack;
  @BindView(R.id.flRoot)
  public FrameLayout flRoot;

  public DownloadPresenter presenter;
  /**
   * Null until a reply is parsed. It is assigned before the version check, so a reply with an
   * empty version still leaves it non-null, and the buttons then act on it.
   */
  public MusicBookBean musicBook;//查询课程
  public LessonBean.BookBean book;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492948);
    this.setupCutoutDisplay();
    // loadBook reads book.id and book.level, so this extra must be present.
    book = (LessonBean.BookBean) getIntent().getSerializableExtra("BooksByGradeBean");
    presenter = new DownloadPresenter(this);
    // Registering the presenter as a lifecycle observer lets it receive this activity's lifecycle
    // events.
    getLifecycle().addObserver(presenter);
    loadBook();
  }

  public final void loadBook() {
    showLoading();
    JsonParams params = new JsonParams();
    params.putSafely("bookId", book.id);
    params.putSafely("category", "MCP");
    params.putSafely("level", book.level);
    RequestManager.getInstance().postRequest("findBook", params, new RequestManager.RequestCallback() {
      @Override
      public void onFailure(String code, String message) {
        handleRequestError(message);
        dismissLoading();
      }

      @Override
      public void onSuccess(String body, BaseModel model) {
        // Loading is dismissed before parsing, so the indicator goes away on both the accepted and
        // the rejected path.
        dismissLoading();
        musicBook = GsonUtil.fromJson(model.getData().toString(), MusicBookBean.class);
        if (musicBook == null || TextUtils.isEmpty(musicBook.version)) {
          handleRequestError("下载资源异常");
          return;
        }
        // Reached only for a non-null book with a non-empty version.
        musicBook.intFilePath();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().post(new Flag(false));
  }

  /**
   * Progress callbacks from DownloadListener are accepted but ignored here.
   */
  @Override
  public void onProgress(double progress) {

  }

  @Override
  public void onDownloadsChanged(List<DownloadModel> downloadModels, double overallProgress) {

  }

  @OnClick({R.id.ivBtnVideo, R.id.ivBtnGame, R.id.ivBack})
  public void onViewClicked(View view) {
    // Before the book has loaded, both buttons do nothing.
    switch (view.getId()) {
      case R.id.ivBtnVideo:
        if (musicBook != null) presenter.checkEmpty(musicBook, musicBook.gameBeans);
        break;
      case R.id.ivBtnGame:
        if (musicBook != null) presenter.checkEmpty(musicBook, musicBook.gameBeans);
        break;
      case R.id.ivBack:
        finish();
        break;
    }
  }
}
