/*
 * Shows a vertical list of books for one purchasable service described by a Vip6DataBean, and
 * opens a chosen book into PeiyinActivity. Startup first fetches the user's payment records, then
 * fetches the books and builds the adapter. The payment records decide whether the title-bar
 * purchase button appears and whether paid books may open. Opening a book chains findBook, an
 * optional answer-history fetch and a download through DownloadPresenterV3, whose listener
 * callbacks end in the launch. The canOpenBook flag and currentPart are shared across these
 * asynchronous callbacks, so at most one book request runs at a time.
 */
package com.garrorel.music.ui.home.vertical;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.PaymentDetailBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.bean.Vip6DataBean;
import com.garrorel.music.download.DownloadPresenterV3;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.music.peiyin.PeiyinActivity;
import com.garrorel.music.ui.vip.OrderConfirmActivity;

import app.event.Counter;
import app.event.Flag;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.ui.anim.DialogUtils;
import app.ui.anim.LoadingDialog;
import app.book.parts.BookPartBuilder;
import app.callback.DownloadListener;
import app.ui.adapter2.SingleTypeAdapter;
import app.ui.adapter2.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HwgTyActivity extends BaseActivity implements DownloadListener {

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
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    public Vip6DataBean vip6DataBean;
    /**
     * Created on first parse and then refilled in place. Both the title button and the item click
     * handlers look in it for an entry of type "6", which they treat as owning the service.
     */
    public ArrayList<PaymentDetailBean> paymentDetails;

    public List<BaseBookBean> books;
    public Dialog purchaseDialog;
    public DownloadPresenterV3 downloadPresenter;
    /**
     * Part built by the latest openBook. The download and launch callbacks read it, so it is set
     * before dispatchDownload is called.
     */
    public PartBean currentPart;
    // Blocks a second book request while one is still being opened.
    public boolean canOpenBook = true;
    public BookPartBuilder bookLoader;

    /**
     * The extra key must match the one onCreate reads back with getSerializableExtra.
     */
    public static void start(Context context, Vip6DataBean vip6DataBean) {
        Intent intent = new Intent(context, HwgTyActivity.class);
        intent.putExtra("vip6DataBean", vip6DataBean);
        context.startActivity(intent);
    }

    /**
     * Posts findBook with the book's id, category and level. The flag is cleared first, so repeat
     * taps are dropped until a failure, an empty response, a download error or the final launch
     * sets it back.
     */
    public final void openBook(BaseBookBean baseBookBean) {
        if (!canOpenBook) {
            return;
        }
        canOpenBook = false;
        JsonParams params = new JsonParams();
        params.putSafely("bookId", baseBookBean.id);
        params.putSafely("category", baseBookBean.category);
        params.putSafely("level", baseBookBean.level);
        RequestManager.getInstance().postRequest(
                "findBook",
                params,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(String url, BaseModel baseModel) {
                        //解析返回的数据
                        BaseBookBean book1 = JsonUtil.parseObject(baseModel.getData().toString(), BaseBookBean.class);
                        if (book1 == null) {
                            canOpenBook = true;
                            return;
                        }
                        book1.intFilePath();
                        bookLoader = new BookPartBuilder(book1);
                        // The rhymes part is built from the parsed book and stored before
                        // branching, because both branches end in dispatchDownload(currentPart).
                        PartBean part = bookLoader.buildRhymesPeiYinPart();
                        currentPart = part;
                        UserAnswerBean userAnswerBean = currentPart.gameBeans.get(0).testList.get(0).getUserAnswer();
                        // Only the first test of the first game is checked. With no saved answer
                        // the download starts at once; otherwise earlier answers are fetched first
                        // and attached to the part.
                        if (userAnswerBean == null) {
                            downloadPresenter.dispatchDownload(currentPart);
                        } else {
                            loadAnswerHistory(userAnswerBean.getId() + "");
                        }
                    }

                    @Override
                    public void onFailure(String url, String errorMsg) {
                        canOpenBook = true;
                    }
                }
        );
    }

    /**
     * Fetches up to 10 earlier answers for the given answer id and stores them as the part's
     * peiYinList. It then starts the download, so the launched screen receives the history with
     * the part.
     */
    public final void loadAnswerHistory(String answerId) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("answerId", answerId);
        params.putSafely("limit", 10);
        RequestManager.getInstance().postRequest(
                "findBookGameAnswerHistory",
                params,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(String url, BaseModel baseModel) {
                        dismissLoading();
                        List<UserAnswerBean> userAnswerBeans = JsonUtil.parseList(baseModel.getData().toString(), UserAnswerBean.class);
                        currentPart.peiYinList = userAnswerBeans;
                        downloadPresenter.dispatchDownload(currentPart);
                    }

                    @Override
                    public void onFailure(String url, String errorMsg) {
                        handleRequestError(errorMsg);
                        canOpenBook = true;
                    }
                });
    }

    /**
     * Asks for the books of the service's bookCategory at a fixed grade of 1; the caller supplies
     * the callback.
     */
    public final void requestBooksByGrade(RequestManager.RequestCallback callback) {
        JsonParams params = new JsonParams();
        params.putSafely("category", vip6DataBean.bookCategory);
        params.putSafely("grade", 1);
        RequestManager.getInstance().postRequest(
                "findBooksByGrade",
                params,
                callback
        );
    }

    /**
     * Shows the loading indicator and posts with no parameters; callers dismiss it in their
     * success path.
     */
    public final void requestPaymentDetails(RequestManager.RequestCallback callback) {
        showLoading();
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findPaymentDetails", params, callback);
    }

    public final RecyclerView.Adapter<BaseViewHolder> createBookAdapter() {
        return new SingleTypeAdapter<BaseBookBean>(this.books, R.layout.item_book_grid) {
            @Override
            public void convertItem(BaseViewHolder holder, BaseBookBean book, int i) {
                ImageView ivBook = (ImageView) holder.getView(R.id.iv_book);
                GlideImageLoader.loadCropOrFit(activityContext, book.img, ivBook, false);

                ImageView ivLocked = (ImageView) holder.getView(R.id.iv_locked);
                ImageView ivPurchased = (ImageView) holder.getView(R.id.iv_purchased);
                // A book counts as locked only when version is non-empty and parses to zero or
                // less, e.g. "0" or "-1". An empty version means unlocked, and non-numeric text
                // makes parseInt throw.
                boolean isLocked = !TextUtils.isEmpty(book.version) && Integer.parseInt(book.version) <= 0;
                ivPurchased.setVisibility(View.VISIBLE);
                // isFree 0 shows the purchase tag; any other value shows the free tag.
                if (book.isFree == 0) {
                    ivPurchased.setImageResource(R.drawable.ic_book_purchase_tag);
                } else {
                    ivPurchased.setImageResource(R.drawable.ic_book_free_tag);
                }
                if (!isLocked) {
                    ivLocked.setVisibility(View.GONE);
                } else {
                    ivLocked.setVisibility(View.VISIBLE);
                }
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(book.name);
                TextView tvVersion = (TextView) holder.getView(R.id.tv_version);
                tvVersion.setText(book.nameCn);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locked books ignore taps. An unlocked book opens when the user has a
                        // type 6 payment or the book has isFree 1; otherwise the purchase prompt
                        // appears. paymentDetails is read at tap time, so later refreshes take
                        // effect without rebuilding the adapter.
                        if (!isLocked) {
                            if (PaymentDetailBean.containsType(paymentDetails, "6")) {
                                openBook(book);
                            } else {
                                if (book.isFree == 1) {
                                    openBook(book);
                                } else {
                                    showPurchaseDialog();
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Payment details are fetched before the books so the title button and the adapter's tap
     * checks can see them. The loading indicator shown by requestPaymentDetails is dismissed only
     * after the books arrive.
     */
    public final void loadData() {
        requestPaymentDetails(new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel baseModel) {
                parsePaymentDetails(baseModel);
                refreshRightTitle();

                requestBooksByGrade(new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(String url, BaseModel baseModel) {
                        dismissLoading();
                        books = JsonUtil.parseList(baseModel.getData().toString(), BaseBookBean.class);
                        rvContent.setAdapter(createBookAdapter());
                    }

                    @Override
                    public void onFailure(String url, String errorMsg) {
                        handleRequestError(errorMsg);
                    }
                });
            }

            @Override
            public void onFailure(String url, String errorMsg) {
                handleRequestError(errorMsg);
            }
        });
    }

    public final void initRecyclerView() {
        rvContent.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
    }

    public final void parsePaymentDetails(BaseModel baseModel) {
        if (paymentDetails == null) {
            paymentDetails = new ArrayList<>();
        }
        List<PaymentDetailBean> paymentDetailBeans = JsonUtil.parseList(baseModel.getData().toString(), PaymentDetailBean.class);
        // Clearing and refilling keeps the same list object that the click handlers and
        // refreshRightTitle read.
        paymentDetails.clear();
        paymentDetails.addAll(paymentDetailBeans);
    }

    /**
     * With a type 6 payment the right title area is hidden. Otherwise an 88.5 by 24 dp purchase
     * image with a 12 dp right margin is added to it, and tapping it opens order confirmation.
     */
    public final void refreshRightTitle() {
        if (PaymentDetailBean.containsType(paymentDetails, "6")) {
            layoutRightTitle.setVisibility(View.GONE);
        } else {
            layoutRightTitle.setVisibility(View.VISIBLE);
            ImageView ivPayment = new ImageView(this);
            ivPayment.setBackgroundResource(R.drawable.ic_purchase);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(88.5f),
                    AppUtils.dpToPx(24));
            params.rightMargin = AppUtils.dpToPx(12);
            layoutRightTitle.addView(ivPayment, params);

            ivPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBean orderBean = new OrderBean();
                    orderBean.orderName = vip6DataBean.purchName;
                    // price is parsed as a number and divided by 100 before being stored as text,
                    // e.g. "1990" gives "19.9" and "100" gives "1.0".
                    orderBean.price = String.valueOf(Double.parseDouble(vip6DataBean.price) / 100);
                    orderBean.paymentType = 6;
                    OrderConfirmActivity.launch(activityContext, orderBean);
                }
            });
        }
    }

    /**
     * The dialog is built once and reused. Confirming dismisses it and opens the same paymentType
     * 6 order as the title button; cancelling only dismisses it.
     */
    public final void showPurchaseDialog() {
        if (purchaseDialog == null) {
            purchaseDialog = DialogUtils.createConfirmDialog(
                    activityContext,
                    "您尚未购买此服务，是否前往购买？",
                    "再看看",
                    "去购买",
                    new DialogUtils.DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            purchaseDialog.dismiss();
                            OrderBean orderBean = new OrderBean();
                            orderBean.orderName = vip6DataBean.purchName;
                            orderBean.price = String.valueOf(Double.parseDouble(vip6DataBean.price) / 100);
                            orderBean.paymentType = 6;
                            OrderConfirmActivity.launch(activityContext, orderBean);
                        }

                        @Override
                        public void onCancel() {
                            purchaseDialog.dismiss();
                        }
                    }
            );
        }
        purchaseDialog.show();
    }

    /**
     * On success this moves on to the launch step. On error it re-enables opening so the user can
     * tap again, and shows a toast.
     */
    private void handleDownloadResult(double progress, boolean err) {
        if (!err) {
            onProgress(progress);
        } else {
            canOpenBook = true;
            showToast("下载失败，请检查您的网络~");
        }
    }

    @Override
    public void onDownloadsChanged(List<DownloadModel> downloads, double progress) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setFilePath(currentPart.getPartFilePath());
        builder.setDownloads(downloads);
        builder.setCallback(err -> {
            handleDownloadResult(progress, err);
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onProgress(double progress) {
        // Posts a Flag event and opens PeiyinActivity with the current part, then allows the next
        // book to be opened.
        EventBus.getDefault().post(new Flag(true));
        PeiyinActivity.launch(activityContext, currentPart);
        canOpenBook = true;
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hwg_ty);
        // The bean must be read before loadData, which uses its bookCategory. The presenter must
        // exist before any book opens, since openBook's callbacks dispatch through it.
        vip6DataBean = (Vip6DataBean) getIntent().getSerializableExtra("vip6DataBean");
        tvTitle.setText("音乐童谣");
        initRecyclerView();
        downloadPresenter = new DownloadPresenterV3(this);
        getLifecycle().addObserver(downloadPresenter);
        loadData();
    }

    @Subscribe
    public void onPaySuccess(Counter counter) {
        requestPaymentDetails(new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel baseModel) {
                dismissLoading();
                parsePaymentDetails(baseModel);
            }

            @Override
            public void onFailure(String url, String errorMsg) {
                handleRequestError(errorMsg);
            }
        });
    }
}
