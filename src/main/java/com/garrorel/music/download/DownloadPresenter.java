/*
 * Gathers the remote files that a part or picture book needs, checks local folders, and reports
 * through a DownloadListener supplied by the caller. download routes a part by its downloadType.
 * checkEmpty decides from the book folder whether anything is missing and, if so, builds
 * PathHolder lists from each game's test questions and from the book's cover images. The
 * collectors also create target folders as they go, because newFileItem and collectBookFiles call
 * mkdirs. As a lifecycle observer, it drops the listener on ON_DESTROY.
 */
package com.garrorel.music.download;

import android.text.TextUtils;

import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.CurriculumBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.callback.DownloadListener;
import app.download.DownloadPaths;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源下载逻辑的抽离
 */
public class DownloadPresenter implements LifecycleObserver {
    public DownloadListener view;

    public DownloadPresenter(DownloadListener view) {
        this.view = view;
    }

    /**
     * Null parts are ignored, and types other than VIDEO, READ and GAME fall through the switch
     * without any call.
     */
    public void download(PartBean partBean) {
        if (partBean == null) return;

        switch (partBean.downloadType) {
            case VIDEO:
                //视频类资源
                downloadVideo(partBean);
                break;
            case READ:  //绘本类资源
            case GAME:  //作答类资源
                downloadReadOrGame(partBean);
                break;
        }
    }

    public final void downloadVideo(PartBean partBean) {

    }

    public final void downloadReadOrGame(PartBean partBean) {

    }

    /**
     * @desc 检查已下载的资源文件是否下载完文件夹的文件都完整了
     */
    public void checkEmpty(BaseBookBean baseBookView, List<RouteGameBean> gameBeans) {
        // A book folder whose first entry already holds files counts as downloaded, and the
        // listener receives onProgress(0.0) right away.
        if (!isBookMissing(baseBookView)) {
            view.onProgress(0.0);
            return;
        }

        List<DownloadPaths.PathHolder> fileList = new ArrayList<>();

        //测试文件检查
        if (!ListUtil.isEmpty(gameBeans)) {
            fileList.addAll(collectTestFiles(gameBeans));
        }

        //绘本文件检查
        fileList.addAll(collectBookFiles(baseBookView));

        // onProgress(0.0) is sent only when no file was found; a non-empty list produces no
        // callback from this method.
        if (ListUtil.isEmpty(fileList)) {
            view.onProgress(0.0);
        }

    }

    /**
     * Every game bean contributes files under its own finallyFilePath, and duplicates across beans
     * are kept. testList must not be null, because collectFiles iterates it directly.
     */
    public List<DownloadPaths.PathHolder> collectTestFiles(List<RouteGameBean> gameBeans) {

        List<DownloadPaths.PathHolder> finallyFiles = new ArrayList<>();

        List<ThemeBookGameBean> answerList = null;
        for (RouteGameBean gameBean : gameBeans) {
            answerList = gameBean.testList;

            finallyFiles.addAll(collectFiles(answerList, gameBean.finallyFilePath));
        }

        return finallyFiles;
    }

    /**
     * Scans each question for media links and wraps each link as a PathHolder. Voice is taken
     * whenever it is non-empty, while the user answer, image, title and answer must also pass
     * isMediaUrl. brokenImgs and choice are parsed as JSON string lists and taken whole when their
     * first element passes isMediaUrl. For example, a choice list of three strings with a media
     * first entry yields three items, and the other two are never checked. Nothing is
     * deduplicated.
     */
    public final List<DownloadPaths.PathHolder> collectFiles(List<ThemeBookGameBean> answerList, String finallyFilePath) {
        UserAnswerBean answerBean = null;
        List<DownloadPaths.PathHolder> foundFiles = new ArrayList<>();
        String dirTag = finallyFilePath;
        //收集测试资源的每项资源
        for (ThemeBookGameBean answer : answerList) {
            //用户选择的实际答案
            answerBean = answer.getUserAnswer();
            if (null != answerBean) {
                String userAnswer = answerBean.getUserAnswer();
                if (!TextUtils.isEmpty(userAnswer) && AppUtils.isMediaUrl(userAnswer)) {
                    foundFiles.add(newFileItem(dirTag, userAnswer));
                }
            }

            //答对/答错的语音文件
            if (!TextUtils.isEmpty(answer.getVoice())) {
                foundFiles.add(newFileItem(dirTag, answer.getVoice()));
            }

            //选择题两个选项值
            if (!TextUtils.isEmpty(answer.getBrokenImgs())) {
                List<String> arrayList = JsonUtil.parseList(answer.getBrokenImgs(), String.class);

                if (!ListUtil.isEmpty(arrayList) && AppUtils.isMediaUrl(arrayList.get(0))) {

                    for (String url : arrayList) {
                        foundFiles.add(newFileItem(dirTag, url));
                    }
                }
            }

            if (!TextUtils.isEmpty(answer.getChoice())) {
                List<String> arrayList = JsonUtil.parseList(answer.getChoice(), String.class);

                if (!ListUtil.isEmpty(arrayList) && AppUtils.isMediaUrl(arrayList.get(0))) {

                    for (String url : arrayList) {
                        foundFiles.add(newFileItem(dirTag, url));
                    }
                }
            }

            if (!TextUtils.isEmpty(answer.getImg()) && AppUtils.isMediaUrl(answer.getImg())) {
                //选择题图片
                foundFiles.add(newFileItem(dirTag, answer.getImg()));
            }

            if (!TextUtils.isEmpty(answer.getTitle()) && AppUtils.isMediaUrl(answer.getTitle())) {
                foundFiles.add(newFileItem(dirTag, answer.getTitle()));
            }

            if (!TextUtils.isEmpty(answer.getAnswer()) && AppUtils.isMediaUrl(answer.getAnswer())) {
                //连连看图片
                foundFiles.add(newFileItem(dirTag, answer.getAnswer()));
            }
        }

        return foundFiles;
    }

    /**
     * Makes sure bookDownloadVideoPath exists, then emits videoImg and img in that order, skipping
     * each one when empty. The holders carry only the remote URL in path.
     */
    public final List<DownloadPaths.PathHolder> collectBookFiles(BaseBookBean baseBookView) {
        File imageDir = new File(baseBookView.bookDownloadVideoPath);
        //绘本封面
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        List<DownloadPaths.PathHolder> fileList = new ArrayList<>();
        if (!TextUtils.isEmpty(baseBookView.videoImg)) {
            DownloadPaths.PathHolder curriculumBean = new DownloadPaths.PathHolder();
            new CurriculumBean();
            curriculumBean.path = baseBookView.videoImg;
            String title = FileUtils.getSubstringBetween(curriculumBean.path, "/", "");
            String path = baseBookView.bookDownloadVideoPath + title;
            fileList.add(curriculumBean);
        }

        if (!TextUtils.isEmpty(baseBookView.img)) {
            DownloadPaths.PathHolder curriculumBean = new DownloadPaths.PathHolder();
            new CurriculumBean();
            curriculumBean.path = baseBookView.img;
            String title = FileUtils.getSubstringBetween(curriculumBean.path, "/", "");
            String path = baseBookView.bookDownloadVideoPath + title;
            fileList.add(curriculumBean);
        }
        return fileList;
    }

    /**
     * Creates dirTag on disk if it is absent, as a side effect. Returns a holder whose path is the
     * remote URL unchanged, not a local file path.
     */
    public final DownloadPaths.PathHolder newFileItem(String dirTag, String userAnswer) {
        File file = new File(dirTag);
        if (!file.exists()) {
            file.mkdirs();
        }
        DownloadPaths.PathHolder fileItem = new DownloadPaths.PathHolder();
        new CurriculumBean();
        fileItem.path = userAnswer;
        String absolutePath = dirTag + FileUtils.getSubstringBetween(userAnswer, "/", "");

        return fileItem;
    }

    /**
     * True when the book folder is absent, empty, or its first entry has no children. Only that
     * first entry is inspected; a plain file or a failed listing counts as having no children.
     * File.listFiles guarantees no order.
     */
    public final boolean isBookMissing(BaseBookBean baseBookView) {
        File baseDir = new File(baseBookView.bookDownloadPath);
        File[] entries = baseDir.exists() ? baseDir.listFiles() : null;
        File[] children = entries != null && entries.length > 0 ? entries[0].listFiles() : null;
        return !(children != null && children.length > 0);
    }

    /**
     * Runs when the owning lifecycle reaches ON_DESTROY and releases the listener; checkEmpty
     * calls view directly, so it must not run after this.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != view) {
            view = null;
        }

    }
}
