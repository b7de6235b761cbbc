/*
 * Fragment base that hands loading, error and toast handling to its host BaseActivity. It inflates
 * and ButterKnife-binds its layout once and keeps that view for later onCreateView calls. It is
 * registered on the default EventBus from onCreate until onDestroy. RefreshResult events that
 * carry a user model reach onUserCenterData only when their message names this class or is the
 * shared refresh status. Events without a model show their message as a toast.
 */
package app.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrorel.music.bean.UserCenterModel;
import com.garrorel.music.ui.base.BaseActivity;

import app.event.Config;
import app.event.RefreshResult;
import app.event.Spacer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;
    public View rootView;
    public Unbinder unbinder;
    public boolean isFirstShow = true;

    public BaseFragment() {
        final String s = "   " + this.getClass().toString();
    }


    /**
     * Posts a Config event carrying Config.RETRY_LIMIT to every subscriber of that event type on
     * the default bus.
     */
    public void postRefreshEvent() {
        EventBus.getDefault().post(new Config(Config.RETRY_LIMIT));
    }

    public void handleRequestError(String hint) {
        if(activity != null)
            activity.handleRequestError(hint);
    }


    /**
     * The fully qualified name is the key a RefreshResult message must equal to target this
     * fragment.
     */
    public final String getClassName() {
        return getClass().getName();
    }

    public void hideLoading() {
        if(activity != null)
            activity.dismissLoading();
    }

    /**
     * The first call with false fires onFirstVisible and clears isFirstShow; later calls with
     * false fire onInvisible; every call with true fires onVisible.
     */
    public void onVisibilityChanged(boolean visible) {
        if(!visible) {
            if (isFirstShow) {
                isFirstShow = false;
                onFirstVisible();
            } else {
                onInvisible();
            }
        }else{
            onVisible();
        }

    }

    public void onVisible() {

    }


    public void onInvisible() {

    }



    public void onFirstVisible() {

    }

    public void showLoading() {
        if(activity != null)
            activity.showLoading();
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public final void unbindViews() {
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host context must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getContext();
        LayoutInflater.from(activity);
        // Paired with the unregister in onDestroy, not onDestroyView, so events still arrive while
        // the view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once. A recreated view returns the cached root without
        // rebinding or running initView again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Releases any earlier binding before a new one replaces the unbinder.
            unbindViews();
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding waits for onDestroy because the cached root view outlives each onDestroyView.
        unbindViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

    public void onUserCenterData(UserCenterModel userModel) {

    }

    @Subscribe
    public void emptyEvent(Spacer spacer){

    }

    @Subscribe
    public void onGetUserCenterDataEvent(RefreshResult result) {
        if (result.userModel != null) {
            // For example, a message equal to one fragment's class name refreshes only that
            // fragment. REFRESH_STATUS refreshes every registered fragment.
            if (result.message.equals(this.getClassName()) || result.message.equals(RefreshResult.REFRESH_STATUS)) {
                Log.i("TTT", "可以刷新 code = " + result.message);
                onUserCenterData(result.userModel);
            } else {
                Log.i("TTT", "跳过本次刷新 code = " + result.message);
            }
        } else {
            // A result without a user model is treated as an error, and its message is shown to
            // the user.
            showToast(result.message);
        }

    }

    public abstract void initView();

    public abstract int getLayoutId();
}
