/*
 * Deprecated screen that loads one book and downloads its video or game part on request. onCreate
 * reads the book from the intent, ties a DownloadPresenter to the lifecycle and calls loadBook,
 * which posts findBook using the book's own id, category and level. The parsed reply is kept in
 * musicBook. On a click, findPart picks a part by type, 0 for the video button and 1 for the game
 * button, and passes it to presenter.download. onResume posts Flag(false) on the default EventBus.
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
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.download.DownloadPresenter;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.callback.DownloadListener;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.event.Flag;
import app.util.GsonUtil;
import app.util.ListUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class MusicPathStepActivityV2 extends BaseHorizontalActivity implements DownloadListener {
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
   * Assigned before the version check in loadBook, so a reply with an empty version still leaves a
   * non-null value that findPart will search.
   */
  public MusicBookBean musicBook;//查询课程
  public LessonBean.BookBean book;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492948);
    this.setupCutoutDisplay();
    book = (LessonBean.BookBean) getIntent().getSerializableExtra("BooksByGradeBean");
    presenter = new DownloadPresenter(this);
    getLifecycle().addObserver(presenter);
    loadBook();
  }

  public final void loadBook() {
    showLoading();
    JsonParams params = new JsonParams();
    params.putSafely("bookId", book.id);
    params.putSafely("category", book.category);
    params.putSafely("level", book.level);
    RequestManager.getInstance().postRequest("findBook", params, new RequestManager.RequestCallback() {
      @Override
      public void onFailure(String code, String message) {
        handleRequestError(message);
        dismissLoading();
      }

      @Override
      public void onSuccess(String body, BaseModel model) {
        // Dismissing first hides the loading indicator whether or not the reply is accepted.
        dismissLoading();
        musicBook = GsonUtil.fromJson(model.getData().toString(), MusicBookBean.class);
        if (musicBook == null || TextUtils.isEmpty(musicBook.version)) {
          handleRequestError("下载资源异常");
          return;
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().post(new Flag(false));
  }

  @Override
  public void onProgress(double progress) {

  }

  @Override
  public void onDownloadsChanged(List<DownloadModel> downloadModels, double overallProgress) {

  }

  /**
   * Returns the first part whose type matches. When musicBook is not loaded, partList is empty or
   * nothing matches, it shows a toast and returns null.
   */
  public final PartBean findPart(int type) {
    if (musicBook != null && !ListUtil.isEmpty(musicBook.partList)) {
      // Scans in list order and returns on the first hit: with part types [1, 0, 0], findPart(0)
      // returns the part at index 1.
      for (int i = 0; i < musicBook.partList.size(); i++) {
        PartBean partBean = musicBook.partList.get(i);
        if (partBean.type == type) {
          return partBean;
        }
      }
    }
    // Reached both when the guard fails and when the loop ends without a match.
    showToast("数据异常");
    return null;
  }

  @OnClick({R.id.ivBtnVideo, R.id.ivBtnGame, R.id.ivBack})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBtnVideo:
        // download is called even when findPart has shown its toast and returned null.
        presenter.download(findPart(0));
        break;
      case R.id.ivBtnGame:
        presenter.download(findPart(1));
        break;
      case R.id.ivBack:
        finish();
        break;
    }
  }
}
