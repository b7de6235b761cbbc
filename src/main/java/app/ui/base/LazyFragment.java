/*
 * Puts a subclass's content layout inside a shared root that has a retry area, whose click calls
 * onRetry. loadData is held back until the view exists and setUserVisibleHint has first reported
 * the fragment visible. Visibility hooks come from onHiddenChanged, from onResume and onPause
 * (skipping the first resume), and from setUserVisibleHint after its first true or false. It also
 * reports page start and end to Umeng with the class string as the page tag. It owns a lazily
 * built loading dialog and keeps an EventBus registration that follows the view.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.umeng.analytics.MobclickAgent;

import app.event.Spacer;
import app.ui.anim.RotatingLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 延迟加载fragment 基类
 */
public abstract class LazyFragment extends Fragment {

    /**
     * Class.toString gives "class " plus the full name; this string is the analytics page tag.
     */
    public final String tag = this.getClass().toString();
    /**
     * viewCreated works as a two-call gate for lazyLoad. skipFirstResume stops the first onResume
     * from firing onVisible.
     */
    public boolean viewCreated, skipFirstResume = true;
    public Context context;
    public RelativeLayout contentContainer;
    public LinearLayout retryLayout;
    public View rootView;
    public boolean firstVisibleHint = true, firstHiddenHint = true;
    public RotatingLoadingDialog loadingDialog;

    public LazyFragment() {
    }

    public void showLoading(){
        // Built once with the context and an empty message, then reused. onDestroyView dismisses
        // and drops it, so the next call builds a new one.
        if(loadingDialog == null){
            loadingDialog = new RotatingLoadingDialog();
            loadingDialog.build(context, "");
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void hideLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    public abstract int getContentLayoutId();

    public abstract void onRetry();

    public void loadData() {

    }

    public void onVisible() {

    }

    public void onHidden() {

    }

    public void onFirstHidden() {

    }

    public abstract void initView();

    /**
     * The first call, from onCreateView or from the first visible hint, only sets the flag; the
     * second one runs loadData. With a ViewPager, for example, the hint may come before the view
     * and the load then runs from onCreateView. Once the flag is set, every later view recreation
     * loads again.
     */
    public synchronized void lazyLoad() {
        if (viewCreated) {
            loadData();
        } else {
            viewCreated = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        LayoutInflater.from(context);
        // onDestroyView unregisters, and onCreateView registers again when needed, so the
        // registration follows the view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared root layout must contain a RelativeLayout section_root and a LinearLayout
        // retry_layout, or these casts fail.
        rootView = inflater.inflate(R.layout.content_retry_root, container, false);
        contentContainer = (RelativeLayout) rootView.findViewById(R.id.section_root);
        retryLayout = (LinearLayout) rootView.findViewById(R.id.retry_layout);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        View view = inflater.inflate(getContentLayoutId(), container, false);
        contentContainer.addView(view);
        // Binding runs after the content view is added, so the subclass's views inside it are
        // found from rootView.
        ButterKnife.bind(this, rootView);
        // EventBus throws on a second registration of the same object, so this registers only
        // after an onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs before lazyLoad, so views are set up before loadData can run.
        initView();
        lazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; onCreateView registers again when the view is recreated.
        EventBus.getDefault().unregister(this);
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void emptyEvent(Spacer Spacer) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            onVisible();
        } else {
            onHidden();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        // A fragment paused while hidden gets onHidden.
        if (isHidden()) {
            onHidden();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        // The first resume comes right after creation, so it is skipped; later resumes fire
        // onVisible unless the fragment is hidden.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first visible hint triggers the lazy load instead of onVisible; the first hidden
            // hint fires onFirstHidden instead of onHidden.
            if (firstVisibleHint) {
                firstVisibleHint = false;
                lazyLoad();
            } else {
                onVisible();
            }
        } else {
            if (firstHiddenHint) {
                firstHiddenHint = false;
                onFirstHidden();
            } else {
                onHidden();
            }
        }
    }




}
