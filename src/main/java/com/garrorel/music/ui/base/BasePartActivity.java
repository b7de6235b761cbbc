/*
 * Base screen for one book's parts: it takes the book from the launching intent, fetches its full
 * data from the "findBook" request and hands it to subclasses through onFreeStateChanged and
 * onBookLoaded. A click on a part runs a gate: test mode or a free book starts the part at once,
 * otherwise payment details are fetched or reused and a dialog explains why the part stays locked.
 * Starting the report part (type 13) goes through the download presenter, which reports back
 * through the DownloadListener callbacks. Those callbacks show a loading dialog, and when it
 * finishes they launch the report screen or call openPart. EventBus handlers keep currentBook and
 * currentPart in step after payment, progress updates and answers.
 */
package com.garrorel.music.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.PaymentDetailBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.download.DownloadPresenterV3;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.music.path.JSPartActivityV2;
import com.garrorel.music.ui.music.report.PathReportActivity;

import app.event.AnswerEntry;
import app.event.Counter;
import app.event.Flag;
import app.event.Title;
import app.event.Token;
import app.callback.DownloadListener;
import app.audio.SoundEffectPlayer;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.BookTestUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.book.parts.GameRouteBase;
import app.ui.anim.DialogUtils;
import app.ui.anim.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BasePartActivity extends BaseHorizontalActivity implements DownloadListener {
    /**
     * book is the light copy from the intent and supplies the request ids; currentBook is the full
     * copy parsed from the response, and the later steps read it.
     */
    public BaseBookBean book, currentBook;
    /**
     * currentPart is set by selectPartByType and startPartByType; mainPart is the report part that
     * refreshPartButton builds.
     */
    public PartBean currentPart, mainPart;
    /**
     * When this stays null, refreshPartButton hides the report button and builds no report part.
     */
    public GameRouteBase partSelector;
    public DownloadPresenterV3 downloadPresenter;
    /**
     * Cache that onPartClicked fills on first use; later clicks reuse it until a payment event
     * refreshes it.
     */
    public List<PaymentDetailBean> paymentDetails;
    public Dialog dialog;
    public ImageView reportButton;
    @Override
    public void onViewBound() {
        super.onViewBound();
        loadBook();
        // loadBook only starts an asynchronous request, so this first call sees the intent copy's
        // flag; the success callback calls it again with the fetched flag.
        onFreeStateChanged(book.isFree);
        reportButton = findViewById(R.id.img_report);
    }
    /**
     * Open the given part with an action of the given type.
     *
     * @param partType Part type.
     */
    public abstract void openPart(double partType);

    /**
     * Called when the free state of the book changes.
     *
     * @param isFree the book's isFree flag.
     */
    public abstract void onFreeStateChanged(int isFree);

    /**
     * Select the part of the given type.
     *
     * @param partType Part type.
     * @return Part information, or null when no book is loaded.
     */
    public PartBean selectPartByType(double partType) {
        // The lookup also overwrites currentPart, so callers that only want to inspect a part
        // still change the part that later download and answer events act on.
        if (currentBook != null) {
            return currentPart = currentBook.getPartBeanByType(partType);
        }
        return null;
    }

    /**
     * Called when the book has been loaded.
     *
     * @param bean Book information.
     */
    public abstract void onBookLoaded(BaseBookBean bean);

    /**
     * Start playing the given part.
     *
     * @param partType Part type.
     */
    public abstract void startPlayback(double partType);

    /**
     * Whether the current part of the click action is allowed.
     */
    @Override
    public boolean isClickEnabled() {
        return false;
    }

    /**
     * Whether every part listed in the report part has been finished.
     */
    public final boolean checkAllPartsFinished() {
        // An empty or null part list counts as all finished. mainPart must already be set by
        // refreshPartButton, or reading its partList throws.
        boolean isAllCompleted = true;
        List<PartBean> list = mainPart.partList;
        if (!ListUtil.isEmpty(list)) {
            for (PartBean partBean : list) {
                if (!partBean.getIsFinish()) {
                    isAllCompleted = false;
                    break;
                }
            }
        }
        return isAllCompleted;
    }

    /**
     * Shared by loadBook and onPaySuccessEvent; the ids always come from the intent copy, not from
     * currentBook.
     */
    public final void requestBook(RequestManager.RequestCallback callback) {
        JsonParams params = new JsonParams();
        params.putSafely("bookId", book.id);
        params.putSafely("category", book.category);
        params.putSafely("level", book.level);
        RequestManager.getInstance().postRequest("findBook", params, callback);
    }

    public final void loadBook() {
        showLoading();
        requestBook(new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String resultCode, BaseModel model) {
                currentBook = JsonUtil.parseObject(model.getData().toString(), BaseBookBean.class);
                // A missing version marks a response that cannot be used, and it is treated the
                // same as a network failure.
                if (currentBook == null || TextUtils.isEmpty(currentBook.version)) {
                    handleRequestError("下载资源异常");
                } else {
                    onFreeStateChanged(currentBook.isFree);
                    onBookLoaded(currentBook);
                    if (AppUtils.isTestMode()) {
                        BookTestUtils.endTestIfDone(currentBook);
                    }
                    // Loading is dismissed here only on success; handleRequestError deals with
                    // both failure paths.
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                handleRequestError(msg);
            }
        });
    }

    /**
     * Refresh the report button.
     * Builds the report part from the book's parts, adds it to the book and shows the button when there is one.
     */
    public void refreshPartButton() {
        if (partSelector == null) {
            reportButton.setVisibility(View.GONE);
            return;
        }
        mainPart = partSelector.buildReportPart(currentBook.partList);
        // The report part is appended to the book's own part list, so every later scan of
        // currentBook.partList also sees it.
        currentBook.partList.add(mainPart);
        if (mainPart != null) {
            reportButton.setVisibility(View.VISIBLE);
            reportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In test mode the report opens even when games are unfinished.
                    if (!AppUtils.isTestMode()) {
                        if (!checkAllPartsFinished()) {
                            showToast("完成所有游戏才能查看报告哦~");
                            SoundEffectPlayer.getInstance().play(30);
                            return;
                        }
                    }
                    onPartClicked(mainPart.type);
                }
            });
        } else {
            reportButton.setVisibility(View.GONE);
        }
    }

    /**
     * Show dialog box
     *
     * @param msg      information
     * @param title    title
     * @param cancel   cancel text
     * @param confirm  confirm text
     * @param dialogId dialog id used for processing
     */
    public final void showDialog(String msg, String title, String cancel, String confirm, final int dialogId) {
        // Guard against stacking dialogs: while one is showing, any new request is dropped rather
        // than queued.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = DialogUtils.createAnimatedDialog(activityContext, title, msg, cancel, confirm, new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
                // Only dialogId 1, the purchase prompt, does anything extra on confirm; id 0 just
                // closes.
                if (dialogId == 1) {
                    loadVipConfig();
                }
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
        // The dialog is still stored when the activity is finishing, but it is not shown then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Free books skip all dialogs. JSPartActivityV2 looks for payment types "2" or "3", every
     * other subclass for "1" or "3". For example, a list holding type "3" gives the unlock-time
     * notice in either branch, while a list holding only "1" gives JSPartActivityV2 the purchase
     * prompt.
     */
    public final void checkPaymentAndUnlock(List<PaymentDetailBean> list) {
        if (currentBook.isFree == 1) {
            return;
        }
        if ((this instanceof JSPartActivityV2)) {
            if (PaymentDetailBean.containsType(list, "2") || PaymentDetailBean.containsType(list, "3")) {
                SoundEffectPlayer.getInstance().play(28);
                if (!TextUtils.isEmpty(currentBook.estimatedTime)) {
                    showDialog("本节点还未到解锁时间噢。\n解锁时间为：" + currentBook.estimatedTime, "温馨提示", "我知道了", null, 0);
                } else {
                    showDialog("本节点还未到解锁时间噢。", "温馨提示", "我知道了", null, 0);
                }
            } else {
                showDialog("这里需要开通会员哦~", "温馨提示", "暂不购买", "去购买", 1);
            }
        } else {
            if (PaymentDetailBean.containsType(list, "1") || PaymentDetailBean.containsType(list, "3")) {
                SoundEffectPlayer.getInstance().play(28);
                if (!TextUtils.isEmpty(currentBook.estimatedTime)) {
                    showDialog("本节点还未到解锁时间噢。\n解锁时间为：" + currentBook.estimatedTime, "温馨提示", "我知道了", null, 0);
                } else {
                    showDialog("本节点还未到解锁时间噢。", "温馨提示", "我知道了", null, 0);
                }
            } else {
                showDialog("这里需要开通会员哦~", "温馨提示", "暂不购买", "去购买", 1);
            }
        }
    }

    /**
     * Each success replaces the cache's contents and runs the unlock check right away, so a click
     * that had to fetch still ends in a dialog.
     */
    public final void fetchPaymentDetails() {
        showLoading();
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findPaymentDetails", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String resultCode, BaseModel model) {
                dismissLoading();
                // The list object is created once and then refilled, so the field keeps the same
                // reference across refreshes.
                if (paymentDetails == null) {
                    paymentDetails = new ArrayList<>();
                }
                List<PaymentDetailBean> list = JsonUtil.parseList(model.getData().toString(), PaymentDetailBean.class);
                paymentDetails.clear();
                paymentDetails.addAll(list);
                checkPaymentAndUnlock(paymentDetails);
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                handleRequestError(msg);
            }
        });
    }

    /**
     * For a book that is not free, this path only shows a dialog; only test mode or a free book
     * reaches startPartByType.
     */
    public void onPartClicked(double partType) {
        SoundEffectPlayer.getInstance().play(5);
        //If it is a test version, it will act directly without verification
        if (AppUtils.isTestMode()) {
            startPartByType(partType);
            return;
        }
        if (currentBook.isFree == 1) {
            startPartByType(partType);
            return;
        }
        if (paymentDetails != null)
            checkPaymentAndUnlock(paymentDetails);
        else {
            fetchPaymentDetails();
        }
    }

    /**
     * Starts the part; the report part is downloaded first, other parts are handed to startPlayback
     */
    public final void startPartByType(double partType) {
        // The report part must finish downloading before it can open; every other type goes
        // straight to the subclass.
        if (partType == 13) {// card report
            currentPart = mainPart;
            downloadPresenter.dispatchDownload(currentPart);
        } else {
            startPlayback(partType);
        }
    }

    /**
     * Shows the loading dialog for the pending downloads of the current part
     */
    @Override
    public void onDownloadsChanged(List<DownloadModel> list, final double partType) {
        // Called by the download presenter with the pending files; the dialog downloads them and
        // reports whether any failed.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setPart(currentPart);
        builder.setDownloads(list);
        builder.setCallback(status -> onDownloadFinished(partType, status));
        LoadingDialog loadingDialog = builder.create();
        loadingDialog.show();
    }

    /*
     * Once everything is downloaded, open the part
     */
    private void onDownloadFinished(double partType, boolean hasFailed) {
        // A failure only shows a toast, and the part stays closed until the user clicks again.
        if (!hasFailed) {
            onProgress(partType);
        } else {
            showToast("下载失败，请检查您的网络~");
        }
    }

    @Override
    public void onProgress(double partType) {
        // Posts Flag(true); the path screens' pauseMusicPlayEvent passes it to setMusicPlaying,
        // and true pauses the background music.
        EventBus.getDefault().post(new Flag(true));
        if (partType == 13) {
            PathReportActivity.launch(activityContext, currentPart);
        } else {
            openPart(partType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCutoutDisplay();
        // Book passed in by the caller
        book = (BaseBookBean) getIntent().getSerializableExtra("BooksByGradeBean");
        downloadPresenter = new DownloadPresenterV3(this);
        // The presenter is registered as a lifecycle observer, so it follows this activity's
        // lifecycle.
        getLifecycle().addObserver(downloadPresenter);
    }

    // Reload the book after a successful payment
    @Subscribe
    public void onPaySuccessEvent(Counter event) {
        // After a payment the book is fetched again, and the payment cache is refreshed so the
        // next click checks new data.
        requestBook(new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String resultCode, BaseModel model) {
                BaseBookBean bean = JsonUtil.parseObject(model.getData().toString(), BaseBookBean.class);
                // Only four fields are copied into currentBook rather than replacing it, which
                // keeps its part list and the appended report part. When parsing gives null, the
                // old values stay, but the two calls below still run.
                if (bean != null) {
                    currentBook.speed = bean.speed;
                    currentBook.testEnd = bean.testEnd;
                    currentBook.isFree = bean.isFree;
                    currentBook.estimatedTime = bean.estimatedTime;
                }
                onFreeStateChanged(currentBook.isFree);
                fetchPaymentDetails();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe
    public void onSpeedUpdateRespEvent(Title event) {
        // Assumes a part has been selected; it marks that part's finish view and then lets the
        // test utility check progress against the new speed.
        currentPart.getFinishView().setVisibility(View.VISIBLE);
        currentBook.speed = event.getText();
        BookTestUtils.endTestIfDone(currentBook);
    }

    @Subscribe
    public void onTestEndEvent(Token event) {
        if ("11111".equals(event.getValue())) {
        }
    }


    @Subscribe
    public void onUpdatePartUserAnswerEvent(AnswerEntry answerEntry) {
        // Matches the game by index, then each test inside it by game id. There is no break, so
        // every test with a matching id receives the answer.
        if (currentPart == null) return;
        if (currentPart.gameBeans == null) return;

        for (RouteGameBean gameBean : currentPart.gameBeans) {
            if (gameBean.index == answerEntry.index) {
                for (ThemeBookGameBean bean : gameBean.testList) {
                    if (bean.getGameId().equals(answerEntry.answer.getGameId())) {
                        bean.setUserAnswer(answerEntry.answer);
                    }
                }
            }
        }
    }
}
