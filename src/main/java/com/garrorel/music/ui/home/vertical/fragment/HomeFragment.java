/*
 * Builds the home screen: an auto-playing banner carousel, a user header, and three course cards
 * whose disc images rotate, with VIP badges taken from the user's payment records. initView sets
 * the top margin, loads the banners and calls refreshUser. refreshUser reloads the payment records
 * for a signed-in user and always reloads the index book that fills the cards. Login, logout,
 * payment and test-end events repeat parts of that flow. The payments list and indexBook are
 * shared between the network callbacks and the click handler, which routes to login, course, video
 * or textbook screens.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BannerBean;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.IndexBookBean;
import com.garrorel.music.bean.PaymentDetailBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.music.MusicalInstrumentClassActivity;
import com.garrorel.music.ui.music.jc.JiaoCaiActivity;
import com.garrorel.music.ui.music.path.JSPartActivityV2;
import com.garrorel.music.ui.music.path.JSPathActivity;
import com.garrorel.music.ui.music.path.MDPartActivityV2;
import com.garrorel.music.ui.music.path.MDPathActivity;
import com.garrorel.music.ui.music.path.MusicVideoActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.ui.web.WebActivity;
import com.garrorel.music.widget.CircleImageView;
import com.zhpan.bannerview.BannerViewPager;

import app.ui.adapter.BannerViewBinder;
import app.ui.anim.DialogUtils;
import app.event.Counter;
import app.event.Divider;
import app.event.Separator;
import app.event.Token;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.base.BaseFragment;
import app.image.GlideImageLoader;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.AppUtils;
import app.util.TextStyleUtils;
import app.util.UserPrefs;
import app.core.helper.EventTracker;

import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.bannerHome)
    public BannerViewPager bannerHome;
    @BindView(R.id.ll_all_course_JS)
    public LinearLayout llAllCourseJs;
    @BindView(R.id.ll_all_course_md)
    public LinearLayout llAllCourseMd;
    @BindView(R.id.iv_CD_JS)
    public ImageView ivCdJs;
    @BindView(R.id.iv_CD_YQ)
    public ImageView ivCdYq;
    @BindView(R.id.iv_CD_MD)
    public ImageView ivCdMd;
    @BindView(R.id.iv_yq_go)
    public ImageView ivYqGo;
    @BindView(R.id.tv_yq_name)
    public TextView tvYqName;
    @BindView(R.id.ll_all_course_yq)
    public LinearLayout llAllCourseYq;
    @BindView(R.id.tv_index_yq)
    public TextView tvIndexYq;

    /**
     * Cleared and refilled in place by loadBanners, and the same list is passed to
     * bannerHome.create and read by the page and click listeners.
     */
    public List<BannerBean> banners = new ArrayList<>();
    /**
     * Set to the first banner when banners load, and then kept in step with the visible page by
     * onPageSelected.
     */
    public BannerBean currentBanner;//存储当前INdex的banner
    @BindView(R.id.tv_jsName)
    public TextView tvJsName;
    @BindView(R.id.iv_js_vip)
    public ImageView ivJsVip;
    @BindView(R.id.iv_js_tag)
    public ImageView ivJsTag;
    @BindView(R.id.iv_js_go)
    public ImageView ivJsGo;
    @BindView(R.id.tv_mdName)
    public TextView tvMdName;
    @BindView(R.id.iv_md_vip)
    public ImageView ivMdVip;
    @BindView(R.id.iv_md_tag)
    public ImageView ivMdTag;
    @BindView(R.id.iv_md_go)
    public ImageView ivMdGo;
    @BindView(R.id.fl_js_cd)
    public FrameLayout flJsCd;
    @BindView(R.id.iv_yq_vip)
    public ImageView ivYqVip;
    @BindView(R.id.fl_top)
    public FrameLayout flTop;
    /**
     * Holds the payment records whose type strings "1" to "4" drive updateVipIcons and the
     * iv_jc_test routing. It is emptied on logout and replaced whenever payment details load.
     */
    public List<PaymentDetailBean> payments = new ArrayList<>();
    /**
     * Kept in a field so that the dialog's own button callbacks can dismiss it.
     */
    public Dialog vipDialog;
    /**
     * A single rotation animator shared by the three disc images; it is replaced on each index
     * book load and cancelled on detach.
     */
    public ValueAnimator rotateAnimator;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * Null until the first index book response arrives, so the click cases check it before use.
     */
    public IndexBookBean indexBook;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {

        adjustTopMargin();

        loadBanners();

        refreshUser();
    }

    @Subscribe
    public void loginSuccess(Divider event) {
        refreshUser();
    }

    @OnClick({R.id.ll_all_course_md, R.id.ll_all_course_JS, R.id.ll_all_course_yq, R.id.iv_vip_img,
            R.id.iv_md_go, R.id.iv_js_go, R.id.iv_yq_go, R.id.iv_js_test, R.id.iv_md_test,
            R.id.iv_jc_test, R.id.tv_name, R.id.iv_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_avatar:
                // Taps on the avatar or name only open login while the user is signed out, and do
                // nothing otherwise.
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.launch(activity);
                }
                break;
            case R.id.iv_vip_img:
                activity.loadVipConfig();
                break;
            case R.id.ll_all_course_JS:
                JSPathActivity.start(activity);
                break;
            case R.id.ll_all_course_md:
                MDPathActivity.launch(activity);
                break;
            case R.id.ll_all_course_yq:
                MusicalInstrumentClassActivity.launch(activity);
                break;
            case R.id.iv_md_go:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.launch(activity);
                } else {
                    // Needs both a signed-in user and a loaded MD book; if the book has not
                    // loaded, the tap does nothing.
                    if (indexBook != null && indexBook.CMD.book != null) {
                        MDPartActivityV2.launch(activity, indexBook.CMD.book);
                    }
                }
                break;
            case R.id.iv_js_go:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.launch(activity);
                } else {
                    if (indexBook != null && indexBook.CJS.book != null) {
                        JSPartActivityV2.start(activity, indexBook.CJS.book);
                    }
                }
                break;
            case R.id.iv_yq_go:
                // Unlike the JS and MD buttons, this one does not require login; it builds a video
                // from the loaded book's video URL and id.
                if (indexBook != null && indexBook.Czerny599.book != null) {
                    VideoBean yqVideo = new VideoBean();
                    BaseBookBean book = indexBook.Czerny599.book;
                    yqVideo.videoUrl = book.video;
                    yqVideo.yqBookId = book.id;
                    MusicVideoActivity.launch(activity, VideoBean.generateCommonParams(yqVideo));
                }
                break;
            case R.id.iv_js_test:
                VideoBean jsVideo = new VideoBean();
                jsVideo.videoUrl = "https://media.example/video/video_1.mp4";
                MusicVideoActivity.launch(activity, VideoBean.generateCommonParams(jsVideo));
                break;
            case R.id.iv_md_test:
                VideoBean mdVideo = new VideoBean();
                mdVideo.videoUrl = "https://media.example/video/video_2.mp4";
                MusicVideoActivity.launch(activity, VideoBean.generateCommonParams(mdVideo));
                break;
            case R.id.iv_jc_test:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.launch(activity);
                } else {
                    // Chooses the textbook mode from the payment types. "3" alone, or "1" and "2"
                    // together, give mode 3; "1" alone gives 0; "2" alone gives 1; with none of
                    // these, a dialog offers to open VIP instead. Example: types {"2"} lead to
                    // JiaoCaiActivity.start(activity, 1).
                    if (PaymentDetailBean.containsType(payments, "3")) {
                        JiaoCaiActivity.start(activity, 3);
                    } else if (PaymentDetailBean.containsType(payments, "1")) {
                        if (PaymentDetailBean.containsType(payments, "2")) {
                            JiaoCaiActivity.start(activity, 3);
                        } else {
                            JiaoCaiActivity.start(activity, 0);
                        }
                    } else if (PaymentDetailBean.containsType(payments, "2")) {
                        JiaoCaiActivity.start(activity, 1);
                    } else {
                        vipDialog = DialogUtils.createConfirmDialog(activity, "您尚未开通“秒懂音乐”或“音乐鉴赏”VIP，需要开通VIP才能进入", "取消", "立即开通", new DialogUtils.DialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming opens the same VIP flow as the iv_vip_img button
                                // before the dialog is closed.
                                activity.loadVipConfig();

                                vipDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                vipDialog.dismiss();
                            }
                        });
                        vipDialog.show();
                    }
                }
                break;
        }
    }


    //刷新用户信息
    public void refreshUser() {
        // A signed-in user gets the stored name and avatar, and the badges update later when the
        // payments arrive. A signed-out user gets placeholders, and payments are cleared so the
        // badges reset at once.
        if (UserPrefs.isLoggedIn()) {
            tvName.setText(UserPrefs.getKidName());
            GlideImageLoader.loadWithPlaceholderRes(activity, UserPrefs.getUserAvatar(), ivAvatar, R.mipmap.ic_mine_placeholder);
            loadPaymentDetails();
        } else {
            tvName.setText("未登录");
            ivAvatar.setImageResource(R.mipmap.ic_mine_placeholder);
            payments.clear();
            updateVipIcons();
        }
        // The course cards reload whether or not the user is signed in.
        loadIndexBook();
    }

    public final void adjustTopMargin() {
        //顶部留白
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) flTop.getLayoutParams();
        lps.topMargin = AppUtils.getStatusBarHeight(activity);
    }

    private ViewHolder<BannerBean> createIndicator() {
        return new BannerViewBinder(activity);
    }

    /**
     * JS badges count as paid for type "2" or "3", MD badges for "1" or "3", and the YQ badge only
     * for "4". Example: payments with type "3" only switch both JS and MD to ic_no_vip with the
     * schedule tag, while YQ keeps ic_vip.
     */
    public final void updateVipIcons() {
        if (PaymentDetailBean.containsType(payments, "2") ||
                PaymentDetailBean.containsType(payments, "3")) {
            ivJsVip.setBackgroundResource(R.mipmap.ic_no_vip);
            ivJsTag.setBackgroundResource(R.mipmap.ic_schedule);
        } else {
            ivJsVip.setBackgroundResource(R.mipmap.ic_vip);
            ivJsTag.setBackgroundResource(R.mipmap.ic_hot);
        }
        if (PaymentDetailBean.containsType(payments, "1") ||
                PaymentDetailBean.containsType(payments, "3")) {
            ivMdVip.setBackgroundResource(R.mipmap.ic_no_vip);
            ivMdTag.setBackgroundResource(R.mipmap.ic_schedule);
        } else {
            ivMdVip.setBackgroundResource(R.mipmap.ic_vip);
            ivMdTag.setBackgroundResource(R.mipmap.ic_hot);
        }
        if (PaymentDetailBean.containsType(payments, "4")) {
            ivYqVip.setBackgroundResource(R.mipmap.ic_no_vip);
        } else {
            ivYqVip.setBackgroundResource(R.mipmap.ic_vip);
        }
    }

    @Subscribe
    public void onLogoutSuccessEvent(Separator event) {
        refreshUser();
    }

    @Subscribe
    public void onPaySuccessEvent(Counter event) {
        loadPaymentDetails();
    }

    @Subscribe
    public void onTestEndEvent(Token event) {
        // A Token carrying this exact literal is ignored; any other value reloads the course
        // cards.
        if ("11111".equals(event.getValue())) {
            return;
        }
        loadIndexBook();
    }

    public final void loadPaymentDetails() {
        showLoading();

        JsonParams params = new JsonParams();

        RequestManager.getInstance().postRequest("findPaymentDetails", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                hideLoading();
                List<PaymentDetailBean> paymentDetails = JsonUtil.parseList(model.getData().toString(), PaymentDetailBean.class);
                // Clears and refills the list in place, so the fields and handlers that hold the
                // list see the new records; if the request fails, the old records stay.
                payments.clear();
                payments.addAll(paymentDetails);
                updateVipIcons();
            }

            @Override
            public void onFailure(String code, String toastMsg) {
                handleRequestError(toastMsg);
            }
        });

    }

    //轮播图
    public final void loadBanners() {
        JsonParams params = new JsonParams();

        RequestManager.getInstance().postRequest("bannerList", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                // Only a "0" code is applied, and an empty result keeps the banners already shown.
                if ("0".equals(code)) {
                    List<BannerBean> newBanners = JsonUtil.parseList(model.getData().toString(), BannerBean.class);
                    if (ListUtil.isEmpty(newBanners)) {
                        return;
                    }
                    HomeFragment.this.banners.clear();
                    HomeFragment.this.banners.addAll(newBanners);
                    // Assumes the first page is showing when the carousel is rebuilt, which
                    // matches what initBanner then creates.
                    currentBanner = banners.get(0);

                    initBanner();
                }
            }

            @Override
            public void onFailure(String code, String toastMsg) {

            }
        });
    }

    public final void loadIndexBook() {
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("indexBook", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                // Each response replaces indexBook. The MD name is set only when CMD has a book,
                // and the JS name and disc image only when CJS has one.
                indexBook = JsonUtil.parseObject(model.getData().toString(), IndexBookBean.class);
                IndexBookBean.CmdBean cmd = indexBook.CMD;
                if (cmd.book != null) {
                    tvMdName.setText(cmd.book.name);
                }
                IndexBookBean.CjsBean cjs = indexBook.CJS;
                if (cjs.book != null) {
                    tvJsName.setText(cjs.book.name);
                    GlideImageLoader.loadPlain(activity, cjs.book.img, ivCdJs);
                }
                IndexBookBean.Czerny599Bean czerny599 = indexBook.Czerny599;
                tvYqName.setText("车尔尼NO.599");
                // Example: testEndQty 3 and totalQty 12 give "课时：3/12". The substring "3" is then
                // coloured #333333, enlarged 1.2 times and made bold.
                String tempIndexYqStr = "课时：" + czerny599.testEndQty + "/" + czerny599.totalQty;
                String subYqStr = "" + czerny599.testEndQty;
                SpannableString spanYqIndexCountStr = new SpannableString(tempIndexYqStr);
                TextStyleUtils.applyColorSpan(spanYqIndexCountStr, tempIndexYqStr, subYqStr, Color.parseColor("#333333"));//#333333
                TextStyleUtils.applySizeSpan(spanYqIndexCountStr, tempIndexYqStr, subYqStr, 1.2f);
                TextStyleUtils.applyBoldSpan(spanYqIndexCountStr, tempIndexYqStr, subYqStr);
                tvIndexYq.setText(spanYqIndexCountStr);

                // Restarted after every load; startRotateAnimation cancels the previous animator
                // first, so repeated loads never stack animations.
                startRotateAnimation();
            }

            @Override
            public void onFailure(String code, String toastMsg) {

            }
        });
    }


    //初始化banner并设置数据
    public final void initBanner() {
        // Pages advance every 5000 ms with a 1200 ms scroll. All options are set before
        // create(banners), which builds the pages with BannerViewBinder holders.
        bannerHome.setAutoPlay(true);
        bannerHome.setInterval(5000);
        bannerHome.setScrollDuration(1200);
        bannerHome.setPageMargin(0);
        bannerHome.setHolderCreator(() -> createIndicator());
        bannerHome.setIndicatorStyle(4);
        bannerHome.setIndicatorGravity(0);
        bannerHome.setIndicatorGap(BannerUtils.dp2px(4.0F));
        bannerHome.setIndicatorHeight(BannerUtils.dp2px(4.0F));
        bannerHome.setIndicatorColor(0xFFFFFFFF, 0xFF7483FF);
        bannerHome.setIndicatorWidth(BannerUtils.dp2px(15.0F), BannerUtils.dp2px(16.0F));
        bannerHome.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentBanner = banners.get(position);
            }
        });
        // A tap hands the page position to openBanner, which checks it against the banner list
        // before use.
        bannerHome.setOnPageClickListener(position -> {
            openBanner(position);
        });
        bannerHome.create(banners);
    }

    //打开banner的活动详情
    public final void openBanner(int position) {
        // Guards against a position from a page list that is out of step with banners, for example
        // after a reload.
        if (position >= banners.size()) {
            return;
        }
        BannerBean banner = banners.get(position);
        if (banner != null) {
            String func = banner.getFunc();
            String pic = banner.getPic();
            if (TextUtils.isEmpty(func)) {
                //如果没有url 不跳转
                return;
            }
            // The link is decoded twice, so a value encoded twice comes out plain: "%253A" first
            // becomes "%3A" and then ":".
            String decodeFunc = Uri.decode(func);
            String url = Uri.decode(decodeFunc);
            // Links containing "//loadUrl?url" open in the horizontal web screen and all others in
            // the normal one; the banner picture is passed to both.
            if (url.contains("//loadUrl?url")) {
                HorizontalWebActivity.launchBanner(activity, url, pic);
            } else {
                WebActivity.launchBanner(activity, url, pic);
            }
            // The click is tracked with the banner name only after a screen has been launched;
            // banners with an empty link return earlier and are not tracked.
            EventTracker.trackEventWithParamsForKid(activity, "Banner_activityClick", true, banner.getName());
        } else {
            showToast(ResourceHelper.getString(R.string.toast_check_banner_data));
        }
    }

    public final void startRotateAnimation() {
        // 重新开始前停止上一个动画
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Goes from 0 to 360 degrees linearly over 24000 ms and restarts forever, so each disc
        // turns once every 24 seconds.
        rotateAnimator = ValueAnimator.ofFloat(0, 360);
        rotateAnimator.setDuration(24000); // 每圈 24 秒
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Every frame sets the same angle on all three disc images, so they spin in step.
        rotateAnimator.addUpdateListener(animation -> {
            ivCdJs.setRotation((float) animation.getAnimatedValue());
            ivCdMd.setRotation((float) animation.getAnimatedValue());
            ivCdYq.setRotation((float) animation.getAnimatedValue());
        });
        rotateAnimator.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 清理资源
        if (rotateAnimator != null) {
            // Cancelled and dropped on detach, because an endlessly repeating animator would
            // otherwise keep updating these views.
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }
}
