/*
 * Shows a list of purchasable shop items read from a data dictionary entry, and picks each item's
 * button image and tap action from the signed-in user's payment records. initView starts the item
 * request. Payment records are requested separately: on first visibility, whenever the page
 * becomes invisible, and after a Counter event with total 6. Both responses write into shared
 * lists, vipDataBeans and paymentDetails, and either one can redraw the list. refreshAdapter is
 * first reached from the item response.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.PaymentDetailBean;
import com.garrorel.music.bean.Vip6DataBean;
import com.garrorel.music.bean.Vip6DataModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.home.vertical.HwgTyActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.vip.OrderConfirmActivity;

import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;
import app.config.JsonParams;
import app.ui.base.BaseFragment;
import app.event.Counter;
import app.oss.RequestManager;
import app.image.GlideImageLoader;
import app.util.UserPrefs;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HwgFragment extends BaseFragment {

  /**
   * Backs the adapter and is updated with clear and addAll rather than reassigned; after its first
   * call, refreshAdapter only notifies the existing adapter.
   */
  public List<Vip6DataBean> vipDataBeans = new ArrayList<>();
  /**
   * Null until the first successful payment request, which runs only when logged in; the button
   * logic looks here for an entry of type "6".
   */
  public ArrayList<PaymentDetailBean> paymentDetails;

  @BindView(R.id.tv_hwg)
  public TextView tvHwg;
  @BindView(R.id.rv_content_hwg)
  public RecyclerView rvContentHwg;
  @BindView(R.id.iv_empty_logo)
  public ImageView ivEmptyLogo;
  @BindView(R.id.tv_empty_tip)
  public TextView tvEmptyTip;
  @BindView(R.id.ll_empty_view)
  public LinearLayout llEmptyView;

  public RecyclerView.Adapter<BaseViewHolder> adapter;

  public void loadShopConfig() {
    JsonParams params = new JsonParams();
    // The response data is a JSON object whose "val" string is itself JSON for a Vip6DataModel,
    // hence the two parsing steps.
    params.putSafely("key", "goodsShop_page_config");
    RequestManager.getInstance().postRequest("findDataDict", params, new RequestManager.RequestCallback() {
      @Override
      public void onFailure(String code, String msg) {
        handleRequestError(msg);
      }

      @Override
      public void onSuccess(String code, BaseModel model) {
        try {
          String value = new JSONObject(model.getData().toString()).getString("val");
          // An empty "val" leaves the current list and the empty view as they were; a malformed
          // response only prints the JSONException.
          if (!TextUtils.isEmpty(value)) {
            vipDataBeans.clear();
            Vip6DataModel vip6DataModel = JsonUtil.parseObject(value, Vip6DataModel.class);
            List<Vip6DataBean> data = vip6DataModel.content;
            vipDataBeans.addAll(data);
            refreshAdapter();
            if (ListUtil.isEmpty(data)) {
              llEmptyView.setVisibility(View.VISIBLE);
            } else {
              llEmptyView.setVisibility(View.GONE);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Called once by refreshAdapter. Rows are inflated from item_vip6_layout and bound by
   * convertItem, whose listeners capture that row's item.
   */
  public final RecyclerView.Adapter<BaseViewHolder> createAdapter() {
    return new SingleTypeAdapter<Vip6DataBean>(vipDataBeans, R.layout.item_vip6_layout) {

      @Override
      public void convertItem(final BaseViewHolder holder, final Vip6DataBean item, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        GlideImageLoader.loadCropOrFit(HwgFragment.this.activity, item.img, ivImg, false);
        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);
        ImageView ivBtn = (ImageView) holder.getView(R.id.iv_pay);
        // The tag is hidden on every bind. The pay button shows button_img2 only for a "RHYMES"
        // item when paymentDetails has a type "6" entry, and button_img1 otherwise.
        ivTag.setVisibility(View.GONE);
        if ("RHYMES".equals(item.bookCategory) && PaymentDetailBean.containsType(paymentDetails, "6")) {
          GlideImageLoader.loadCropOrFit(HwgFragment.this.activity, item.button_img2, ivBtn, false);
        } else {
          GlideImageLoader.loadCropOrFit(HwgFragment.this.activity, item.button_img1, ivBtn, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A row tap requires login, then opens the detail screen through openDetail.
            if (!UserPrefs.isLoggedIn()) {
              LoginVerticalActivity.Companion.start(HwgFragment.this.activity);
              return;
            }
            openDetail(item);
          }
        });
        ivBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A user with a type "6" record goes straight to the detail screen without a login
            // check; anyone else must log in first and then gets an order confirmation.
            if (PaymentDetailBean.containsType(HwgFragment.this.paymentDetails, "6")) {
              openDetail(item);
            } else {
              if (!UserPrefs.isLoggedIn()) {
                LoginVerticalActivity.Companion.start(HwgFragment.this.activity);
                return;
              }
              // Items with no bookCategory do nothing here, as in openDetail.
              if (!TextUtils.isEmpty(item.bookCategory)) {
                OrderBean orderBean = new OrderBean();
                // The order carries purchName and the price converted from cents; for example
                // "1990" becomes 19.9 and is sent as the string "19.9". A null or non-numeric
                // price makes parseDouble throw.
                orderBean.orderName = item.purchName;
                // price is stored in cents
                orderBean.price = String.valueOf(Double.parseDouble(item.price) / 100.0);
                // 6 matches the payment type looked up in paymentDetails and the Counter total
                // that triggers a reload.
                orderBean.paymentType = 6;
                OrderConfirmActivity.launch(HwgFragment.this.activity, orderBean);
              }
            }
          }
        });
      }
    };
  }

  /**
   * Runs in initView before the item request, so the layout manager is in place before
   * refreshAdapter attaches an adapter.
   */
  public final void setupRecyclerView() {
    rvContentHwg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
  }

  /**
   * Pushes the title down by the status bar height; the cast assumes tvHwg sits in a LinearLayout
   * and throws ClassCastException otherwise.
   */
  public final void setupTitleMargin() {
    ((LinearLayout.LayoutParams) tvHwg.getLayoutParams()).topMargin = AppUtils.getStatusBarHeight(activity);
  }

  @Override
  public void initView() {
    setupTitleMargin();
    setupRecyclerView();
    loadShopConfig();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_hwg_a;
  }

  public final void refreshAdapter() {
    // The adapter is created only on the first call; later calls just notify it of the in-place
    // list changes.
    if (adapter == null) {
      adapter = createAdapter();
      rvContentHwg.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  public final void openDetail(Vip6DataBean item) {
    // Items without a bookCategory are ignored, so both tap paths do nothing for them.
    if (!TextUtils.isEmpty(item.bookCategory)) {
      HwgTyActivity.start(activity, item);
    }
  }

  @Override
  public void onFirstVisible() {
    super.onFirstVisible();
    loadPaymentDetails();
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    loadPaymentDetails();
  }

  /**
   * Counter events arrive through EventBus; only a total of 6, the paymentType of orders placed
   * from this page, triggers a reload.
   */
  @Subscribe
  public void onPaySuccess(Counter counter) {
    if (counter.getTotal() == 6) {
      loadPaymentDetails();
    }
  }

  public final void loadPaymentDetails() {
    // Logged-out users skip the request, so paymentDetails keeps its last value, or stays null if
    // it was never loaded.
    if (!UserPrefs.isLoggedIn()) return;
    showLoading();
    JsonParams params = new JsonParams();
    RequestManager.getInstance().postRequest("findPaymentDetails", params, new RequestManager.RequestCallback() {
      @Override
      public void onFailure(String code, String msg) {
        llEmptyView.setVisibility(View.VISIBLE);
        handleRequestError(msg);
      }

      @Override
      public void onSuccess(String code, BaseModel model) {
        hideLoading();
        // The list is created once and refilled in place. The adapter is refreshed only when items
        // exist, so a payment response never creates an adapter ahead of the item response.
        if (paymentDetails == null) paymentDetails = new ArrayList<>();
        List<PaymentDetailBean> data = JsonUtil.parseList(model.getData().toString(), PaymentDetailBean.class);
        paymentDetails.clear();
        paymentDetails.addAll(data);
        if (!ListUtil.isEmpty(vipDataBeans)) refreshAdapter();
      }
    });
  }
}
