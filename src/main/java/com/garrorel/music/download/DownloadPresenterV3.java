/*
 * Works out which remote resources a course part still needs, compares them with files already on
 * disk, and passes the missing ones to a DownloadListener. dispatchDownload picks a routine by
 * downloadType. Each routine collects URLs, gets a folder status, queues DownloadModel entries
 * through addDownloadItems, and ends in notifyDownloadList. Status 1 means the folder is absent or
 * empty, so checkAndClean deletes it and every URL is queued. Status 0 means partial, so only URLs
 * without a local file are queued. Status -1 means the count matches and nothing is queued.
 */
package com.garrorel.music.download;

import android.text.TextUtils;

import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.bean.VideoBean;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.callback.DownloadListener;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.ToastHelper;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源下载逻辑的抽离
 */
public class DownloadPresenterV3 implements DefaultLifecycleObserver {
    public DownloadListener view;

    public DownloadPresenterV3(DownloadListener view) {
        this.view = view;
    }

    /**
     * Groups beans by finallyFilePath so each folder is checked once. The first bean for a path
     * becomes a copy from getTempRouteGameBean, and later beans are merged into that copy: paths
     * A, B, A give two results, with A holding the first and third. The HashMap does not keep
     * input order, and gameBeans must not be null.
     */
    public static List<RouteGameBean> mergeByFilePath(List<RouteGameBean> gameBeans) {
        Map<String, RouteGameBean> mergedMap = new HashMap<>();

        for (RouteGameBean bean : gameBeans) {
            String filePath = bean.finallyFilePath;

            if (!mergedMap.containsKey(filePath)) {
                // 首次遇到该路径，存入副本
                mergedMap.put(filePath, RouteGameBean.getTempRouteGameBean(bean));
            } else {
                // 已存在，合并
                RouteGameBean merged = mergedMap.get(filePath);
                merged.merge(bean);


            }
        }

        return new ArrayList<>(mergedMap.values());
    }

    /**
     * Passes the part's type to onProgress; this is the signal used whenever there is nothing to
     * download.
     */
    public void notifyNone(PartBean partBean) {
        view.onProgress(partBean.type);
    }

    public final void downloadVideo(PartBean partBean) {
        // With no videos, the user sees a toast and the listener gets no callback at all.
        if (ListUtil.isEmpty(partBean.videoBeanList)) {
            ToastHelper.showCenterToast("未找到要播放的视频");
            return;
        }
        List<String> urlList = new ArrayList<>();
        ArrayList<DownloadModel> models = new ArrayList<>();
        for (VideoBean videoBean : partBean.videoBeanList) {
            urlList.add(videoBean.videoCover);
            if (!TextUtils.isEmpty(videoBean.thumbnail))
                urlList.add(videoBean.thumbnail);
        }

        // Covers are added even when empty, thumbnails only when present. Two videos with
        // thumbnails give 4 URLs, so a part folder with 4 counted files is complete (-1) and 3
        // files is partial (0). An empty folder (1) is deleted and all 4 URLs are queued into the
        // first video's filePath.
        int i = checkPartFiles(partBean, urlList.size());
        if (i != -1)
            addDownloadItems(partBean.videoBeanList.get(0).filePath, models, urlList, i);
        notifyDownloadList(partBean, models);
    }

    public final int checkPartFiles(PartBean gameBean, int size) {
        return checkAndClean(gameBean, new ArrayList<>(), size);
    }

    public final int checkPartFile(PartBean gameBean, File file, int size) {
        return checkAndClean(gameBean, new ArrayList<File>() {{
            add(file);
        }}, size);
    }

    public final int checkAndClean(PartBean gameBean, List<File> exceptFiles, int size) {
        int status = checkPartStatus(gameBean, exceptFiles, size);
        // Status 1 clears the whole part folder so a fresh download does not mix with leftover
        // files.
        if (status == 1)
            FileUtils.deleteRecursively(new File(gameBean.getPartFilePath()));
        return status;
    }

    public final void notifyDownloadList(PartBean partBean, List<DownloadModel> models) {
        if (ListUtil.isEmpty(models)) {
            notifyNone(partBean);
        } else {
            view.onDownloadsChanged(models, partBean.type);
        }
    }

    /**
     * The value of i selects what gets queued: 1 queues every URL, 0 queues only URLs whose local
     * file is missing, and any other value, such as -1, queues nothing. The local name is filePath
     * followed directly by getExtensionPrefixedName(url), so filePath needs a trailing separator
     * for files to land inside the folder.
     */
    public final void addDownloadItems(String filePath, List<DownloadModel> models, List<String> urls, int i) {
        String tag = filePath;
        File file = new File(tag);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!ListUtil.isEmpty(urls))
            for (int i1 = 0; i1 < urls.size(); i1++) {
                String url = urls.get(i1);
                // 判断文件是否存在
                if (i == 1) {
                    addModel(models, tag, url);
                } else if (i == 0) {
                    if (!FileUtils.fileExists(tag + FileUtils.getExtensionPrefixedName(url))) {
                        addModel(models, tag, url);
                        continue;
                    }
                }
            }
        else {
            // An empty or null URL list resets the folder: it is deleted and then recreated empty.
            FileUtils.deleteRecursively(file);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

    }

    public void downloadReport(PartBean gameBean) {
        // Child parts are collected one by one and reported together under the parent's type;
        // partList must not be null.
        List<PartBean> partList = gameBean.partList;
        List<DownloadModel> models = new ArrayList<>();
        for (PartBean bean : partList) {
            models.addAll(collectDownloads(bean));
        }
        notifyDownloadList(gameBean, models);

    }

    public void dispatchDownload(PartBean partBean) {
        // A null part gets no callback. PEI_YIN and PEI_YIN2 share one routine, and any type not
        // listed here produces no callback.
        if (partBean == null) return;

        switch (partBean.downloadType) {
            case VIDEO:
                //视频类资源
                downloadVideo(partBean);
                break;
            case READ:  //绘本类资源
            case GAME:  //作答类资源
                downloadRead(partBean);
                break;
            case PEI_YIN:
            case PEI_YIN2:
                downloadPeiYin(partBean);
                break;
            case CARTOON:
                downloadCartoon(partBean);
                break;
            case REPORT:
                downloadReport(partBean);
                break;
            case NONE:
                notifyNone(partBean);
        }
    }

    public final void downloadCartoon(PartBean partBean) {
        if (ListUtil.isEmpty(partBean.videoBeanList)) {
            ToastHelper.showCenterToast("未找到要播放的视频");
            return;
        }
        List<String> urlList = new ArrayList<>();
        List<String> answerList = new ArrayList<>();
        ArrayList<DownloadModel> models = new ArrayList<>();
        for (VideoBean videoBean : partBean.videoBeanList) {
            urlList.add(videoBean.videoCover);
            if (!TextUtils.isEmpty(videoBean.thumbnail))
                urlList.add(videoBean.thumbnail);
        }

        // Question URLs leave out user answers because collectUrls is called with answer false.
        // They are summed with the video URLs without removing duplicates across beans, and that
        // total is compared with the part folder.
        if (!ListUtil.isEmpty(partBean.gameBeans))
            for (RouteGameBean gameBean : partBean.gameBeans) {
                answerList.addAll(collectUrls(gameBean.testList, false));
            }
        int i = checkPartFiles(partBean, answerList.size() + urlList.size());

        // When the part is complete, models stays empty and the listener gets notifyNone.
        if (i == -1) {
            //全部存在
            urlList.clear();
            answerList.clear();
        } else {
            addDownloadItems(partBean.videoBeanList.get(0).filePath, models, urlList, i);
            // Game files are checked per merged folder. After a part status of 1, every URL is
            // queued. Otherwise each folder gets its own status with no file excluded, and
            // complete folders are skipped.
            List<RouteGameBean> gameBeanList = ListUtil.isEmpty(partBean.gameBeans)
                    ? new ArrayList<RouteGameBean>() : mergeByFilePath(partBean.gameBeans);
            for (RouteGameBean bean : gameBeanList) {
                answerList = collectUrls(bean.testList, false);
                if (i == 1) {
                    addDownloadItems(bean.finallyFilePath, models, answerList, 1);

                    continue;
                }
                int i2 = checkGameStatus(bean, null, answerList.size());
                if (i2 == -1)
                    continue;
                addDownloadItems(bean.finallyFilePath, models, answerList, i2);
            }
        }
        notifyDownloadList(partBean, models);
    }

    public final void downloadRead(PartBean partBean) {
        notifyDownloadList(partBean, collectDownloads(partBean));
    }

    public final void downloadPeiYin(PartBean partBean) {
        ArrayList<DownloadModel> models = new ArrayList<>();
        List<String> urlList = new ArrayList<>();
        if (!ListUtil.isEmpty(partBean.gameBeans)) {
            RouteGameBean gameBean = partBean.gameBeans.get(0);
            // Only the first game and its first question are used, so a game with an empty
            // testList throws here.
            ThemeBookGameBean themeBookGameBean = gameBean.testList.get(0);
            String recordPath = gameBean.getUserRecordFilePath();
            String img = themeBookGameBean.getQuestion();
            // The question is added only when it ends in .mp4, and the image only when isImageUrl
            // accepts it.
            if (!TextUtils.isEmpty(img) && img.endsWith(".mp4")) {
                urlList.add(img);
            }
            img = themeBookGameBean.getImg();
            if (AppUtils.isImageUrl(img)) {
                urlList.add(img);
            }
            int i = checkPartFile(partBean, new File(recordPath), urlList.size());
            if (i != -1)
                addDownloadItems(gameBean.finallyFilePath, models, urlList, i);
            // Earlier user recordings are queued into the record folder with status 0, so
            // recordings already on disk are skipped. With no game beans, nothing is queued and
            // the listener gets notifyNone.
            addPeiYinItems(partBean.peiYinList, models, recordPath);

        }
        notifyDownloadList(partBean, models);
    }

    /**
     * Each user answer string is used as a URL with no emptiness check, and is queued into
     * filePath only when its local file is missing.
     */
    public final void addPeiYinItems(List<UserAnswerBean> peiYinList, List<DownloadModel> models, String filePath) {
        if (!ListUtil.isEmpty(peiYinList)) {
            List<String> list = new ArrayList<>();
            for (UserAnswerBean userAnswerBean : peiYinList) {
                list.add(userAnswerBean.getUserAnswer());
            }
            addDownloadItems(filePath, models, list, 0);
        }
    }

    public final List<DownloadModel> collectDownloads(PartBean partBean) {
        int i1;

        ArrayList<DownloadModel> models = new ArrayList<>();
        if (!ListUtil.isEmpty(partBean.gameBeans)) {
            List<RouteGameBean> gameBeans = mergeByFilePath(partBean.gameBeans);
            // A size of -1 makes checkPartStatus report presence only: 1 for an absent or empty
            // folder, otherwise 0 before any count comparison.
            int i = checkPartFiles(partBean, -1);

            if (i != 1) {
                // The expected count adds up each unmerged bean's own deduplicated list, so a URL
                // repeated across beans counts once per bean. Every bean's recording file is left
                // out of the folder count, and this second check can still return 1 and delete the
                // folder.
                i1 = countUrls(partBean.gameBeans, false);
                List<File> exceptFiles = new ArrayList<>();
                File recordFile;
                for (RouteGameBean gameBean : gameBeans) {
                    recordFile = new File(gameBean.getUserRecordFilePath());
                    exceptFiles.add(recordFile);
                }
                i = checkAndClean(partBean, exceptFiles, i1);
            }
            List<String> answerList;
            if (i != -1) {
                for (RouteGameBean gameBean : gameBeans) {
                    answerList = collectUrls(gameBean.testList, false);
                    String recordPath = gameBean.getUserRecordFilePath();

                    if (i == 1) {
                        addDownloadItems(gameBean.finallyFilePath, models, answerList, 1);
                    } else {
                        File recordFile = new File(recordPath);
                        int i2 = checkGameStatus(gameBean, recordFile, answerList.size());
                        if (i2 != -1)
                            addDownloadItems(gameBean.finallyFilePath, models, answerList, i2);
                    }
                    // User-answer media from the folder's questions always go into its record path
                    // and are queued only when missing.
                    addPeiYinItems(new ArrayList<UserAnswerBean>(filterUserAnswers(gameBean.testList)),
                            models, recordPath);
                }
            }
            // Part-level recordings use the first unmerged bean's record path and are added
            // whatever the folder status was.
            if (!ListUtil.isEmpty(partBean.peiYinList)) {
                addPeiYinItems(partBean.peiYinList, models, partBean.gameBeans.get(0).getUserRecordFilePath());
            }
        }
        return models;
    }

    public List<UserAnswerBean> filterUserAnswers(List<ThemeBookGameBean> testList) {
        List<UserAnswerBean> answerBeans = new ArrayList<>();
        for (ThemeBookGameBean bean : testList) {
            if (bean.getUserAnswer() != null && !TextUtils.isEmpty(bean.getUserAnswer().getUserAnswer())
                    && AppUtils.isMediaUrl(bean.getUserAnswer().getUserAnswer())) {
                answerBeans.add(bean.getUserAnswer());
            }
        }
        return answerBeans;
    }

    /**
     * Returns 1 when the part folder is missing, lists nothing, or holds no counted files. A
     * negative size stops there with 0. Otherwise an exact match with size gives -1, and any other
     * count gives 0; with size 5, five counted files give -1, while 3 or 7 give 0.
     */
    public final int checkPartStatus(PartBean partBean, List<File> exceptPaths, int size) {
        String path = partBean.getPartFilePath();
        File folder = new File(path);
        if (!folder.exists()) {
            return 1;
        }
        File[] files = folder.listFiles();
        if (files == null || files.length <= 0) {
            return 1; // 不存在 → 空 → 需要下载
        }
        int fileNum = FileUtils.countFilesExceptList(folder, exceptPaths);
        if (fileNum <= 0) {
            return 1; // 不存在 → 空 → 需要下载
        }
        if (size < 0) {
            return 0;
        }
        if (fileNum == size) {
            return -1; // 存在且有效 → 全部下载完成
        }

        return 0;
    }

    /**
     * Applies the same rule to one game folder, with one optional file left out of the count and
     * no shortcut for a negative size.
     */
    public final int checkGameStatus(RouteGameBean gameBean, File exceptFile, int size) {
        String filePath = gameBean.finallyFilePath;
        File folder = new File(filePath);
        if (!folder.exists()) {
            return 1;
        }
        File[] files = folder.listFiles();
        if (files == null || files.length <= 0) {
            return 1; // 不存在 → 空 → 需要下载
        }
        int fileNum = FileUtils.countFilesExcluding(folder, exceptFile);
        if (fileNum <= 0) {
            return 1; // 不存在 → 空 → 需要下载
        }

        if (fileNum == size) {
            return -1; // 存在且有效 → 全部下载完成
        }

        return 0;

    }

    /**
     * answer decides whether user answers are counted. The prefix is appended to every URL in one
     * call, so it changes the strings but never the total.
     */
    public int countUrls(List<RouteGameBean> gameBeans, boolean answer) {
        List<String> urlList = new ArrayList<>();
        for (RouteGameBean gameBean : gameBeans) {
            urlList.addAll(collectUrlsWithPrefix(gameBean.testList, answer,
                    gameBean.finallyFilePath));
        }
        return urlList.size();
    }

    /**
     * Walks each question's fields in a fixed order and adds media URLs through addUrl, which
     * drops repeats within this call. Voice only has to be non-empty, and choice is parsed only
     * when it contains both brackets. The question is taken as a single media URL, and also, when
     * wrapped in brackets, as a JSON list whose parse errors are caught and skipped. Lists are
     * taken whole when their first element passes isMediaUrl.
     */
    public final List<String> collectUrlsWithPrefix(List<ThemeBookGameBean> testList, boolean answer, String prefix) {
        ArrayList<String> urlList = new ArrayList<>();
        for (ThemeBookGameBean answerBean : testList) {

            if (answer) {
                //用户选择的实际答案
                if (answerBean.getUserAnswer() != null) {
                    String userAnswer = answerBean.getUserAnswer().getUserAnswer();
                    if (!TextUtils.isEmpty(userAnswer) && AppUtils.isMediaUrl(userAnswer)) {
                        addUrl(urlList, userAnswer, prefix);
                    }
                }
            }

            //答对/答错的语音文件
            if (!TextUtils.isEmpty(answerBean.getVoice())) {
                addUrl(urlList, answerBean.getVoice(), prefix);
            }

            //选择题两个选项值
            if (!TextUtils.isEmpty(answerBean.getBrokenImgs())) {
                List<String> arrayList = JsonUtil.parseList(answerBean.getBrokenImgs(), String.class);
                if (!ListUtil.isEmpty(arrayList) && AppUtils.isMediaUrl(arrayList.get(0))) {
                    for (String s : arrayList) {
                        addUrl(urlList, s, prefix);
                    }
                }
            }

            if (!TextUtils.isEmpty(answerBean.getChoice()) && answerBean.getChoice().contains("[")
                    && answerBean.getChoice().contains("]")) {
                List<String> arrayList = JsonUtil.parseList(answerBean.getChoice(), String.class);
                if (!ListUtil.isEmpty(arrayList) && AppUtils.isMediaUrl(arrayList.get(0))) {
                    for (String s : arrayList) {
                        addUrl(urlList, s, prefix);
                    }
                }
            }

            if (!TextUtils.isEmpty(answerBean.getImg()) && AppUtils.isMediaUrl(answerBean.getImg())) {
                //选择题图片
                addUrl(urlList, answerBean.getImg(), prefix);
            }

            if (!TextUtils.isEmpty(answerBean.getTitle()) && AppUtils.isMediaUrl(answerBean.getTitle())) {
                addUrl(urlList, answerBean.getTitle(), prefix);
            }

            if (!TextUtils.isEmpty(answerBean.getAnswer()) && AppUtils.isMediaUrl(answerBean.getAnswer())) {
                //连连看图片
                addUrl(urlList, answerBean.getAnswer(), prefix);
            }

            if (!TextUtils.isEmpty(answerBean.getQuestion()) && AppUtils.isMediaUrl(answerBean.getQuestion())) {
                addUrl(urlList, answerBean.getQuestion(), prefix);
            }

            if (!TextUtils.isEmpty(answerBean.getQuestion()) && answerBean.getQuestion().startsWith("[") && answerBean.getQuestion().endsWith("]")) {
                try {
                    List<String> questionUrls = JsonUtil.parseList(answerBean.getQuestion(), String.class);
                    if (!ListUtil.isEmpty(questionUrls) && AppUtils.isMediaUrl(questionUrls.get(0))) {
                        for (String url : questionUrls) {
                            addUrl(urlList, url, prefix);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return urlList;
    }

    public final List<String> collectUrls(List<ThemeBookGameBean> testList, boolean answer) {
        return collectUrlsWithPrefix(testList, answer, null);
    }

    /**
     * A non-empty prefix is appended after the URL text. Exact repeats are dropped, and a null
     * list is ignored.
     */
    public final void addUrl(List<String> urlList, String voice, String prefix) {
        if (!TextUtils.isEmpty(prefix)) {
            voice = voice + prefix;
        }

        if (urlList != null) {
            if (urlList.contains(voice)) {
                return;
            }
            urlList.add(voice);
        }
    }

    public final void addModel(List<DownloadModel> models, String tag, String url) {
        DownloadModel model = new DownloadModel();
        model.downloadUrl = url;

        // The file name is built the same way addDownloadItems checks for existence, so a finished
        // download makes the next check skip that URL.
        model.mFileName = tag + FileUtils.getExtensionPrefixedName(url);
        models.add(model);
    }

    /**
     * Called when the owner is destroyed; routines that call view must not run after this.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (null != view) {
            view = null;
        }

    }
}
