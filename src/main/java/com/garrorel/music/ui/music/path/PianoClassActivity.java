/*
 * Lists the books of one grade as a horizontal row of classes and opens the chosen book's video in
 * MusicVideoActivity. onCreate starts two independent requests: one fills paymentDetails, the
 * other fills bookList and creates or refreshes the adapter. Rows read paymentDetails when they
 * bind, so whichever reply arrives last triggers a redraw that reflects both. The first row always
 * opens; the others need a logged-in user and a payment record of type "4". A Counter event
 * reloads only the payments, which can unlock rows without reloading books.
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PaymentDetailBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;
import app.event.Counter;
import app.event.Flag;
import app.audio.SoundEffectPlayer;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.UserPrefs;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PianoClassActivity extends BaseHorizontalActivity {

    @BindView(R.id.tv_base_path_title)
    public YuantiTextView tvBasePathTitle;

    @BindView(R.id.rl_change_level)
    public RelativeLayout rlChangeLevel;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.fl_root)
    public ConstraintLayout flRoot;

    @BindView(R.id.no_clazz)
    public LinearLayout noClazz;

    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<BaseBookBean> bookList = new ArrayList<>();
    /**
     * Stays null until the first payment reply arrives, then is reused and refilled in place on
     * each reload.
     */
    public ArrayList<PaymentDetailBean> paymentDetails;
    public RecyclerView.Adapter<BaseViewHolder> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PianoClassActivity.class);
        context.startActivity(intent);
    }

    /**
     * True when the list holds a payment of type "4", which is what unlocks every row after the
     * first.
     */
    public final boolean hasPaymentType(List<PaymentDetailBean> result) {
        return PaymentDetailBean.containsType(result, "4");
    }

    /**
     * Asks for the books of category "Czerny599" at grade 1. On success the old list is emptied
     * before the new books are added, so a reload never duplicates rows; an empty result shows the
     * noClazz placeholder and leaves the list empty.
     */
    public final void loadBooks() {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("category", "Czerny599");
        params.putSafely("grade", 1);
        RequestManager.getInstance().postRequest("findBooksByGrade", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String url, String errorMsg) {
                handleRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String url, BaseModel result) {
                List<BaseBookBean> books = JsonUtil.parseList(result.getData().toString(), BaseBookBean.class);
                bookList.clear();
                if (ListUtil.isEmpty(books)) {
                    noClazz.setVisibility(View.VISIBLE);
                } else {
                    bookList.addAll(books);
                    noClazz.setVisibility(View.GONE);
                }
                // Runs in both branches so an empty reply still clears rows shown by an earlier
                // load.
                updateAdapter();
                dismissLoading();
            }
        });
    }

    /**
     * Sends no parameters and replaces the whole content of paymentDetails with the reply.
     */
    public final void loadPaymentDetails() {
        showLoading();
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findPaymentDetails", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String url, String errorMsg) {
                handleRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String url, BaseModel result) {
                dismissLoading();
                if (paymentDetails == null) {
                    paymentDetails = new ArrayList<>();
                }
                List<PaymentDetailBean> detailList = JsonUtil.parseList(result.getData().toString(), PaymentDetailBean.class);
                paymentDetails.clear();
                paymentDetails.addAll(detailList);
                // The adapter may not exist yet if the books reply has not arrived; it will read
                // the fresh list when it is created.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Builds rows from bookList with base_path_cell2. The top marker shows only on row 0. A row
     * click plays a sound effect and, when the row is allowed, posts Flag(true) and then launches
     * MusicVideoActivity with the book's video URL and id.
     */
    public final RecyclerView.Adapter<BaseViewHolder> createAdapter() {
        return new SingleTypeAdapter<BaseBookBean>(bookList, R.layout.base_path_cell2) {
            @Override
            public void convertItem(BaseViewHolder holder, BaseBookBean bean, int position) {
                final BaseBookBean book = bookList.get(position);
                TextView tvBasePath = (TextView) holder.getView(R.id.tv_class_name);
                View classTop = holder.getView(R.id.class_top);
                View classBottom = holder.getView(R.id.class_bottom);

                if (position == 0) {
                    classTop.setVisibility(View.VISIBLE);
                } else {
                    classTop.setVisibility(View.GONE);
                }
                // Every class after the first is shown as locked until it has been bought
                if (position == 0) {
                    classBottom.setVisibility(View.GONE);
                } else if (hasPaymentType(paymentDetails)) {
                    classBottom.setVisibility(View.GONE);
                } else {
                    classBottom.setVisibility(View.VISIBLE);
                }
                tvBasePath.setText(book.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundEffectPlayer.getInstance().play(5);
                        // Row 0 skips both checks. For any other row, a logged-out user is sent to
                        // the login screen and a logged-in user without a type "4" payment gets a
                        // toast; in both cases the video is not opened.
                        if (position != 0) {
                            if (!UserPrefs.isLoggedIn()) {
                                LoginVerticalActivity.Companion.start(PianoClassActivity.this.activityContext);
                                return;
                            } else {
                                if (!hasPaymentType(paymentDetails)) {
                                    showToast("请先购买课程");
                                    return;
                                }
                            }
                        }
                        EventBus.getDefault().post(new Flag(true));
                        VideoBean videoBean = new VideoBean();
                        videoBean.videoUrl = book.video;
                        videoBean.yqBookId = book.id;
                        MusicVideoActivity.launch(PianoClassActivity.this.activityContext, VideoBean.generateCommonParams(videoBean));
                    }
                });
            }
        };
    }

    /**
     * Horizontal and not reversed, so rows run left to right in list order.
     */
    public void setupLayoutManager() {
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Called after every books reply: the first call creates and attaches the adapter, later ones
     * only ask it to rebind all rows.
     */
    public final void updateAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
            rvContent.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCutoutDisplay();
        setContentView(R.layout.piano_class_activity);
        ButterKnife.bind(this);
        setupLayoutManager();
        loadPaymentDetails();
        loadBooks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        exitActivity();
    }

    @Subscribe
    public void onPaySuccessEvent(Counter event) {
        loadPaymentDetails();
    }
}
