/*
 * Shows a book as a list of note cards and routes taps on a card's slots to the screen or download
 * for that part. Each card has up to two part slots and an optional note slot. onBookLoaded builds
 * a NotePartBuilder, keeps it as partSelector, collects the note groups and flattens them into
 * currentBook.partList. It then renders one card per note once screenHeight is non-zero. Every
 * slot tap passes the part's type to onPartClicked, and startPlayback downloads the selected part,
 * first fetching answer history for type 10.1 when an earlier answer exists.
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.BaseBookBean.DataBean.Notes.NoteGames;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BasePartActivity;
import com.garrorel.music.ui.music.peiyin.PeiyinActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

import app.book.parts.NotePartBuilder;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.TextStyleUtils;

import java.util.ArrayList;
import java.util.List;

public class JSPartActivityV2 extends BasePartActivity {
    @BindView(R.id.tvTitle)
    public YuantiTextView tvTitle;
    @BindView(R.id.partContainer)
    public LinearLayout partContainer;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.ivLockPart)
    public ImageView ivLockPart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_part_v2);
        tvTitle.setText(book.name);
    }


    /**
     * The book travels in the intent under the key "BooksByGradeBean", so the receiving side has
     * to read that same key.
     */
    public static void start(Context mContext, BaseBookBean bookBean) {
        Intent intent = new Intent(mContext, JSPartActivityV2.class);
        intent.putExtra("BooksByGradeBean", bookBean);
        mContext.startActivity(intent);
    }

    @Override
    public void startPlayback(double type) {
        // For type 10.1 the branch reads the first test of the part's first game, so that part
        // needs at least one game holding at least one test.
        PartBean partBean = selectPartByType(type);
        if (type == 10.1) {
            UserAnswerBean userAnswer = partBean.gameBeans.get(0).testList.get(0).getUserAnswer();
            // With no earlier answer there is nothing to fetch, so the download starts at once.
            // Otherwise the answer id goes to loadAnswerHistory, whose success callback starts the
            // download instead.
            if (userAnswer == null) {
                downloadPresenter.dispatchDownload(partBean);
            } else {
                loadAnswerHistory(userAnswer.getId() + "");
            }
        } else {
            downloadPresenter.dispatchDownload(partBean);
        }
    }

    @Override
    public void onBookLoaded(BaseBookBean bookBean) {
        NotePartBuilder partBuilder = new NotePartBuilder(bookBean);
        partSelector = partBuilder;
        List<NoteGames> noteGames = partBuilder.collectNoteGames();
        // partList is filled before refreshPartButton and renderNotes run. It holds every part
        // shown on the cards, note parts included, in card order.
        currentBook.partList = flattenParts(noteGames);
        refreshPartButton();
        // A height of 0 means flRoot is not laid out yet, which makes renderNotes show loading and
        // retry.
        screenHeight = flRoot.getHeight();
        renderNotes(noteGames);
    }

    /**
     * Opens the screen that belongs to the given part type.
     *
     * @param type part type
     */
    @Override
    public void openPart(double type) {
        // The game, video and PeiyinActivity choices match JSPartActivity.openPart. Type 11 opens
        // the web screen with currentPart passed as both arguments, and types 4.2 to 10.2 open the
        // web screen for a note. Unmatched types do nothing.
        if (type == 4.1 || type == 5.1 || type == 6.1 || type == 7.1 || type == 8.1 || type == 9.1) {
            BaseGameActivity.startGame(activityContext, currentPart);
        } else if (type == 0.0 || type == 4 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9 || type == 10) {
            CartoonVideoActivity.launch(activityContext, currentPart);
        } else if (type == 10.1) {
            PeiyinActivity.launch(activityContext, currentPart);
        } else if (type == 11) {
            HorizontalWebActivity.launchWithParts(activityContext, currentPart, currentPart);
        } else if (type == 4.2 || type == 5.2 || type == 6.2 || type == 7.2 || type == 8.2 || type == 9.2 || type == 10.2) {
            HorizontalWebActivity.launchWithNote(activityContext, currentPart);
        }
    }

    @Override
    public void onFreeStateChanged(int freeState) {
        // Only a freeState of 1 hides the lock icon; any other value shows it.
        ivLockPart.setVisibility(freeState == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds one view per note; retries later while the root has not been laid out yet.
     */
    public final void renderNotes(List<NoteGames> noteGames) {
        // While screenHeight is 0, this shows loading and retries every 1000 ms with the same list.
        if (screenHeight == 0) {
            showLoading();
            // Each retry goes through renderNotesDelayed with the same list, so every attempt
            // repeats the height check.
            flRoot.postDelayed(() -> renderNotesDelayed(noteGames), 1000);
            return;
        }
        dismissLoading();
        for (NoteGames note : noteGames) {
            View partView = createNoteView(note);
            // A note without parts yields null from createNoteView and is skipped, adding no card.
            if (partView != null) {
                partContainer.addView(partView);
            }
        }
    }

    private void renderNotesDelayed(List<NoteGames> noteGames) {
        renderNotes(noteGames);
    }

    public final View createNoteView(NoteGames note) {
        // A note needs at least one part in partGroup. The first part fills slot one and also
        // supplies the card's title.
        if (ListUtil.isEmpty(note.partGroup)) return null;
        PartBean notePart = note.partGroup.get(0);
        // Inflating against partContainer with attachToRoot false gives the card layout params for
        // that container while leaving the actual adding to renderNotes.
        View partView = LayoutInflater.from(this).inflate(R.layout.item_js_part_v2, partContainer, false);
        YuantiTextView tvNoteName = (YuantiTextView) partView.findViewById(R.id.tvNoteName);
        int maxTextSize = ResourceHelper.getDimensionPixelSize(R.dimen.px22);
        int minTextSize = ResourceHelper.getDimensionPixelSize(R.dimen.px12);
        String partNoteName = notePart.partName;
        // Sizing runs from a post so that tvNoteName has been measured and getWidth is not still
        // 0. The size is fitted for the name between the px12 and px22 dimensions, with 2 as the
        // last argument, and the text is set only after the size.
        tvNoteName.post(()->{
            tvNoteName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    TextStyleUtils.fitTextSizeByRatio(
                            partNoteName,
                            tvNoteName.getWidth(),
                            maxTextSize,
                            minTextSize,
                            2
                    )
            );
            // A 0.9 multiplier tightens the spacing between lines of a wrapped name.
            tvNoteName.setLineSpacing(0f, 0.9f);
            tvNoteName.setText(partNoteName);
        });
        FrameLayout llPart1 = partView.findViewById(R.id.llPart1);
        FrameLayout llPart2 = partView.findViewById(R.id.llPart2);
        FrameLayout llPart3 = partView.findViewById(R.id.llPart3);
        ImageView ivPart1 = partView.findViewById(R.id.ivPart1);
        ImageView ivPart2 = partView.findViewById(R.id.ivPart2);
        TextView tvJsDesc1 = (YuantiRegularTextView) partView.findViewById(R.id.tvJsDesc1);
        TextView tvJsDesc2 = (YuantiRegularTextView) partView.findViewById(R.id.tvJsDesc2);
        ImageView jsFlag1 = partView.findViewById(R.id.jsFlag1);
        ImageView jsFlag2 = partView.findViewById(R.id.jsFlag2);
        ImageView jsFlag3 = partView.findViewById(R.id.jsFlag3);

        PartBean noteNoteBean = note.notePart;
        // Slot three is only for the note's own part. Without one the slot is hidden; with one it
        // gets its flag, a tap handler and a finish mark like the other slots.
        if (noteNoteBean == null) {
            llPart3.setVisibility(View.GONE);
        } else {
            noteNoteBean.setFinishView(jsFlag3);
            llPart3.setVisibility(View.VISIBLE);
            llPart3.setOnClickListener((v -> onNoteClick(note, v)));
            jsFlag3.setVisibility(note.notePart.getIsFinish() ? View.VISIBLE : View.INVISIBLE);
        }

        notePart.setFinishView(jsFlag1);
        ivPart1.setBackgroundResource(notePart.partImgRes);
        tvJsDesc1.setText(notePart.partSubName);
        jsFlag1.setVisibility(notePart.getIsFinish() ? View.VISIBLE : View.INVISIBLE);
        llPart1.setOnClickListener((v -> onFirstPartClick(notePart, v)));
        // Slot two shows the second item of partGroup, and any further items get no slot on the
        // card.
        if (note.partGroup.size() == 1) {
            llPart2.setVisibility(View.GONE);
        } else {
            llPart2.setVisibility(View.VISIBLE);

            PartBean partBean2 = note.partGroup.get(1);
            partBean2.setFinishView(jsFlag2);
            jsFlag2.setVisibility(partBean2.getIsFinish() ? View.VISIBLE : View.INVISIBLE);
            ivPart2.setBackgroundResource(partBean2.partImgRes);
            tvJsDesc2.setText(partBean2.partSubName);
            llPart2.setOnClickListener((v -> onSecondPartClick(partBean2, v)));
        }


        return partView;
    }

    /**
     * Each tap handler passes only the part's type to onPartClicked, and the clicked view is not
     * used.
     */
    private void onFirstPartClick(PartBean notePart, View v) {
        onPartClicked(notePart.type);
    }

    private void onSecondPartClick(PartBean notePart, View v) {
        onPartClicked(notePart.type);
    }

    private void onNoteClick(NoteGames note, View v) {
        onPartClicked(note.notePart.type);
    }

    /**
     * Appends each note's partGroup, followed by its notePart when present. For one note with
     * parts [a, b] and note n, then one with [c] and no note, the result is [a, b, n, c].
     */
    public final List<PartBean> flattenParts(List<NoteGames> noteGames) {
        List<PartBean> allParts = new ArrayList<>();
        for (NoteGames game : noteGames) {
            allParts.addAll(game.partGroup);
            if (game.notePart != null) {
                allParts.add(game.notePart);
            }
        }
        return allParts;
    }


    @OnClick(R.id.ivBack)
    public void onClick() {
        exitActivity();
    }

    /**
     * Fetches up to 10 earlier answers for answerId. On success the loading view is dismissed and
     * the parsed list is stored on currentPart as peiYinList before dispatchDownload runs, so the
     * download starts with that list in place. On failure the message goes to handleRequestError.
     */
    public final void loadAnswerHistory(String answerId) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("answerId", answerId);
        params.putSafely("limit", 10);

        RequestManager instance = RequestManager.getInstance();
        instance.postRequest("findBookGameAnswerHistory", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String tag, String errorMsg) {
                handleRequestError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, BaseModel response) {
                dismissLoading();
                List<UserAnswerBean> userAnswerBeans = JsonUtil.parseList(response.getData().toString(), UserAnswerBean.class);
                currentPart.peiYinList = userAnswerBeans;
                downloadPresenter.dispatchDownload(currentPart);
            }
        });
    }
}
