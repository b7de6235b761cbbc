/*
 * Shows a list of books as a horizontal path of stations over a background strip that follows its
 * scrolling. onCreate binds views, sets up both RecyclerViews and calls loadBooks, which posts a
 * findBooksByGrade request. On success the books refill bookList, get their click and current
 * flags, and bindBooks attaches or refreshes the adapters and scrolls to the saved MD_INDEX.
 * Tapping a station sends logged-out users to login; otherwise it opens MDPartActivityV2 and makes
 * that book the single current one.
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BasePathActivityV2;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;

import app.audio.SoundEffectPlayer;
import app.event.Token;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MDPathActivity extends BasePathActivityV2 {

    @BindView(R.id.not_clazz_view)
    public LinearLayout notClazzView;
    @BindView(R.id.first_frame)
    public HorizontalScrollView firstFrame;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.rv_bg)
    public RecyclerView rvBg;
    @BindView(R.id.rv_path_view)
    public RecyclerView rvPathView;
    /**
     * Shared by the path adapter, the click handler and initBookStates; loadBooks clears and
     * refills this same list rather than replacing it.
     */
    public List<BaseBookBean> bookList = new ArrayList<>();
    /**
     * Created on the first non-empty load and null until then, which is why the empty branch
     * checks it before notifying.
     */
    public RecyclerView.Adapter<BaseViewHolder> pathAdapter;
    /**
     * Passed to every station view through bindData; nothing else in this class reads or writes
     * it.
     */
    public SparseArray<Float> bookMap = new SparseArray<>();

    /**
     * Needs no extras, since the books are fetched after the screen opens.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MDPathActivity.class);
        context.startActivity(intent);
    }

    /**
     * A Token whose value is exactly the string 11111 is ignored; any other, including one with a
     * null value, triggers a full reload.
     */
    @Subscribe
    public void onTestEndEvent(Token event) {
        if ("11111".equals(event.getValue())) return;
        loadBooks();
    }

    public final void loadBooks() {
        // Loading is dismissed in each success branch; the failure branch only calls
        // handleRequestError.
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("category", "CMD");
        params.putSafely("grade", 1);
        RequestManager.getInstance().postRequest("findBooksByGrade", params, new RequestManager.RequestCallback() {

            @Override
            public void onSuccess(String code, BaseModel data) {
                // bookList is cleared before the emptiness check, so an empty reply also empties
                // the list the adapter shows, and the notify below redraws it as empty.
                List<BaseBookBean> books = JsonUtil.parseList(data.getData().toString(), BaseBookBean.class);
                bookList.clear();
                if (!ListUtil.isEmpty(books)) {
                    notClazzView.setVisibility(View.GONE);
                    bookList.addAll(books);
                    // initBookStates runs before bindBooks so the flags are set when rows bind,
                    // and the list is non-empty here, as initBookStates requires.
                    showPathList();
                    initBookStates(bookList);
                    bindBooks(bookList);
                    // Posting runs the dismissal on a later pass of the main thread, after the
                    // work queued by bindBooks.
                    flRoot.post(this::hideLoading);
                } else {
                    if (pathAdapter != null) {
                        pathAdapter.notifyDataSetChanged();
                    }
                    showEmptyBooks();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                handleRequestError(error);
            }

            private void hideLoading() {
                dismissLoading();
            }


            // Hides only the path list, leaving the background strip, and shows notClazzView in
            // its place.
            public final void showEmptyBooks() {
                dismissLoading();
                notClazzView.setVisibility(View.VISIBLE);
                hidePathList();
            }
        });
    }

    public final RecyclerView.Adapter<BaseViewHolder> createPathAdapter() {
        // Each row reads its book from bookList by position, and the click handler captures that
        // book and position.
        return new SingleTypeAdapter<BaseBookBean>(bookList, R.layout.item_music_station_layout_v3) {
            @Override
            public void convertItem(BaseViewHolder holder, BaseBookBean item, int position) {
                BaseBookBean book = bookList.get(position);
                MusicStationV3View view = (MusicStationV3View) holder.getView(R.id.point);
                view.bindData(book,position,bookMap);
                // Stations alternate sides: positions 0, 2 and 4 are laid out left, and 1, 3 and 5
                // right.
                boolean isLeft = (position % 2 == 0);
                view.layoutPoints(isLeft,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundEffectPlayer.getInstance().play(5);
                        // A logged-out tap only opens login; the current flag and MD_INDEX stay
                        // unchanged.
                        if (!UserPrefs.isLoggedIn()) {
                            // Redirect to login page
                            LoginVerticalActivity.Companion.launch(activityContext);
                            return;
                        }
                        // The part screen opens before the current flag moves, and it opens even
                        // when this book is already current.
                        MDPartActivityV2.launch(activityContext, book);

                        // Makes this book the only current one and saves its position as MD_INDEX,
                        // which the next load reads. For example, tapping position 3 while 1 is
                        // current clears 1, sets 3 and stores 3.
                        if (!bookList.get(position).isCurrent) {
                            for (int i = 0; i < bookList.size(); i++) {
                                bookList.get(i).isCurrent = false;
                            }
                            bookList.get(position).isCurrent = true;

                            UserPrefs.setGlobalInt("MD_INDEX", position);
                            pathAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
    }

    public void setupRecyclerViews() {

        rvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rvPathView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clearing first keeps repeated setup from stacking listeners, each of which would scroll
        // the background again.
        rvPathView.clearOnScrollListeners();
        rvPathView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Integer division truncates toward zero: a dx of 7 moves the background 3 pixels
                // and a dx of −7 moves it −3. dy is passed through unchanged.
                super.onScrolled(recyclerView, dx, dy);
                // Background scrolls at half speed for a parallax effect
                rvBg.scrollBy(dx / 2,  dy);
            }
        });
    }

    /**
     * Scrolls both lists to the same stored MD_INDEX, so the path and the background start at the
     * same item index.
     */
    public void bindBooks(List<BaseBookBean> books) {
        refreshAdapters();
        if (!ListUtil.isEmpty(books)) {

            int index = UserPrefs.getGlobalInt("MD_INDEX");
            rvPathView.scrollToPosition(index);
            rvBg.scrollToPosition(index);

            // The first frame is removed only once books exist, so it stays on screen after empty
            // or failed loads.
            hideFirstFrame();


        }
    }

    /**
     * Every book takes isCanClick from isTestEnd and has isCurrent reset, so exactly one book, at
     * the index chosen below, ends up current.
     */
    public final void initBookStates(List<BaseBookBean> books) {
        for (int i = 0; i < books.size(); i++) {
            BaseBookBean book = books.get(i);
            book.isCanClick=book.isTestEnd();
            book.isCurrent = false;
        }

        // Logged-out users always start at 0. A saved index at or beyond books.size() falls back
        // to 0. books must not be empty.
        int index=UserPrefs.isLoggedIn()?UserPrefs.getGlobalInt("MD_INDEX"):0;
        if (index >= books.size()) index = 0;
        books.get(index).isCurrent = true;
    }

    /**
     * The first call creates both adapters, and the background gets one more spacer than there are
     * books: 5 books give 6 tiles. Later calls only notify the path adapter, so the spacer count
     * keeps its first value.
     */
    public final void refreshAdapters() {
        if (pathAdapter == null) {
            pathAdapter = createPathAdapter();
            rvBg.setAdapter(new SpacerAdapter(bookList.size() + 1));
            rvPathView.setAdapter(pathAdapter);
        } else {
            pathAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Nulling the field after removal makes later calls do nothing.
     */
    public final void hideFirstFrame() {
        if (firstFrame != null) {
            flRoot.removeView(firstFrame);
            firstFrame = null;
        }
    }

    public void hidePathList() {
        rvPathView.setVisibility(View.INVISIBLE);
    }

    public final void showPathList() {
        rvPathView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        exitActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and setupRecyclerViews before
        // loadBooks, because the success callback sets adapters on both lists and scrolls them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md_path);
        setupCutoutDisplay();
        ButterKnife.bind(this);
        setupRecyclerViews();
        loadBooks();
    }


    /**
     * Feeds the background strip. Every item is the same image, so nothing needs binding and only
     * the item count matters.
     */
    public static class SpacerAdapter extends RecyclerView.Adapter<SpacerViewHolder> {
        public int itemCount;

        public SpacerAdapter(int itemCount) {
            this.itemCount = itemCount;
        }

        @NonNull
        @Override
        public SpacerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            // With full parent height and adjustViewBounds, the width follows the drawable's
            // aspect ratio.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
            ));
            imageView.setImageResource(R.drawable.shape_each_bg);
            return new SpacerViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull SpacerViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }

    /**
     * The constructor casts itemView to ImageView, so passing any other view type throws
     * ClassCastException.
     */
    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView imageView = (ImageView) itemView;
        }
    }
}
