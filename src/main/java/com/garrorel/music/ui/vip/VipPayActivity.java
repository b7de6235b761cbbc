/*
 * Shows a VIP purchase screen with three parts: a horizontal gallery of price plans, a list of
 * benefits for the chosen plan, and the user's avatar, nickname and owned subscriptions fetched
 * from the server. The plan data arrives in the launching Intent. onCreate starts the user-info
 * request, then builds the gallery, then the benefits list, which shows the first plan. Selecting
 * a plan calls refreshByPrice, which relabels the pay button against the owned payment types and
 * swaps the benefits. The pay button then opens login, does nothing for owned plans, or builds an
 * order and opens the order-confirm screen.
 */
package com.garrorel.music.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.KidInfoBean;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.PaymentDetailBean;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.bean.VipPayBean;
import com.garrorel.music.bean.VipPayData;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import app.event.Counter;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.vip.VipPayAdapter;
import app.vip.GalleryAdapter;
import app.image.GlideImageLoader;
import app.util.UserPrefs;
import app.util.JsonUtil;
import app.util.ListUtil;
import core.common.app.widget.GalleryTransformer;

import core.ui.statusbar.StatusBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VipPayActivity extends BaseActivity {

    @BindView(R.id.tv_orign_price)
    public TextView tvOriginPrice;

    @BindView(R.id.tv_new_price)
    public TextView tvNewPrice;

    @BindView(R.id.btn_pay)
    public YuantiTextView btnPay;

    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;

    @BindView(R.id.tv_nick_name)
    public YuantiTextView tvNickName;
    @BindView(R.id.tv_vip_state)
    public TextView tvVipState;
    @BindView(R.id.rv_pay_type)
    public RecyclerView rvPayType;
    @BindView(R.id.recycler_vip)
    public RecyclerView recyclerVip;



    /**
     * Payment types the user already owns, taken from the user-info response; null until that
     * response arrives and replaced on each reload.
     */
    public List<PaymentDetailBean> paymentDetails;


    public GalleryAdapter payTypeAdapter;
    public VipPayAdapter musicAdapter;


    public VipPayData payData;

    /**
     * Plans shown in the gallery, filled from payData.price in initPayTypeGallery; gallery
     * positions index straight into this list.
     */
    public List<VipPayData.PriceBean> priceList = new ArrayList<>();

    /**
     * Backing list shared with musicAdapter, cleared and refilled in place by refreshByPrice so
     * the adapter shows the new items after notifyDataSetChanged.
     */
    public List<VipPayBean> musicList = new ArrayList<>();

    /**
     * Plan last picked in the gallery; stays null until the first selection callback, and its
     * price and name go into the order.
     */
    public VipPayData.PriceBean selectedPrice;

    /**
     * Type of the plan whose benefits are on screen; the start value "-1" differs from the plan
     * types "1" to "4", so the first refreshByPrice fills the list.
     */
    public String currentType = "-1";

    /**
     * Button label for owned plans; onViewClicked compares the button text against it, so setting
     * and checking must use this same field.
     */
    public String alreadyOpenedText = "已开通";

    /**
     * Requests the user center data and fills the avatar, nickname, owned-plan summary and button
     * label; it runs when the screen opens and again after a payment event.
     */
    public final void loadUserInfo(){
        JsonParams params = new JsonParams();
        showLoading();
        RequestManager.getInstance().postRequest("findUserCenter", params , new RequestManager.RequestCallback (){
            @Override
            public void onFailure(String code, String msg) {
                handleRequestError(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel baseModel) {
                dismissLoading();
                // The payload is turned back into a string and parsed as JSON into UserInfoModel;
                // if parsing gives null, the callback ends and the views stay unchanged.
                String string = baseModel.getData().toString();
                UserInfoModel userInfoModel = JsonUtil.parseObject(string , UserInfoModel.class);
                if(userInfoModel == null){
                    return;
                }
                // Only the first kid profile supplies the avatar and nickname.
                if(!ListUtil.isEmpty(userInfoModel.getKidInfos())){
                    KidInfoBean kidInfo = userInfoModel.getKidInfos().get(0);

                    GlideImageLoader.loadWithPlaceholderRes(activityContext, userInfoModel.getKidInfos().get(0).getProfilePic(), ivAvatar, R.drawable.default_avatar);
                    tvNickName.setText(kidInfo.getNickName());
                }
                paymentDetails = userInfoModel.paymentDetails;
                // Relabels the button now that owned types are known; it returns at once if no
                // plan has been selected yet.
                updatePayButton(selectedPrice);

                if(!ListUtil.isEmpty(paymentDetails)){
                    // Type "3" covers the first two products, so their names are added only once,
                    // and type "4" is checked separately. Example: owned types "1" and "4" give
                    // the prefix followed by both names, and the trailing separator is cut below.
                    StringBuilder sb = new StringBuilder("您已开通：");
                    // 1-秒懂音乐，2-音乐鉴赏、3-全部，4-钢琴课程
                    if(PaymentDetailBean.containsType(paymentDetails, "3")){
                        sb.append("秒懂音乐、音乐鉴赏、");
                    }else{
                        if(PaymentDetailBean.containsType(paymentDetails, "1")){
                            sb.append("秒懂音乐、");
                        }
                        if(PaymentDetailBean.containsType(paymentDetails, "2")){
                            sb.append("音乐鉴赏、");
                        }
                    }


                    if(PaymentDetailBean.containsType(paymentDetails, "4")){
                        sb.append("钢琴课程、");
                    }

                    String result = sb.toString();
                    // Each name is appended with a trailing separator, so the last one is dropped.
                    if(result.endsWith("、")){
                        result = result.substring(0 , result.length() - 1);
                    }

                    // A non-empty list that holds none of the four known types leaves only the
                    // prefix, which is shown as the not-yet-VIP message.
                    if("您已开通：".equals(result)){
                        tvVipState.setText("您还不是VIP会员，开通立享特权");
                    }else{
                        tvVipState.setText(result);
                    }
                }else{
                    tvVipState.setText("您还不是VIP会员，开通立享特权");
                }
            }
        });
    }

    /**
     * 初始化VIP权利列表
     */
    public final void initVipList() {
        // Must run after initPayTypeGallery, because it reads priceList to show the first plan.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this , RecyclerView.VERTICAL , false);
        recyclerVip.setLayoutManager(linearLayoutManager);

        musicAdapter = new VipPayAdapter(this , musicList , payData.filePath);
        recyclerVip.setAdapter(musicAdapter);

        // Shows the first plan's benefits; this call does not set selectedPrice.
        if(!ListUtil.isEmpty(priceList)){
            refreshByPrice(priceList.get(0));

        }
    }

    /**
     * Copies the plans into priceList and attaches a GalleryLayoutManager that starts at
     * payData.index. Each selected item fires onItemSelected, which highlights it, stores it as
     * selectedPrice and refreshes the page.
     */
    public final void initPayTypeGallery() {
        priceList.addAll(payData.price);

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.attach(rvPayType, payData.index);

        layoutManager.setItemTransformer(new GalleryTransformer());
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                logDebug("onItemSelected " + position);
                if (payTypeAdapter != null) {
                    payTypeAdapter.setSelected(position);
                }
                // The gallery position indexes priceList directly.
                selectedPrice = priceList.get(position);
                refreshByPrice(selectedPrice);

            }
        });

        rvPayType.setLayoutManager(layoutManager);
        payTypeAdapter = new GalleryAdapter(activityContext, priceList, layoutManager, rvPayType , payData.filePath);

        rvPayType.setAdapter(payTypeAdapter);

    }

    /**
     * Picks the owned label or the open-now label by plan type. Example: plan "3" counts as owned
     * when types "1" and "2" are both owned, but with only "1" it shows the open-now label and the
     * prices. A null plan changes nothing.
     */
    public final void updatePayButton(VipPayData.PriceBean priceBean){
        if(priceBean == null){
            return;
        }

        if("1".equals(priceBean.type)){
            if(PaymentDetailBean.containsType(paymentDetails,"3")){
                btnPay.setText(alreadyOpenedText);
            }else if(PaymentDetailBean.containsType(paymentDetails,"1")){
                btnPay.setText(alreadyOpenedText);
            }else{
                btnPay.setText("立即开通");
            }
        }else if("2".equals(priceBean.type)){
            if(PaymentDetailBean.containsType(paymentDetails,"3")){
                btnPay.setText(alreadyOpenedText);
            }else if(PaymentDetailBean.containsType(paymentDetails,"2")){
                btnPay.setText(alreadyOpenedText);
            }else{
                btnPay.setText("立即开通");
            }
        }else if("3".equals(priceBean.type)){
            if(PaymentDetailBean.containsType(paymentDetails,"3")){
                // 直接已购买全部
                btnPay.setText(alreadyOpenedText);
            }else if(PaymentDetailBean.containsType(paymentDetails,"1") && PaymentDetailBean.containsType(paymentDetails,"2")){
                btnPay.setText(alreadyOpenedText);
            }else{
                btnPay.setText("立即开通");
            }

        }else if("4".equals(priceBean.type)){
            if(PaymentDetailBean.containsType(paymentDetails,"4")){
                btnPay.setText(alreadyOpenedText);
            }else{
                btnPay.setText("立即开通");
            }
        }

        // Price visibility follows the button text rather than the type, so a plan type outside 1
        // to 4 keeps whatever label and price state the previous plan left.
        if("立即开通".equals(btnPay.getText().toString())){
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvNewPrice.setVisibility(View.VISIBLE);
            // The flags are replaced as a whole, so anti-aliasing is set together with the
            // strike-through on the original price.
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tvOriginPrice.setText("原价："+priceBean.originPrice );
            tvNewPrice.setText("¥"+priceBean.price);
        }else{
            // INVISIBLE rather than GONE keeps the layout space of the price views.
            tvOriginPrice.setVisibility(View.INVISIBLE);
            tvNewPrice.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Always relabels the button, but rebuilds the benefits list only once the adapter exists and
     * the plan type differs from currentType, so reselecting a plan of the same type skips the
     * refresh.
     */
    public final void refreshByPrice(VipPayData.PriceBean bean){

        updatePayButton(bean);

        if(musicAdapter == null){
            return;
        }
        if(bean.type.equals(currentType)){
            return;
        }

        logDebug("refreshByPrice");
        // The type is recorded before the list is refilled, so the next call with the same type
        // returns early.
        currentType = bean.type;
        musicList.clear();


        if("1".equals(bean.type)){
            // 1-秒懂音乐
            musicList.addAll(payData.musicMD);
        }else if("2".equals(bean.type)){
            // 2-音乐鉴赏
            musicList.addAll(payData.musicJS);
        }else if("3".equals(bean.type)){
            // 3-全部
            musicList.addAll(payData.musicMDAndJS);
        }else if("4".equals(bean.type)){
            // 4-钢琴
            musicList.addAll(payData.musicCzerny);
        }

        // A full refresh is used because the list contents were replaced as a whole.
        musicAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay20);
        ButterKnife.bind(this);
        StatusBar.setColor(this, 0xFFFFC66A);
        // Plan data comes from the extra set by launch; both places must use the same key.
        payData = (VipPayData)getIntent().getSerializableExtra("VipPayData");

        // Starts the request first; its result is applied later in the callback.
        loadUserInfo();

        // 价格样式
        initPayTypeGallery();

        // VIP权利列表
        initVipList();



    }

    /**
     * Reloads user info on a Counter event, so owned types and labels reflect a completed payment.
     */
    @Subscribe
    public void onPaySuccess(Counter event) {
        loadUserInfo();
    }

    @OnClick(R.id.iv_back_arrow)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // The checks run in order. Logged out opens login. An owned label or an empty type does
        // nothing. An owned type shows a toast. Otherwise an order is built from currentType and
        // selectedPrice.
        if(!UserPrefs.isLoggedIn()){
            LoginVerticalActivity.Companion.start(activityContext);
            return;
        }

        if(alreadyOpenedText.equals(btnPay.getText().toString())){
            return;
        }

        if(TextUtils.isEmpty(currentType)){
            return;
        }

        if(PaymentDetailBean.containsType(paymentDetails,currentType)){
            showToast("您已开通过该产品");
        }else{
            OrderBean orderBean = new OrderBean();
            // currentType holds a numeric type string, which is parsed into the integer payment
            // type.
            orderBean.paymentType = Integer.parseInt(currentType);
            orderBean.price = selectedPrice.price;
            orderBean.orderName = selectedPrice.name;
            OrderConfirmActivity.launch(activityContext , orderBean);
        }
    }


    /**
     * Puts the plan data under the key that onCreate reads.
     */
    public static void launch(Context context, VipPayData vipPayData) {

        Intent intent = new Intent(context, VipPayActivity.class);
        intent.putExtra("VipPayData" , vipPayData);
        context.startActivity(intent);

    }
}
