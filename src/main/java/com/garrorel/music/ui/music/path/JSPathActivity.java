/*
 * Shows a horizontally scrolling path of books, with a background list that follows it at half
 * speed. onCreate binds the views, sets up both recycler views and requests the book list. A
 * non-empty reply refills books, marks one book as current, updates the adapters and scrolls both
 * lists to the saved JS_INDEX position. An empty reply shows notClazzView and hides the path. A
 * Token event reloads the list unless its value is "11111".
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.adapter.JsPathAdapter;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BasePathActivityV2;

import app.config.JsonParams;
import app.event.Token;
import app.oss.RequestManager;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class JSPathActivity extends BasePathActivityV2 {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rvBg)
    public RecyclerView rvBg;
    @BindView(R.id.rvPathView)
    public RecyclerView rvPathView;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.notClazzView)
    public LinearLayout notClazzView;
    /**
     * loadBooks clears and refills this list, and the path adapter is created with it.
     */
    public List<BaseBookBean> books = new ArrayList<>();
    public JsPathAdapter pathAdapter;
    /**
     * firstFrame is removed from flRoot and set to null after the first non-empty load.
     */
    @BindView(R.id.firstFrame)
    public HorizontalScrollView firstFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_path);
        ButterKnife.bind(this);
        setupCutoutDisplay();
        setupRecyclers();
        loadBooks();
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        exitActivity();
    }

    public final void loadBooks() {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("category", "CJS");
        params.putSafely("grade", 1);

        RequestManager instance = RequestManager.getInstance();
        instance.postRequest("findBooksByGrade", params, new RequestManager.RequestCallback() {
            private void hideLoading() {
                dismissLoading();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                handleRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, BaseModel response) {
                List<BaseBookBean> booksClazz = JsonUtil.parseList(response.getData().toString(), BaseBookBean.class);
                // books is cleared before either branch, so after an empty reply it stays empty
                // and the adapter notified below has nothing to show.
                books.clear();
                if (!ListUtil.isEmpty(booksClazz)) {
                    notClazzView.setVisibility(View.GONE);
                    books.addAll(booksClazz);
                    showPathView();
                    // Current-book flags are set before refreshPath, so the adapter update already
                    // sees them.
                    markCurrentBookInList(books);
                    refreshPath(books);
                    // Loading is hidden from a post on flRoot, so it stays up until work already
                    // queued for that view has run.
                    flRoot.post(() -> {
                        hideLoading();
                    });
                } else {
                    if (pathAdapter != null) {
                        pathAdapter.notifyDataSetChanged();
                    }
                    showEmptyState();

                }

            }


            public final void showEmptyState() {
                dismissLoading();
                notClazzView.setVisibility(View.VISIBLE);
                hidePathView();
            }
        });
    }

    public void setupRecyclers() {
        rvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPathView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clearing first keeps repeated setup calls from stacking parallax listeners.
        rvPathView.clearOnScrollListeners();
        rvPathView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Integer division truncates toward zero. A dx of 101 moves the background 50, and
                // a dx of 1 or -1 does not move it.
                super.onScrolled(recyclerView, dx, dy);
                // the background moves at half the speed of the path
                rvBg.scrollBy(dx / 2, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void refreshPath(List<BaseBookBean> books) {
        updatePathAdapter();
        if (!ListUtil.isEmpty(books)) {
            // Both lists jump to the raw saved index, read again here rather than taken from
            // markCurrentBookInList.
            int globalInt = UserPrefs.getGlobalInt("JS_INDEX");
            rvPathView.scrollToPosition(globalInt);
            rvBg.scrollToPosition(globalInt);
            removeFirstFrame();
        }
    }

    /**
     * isCanClick mirrors isTestEnd, and exactly one book is marked current. Logged-out users
     * always get index 0, and a saved index at or beyond books.size() falls back to the last book.
     */
    public final void markCurrentBookInList(List<BaseBookBean> books) {
        for (int i = 0; i < books.size(); i++) {
            BaseBookBean bookBean = books.get(i);
            bookBean.isCanClick = bookBean.isTestEnd();
            bookBean.isCurrent = false;
        }
        int index = UserPrefs.isLoggedIn() ? UserPrefs.getGlobalInt("JS_INDEX") : 0;
        // With 5 books and a saved index of 7, min(7, 4) picks index 4. The list must be
        // non-empty, and loadBooks only calls this after its emptiness check.
        index = Math.min(index, books.size() - 1);
        books.get(index).isCurrent = true;
    }

    public final void updatePathAdapter() {
        // The first call creates both adapters, sizing the SpacerAdapter from books.size() + 1 at
        // that moment. Later calls only notify the path adapter, so the background's count stays
        // as it was.
        if (pathAdapter == null) {
            pathAdapter = new JsPathAdapter(books, this);
            MDPathActivity.SpacerAdapter spacerAdapter = new MDPathActivity.SpacerAdapter(books.size() + 1);
            rvBg.setAdapter(spacerAdapter);
            rvPathView.setAdapter(pathAdapter);
        } else {
            pathAdapter.notifyDataSetChanged();
        }
    }

    public final void removeFirstFrame() {
        // The null check makes this take effect once; later calls find firstFrame null and do
        // nothing.
        if (firstFrame != null) {
            flRoot.removeView(firstFrame);
            firstFrame = null;
        }
    }

    @Subscribe
    public void onTestEndEvent(Token token) {
        // A value of "11111" is ignored, and any other Token value, null included, reloads the
        // book list.
        if ("11111".equals(token.getValue())) {
        } else {
            loadBooks();
        }
    }

    public void hidePathView() {
        rvPathView.setVisibility(View.INVISIBLE);
    }

    public final void showPathView() {
        rvPathView.setVisibility(View.VISIBLE);
    }

    /**
     * The intent carries no extras, since the screen requests its books itself in onCreate.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, JSPathActivity.class);
        mContext.startActivity(intent);
    }
}
