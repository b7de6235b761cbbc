/*
 * Collects the image URLs from VIP payment data into download tasks under a per-version folder,
 * skipping duplicate URLs. The constructor fixes the version folder and also writes it into the
 * data's filePath. startDownload either clears the VIP folder and hands the callback a fresh task
 * list, or reports progress 0 when the version folder already holds files.
 */
package app.vip;

import android.text.TextUtils;

import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.VipPayBean;
import com.garrorel.music.bean.VipPayData;

import app.callback.DownloadListener;
import app.download.DownloadPaths;
import app.util.AppUtils;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VipDownloader {

    /**
     * Root of every version folder; deleteOldCache removes it as a whole.
     */
    public static final String VIP_DIR = DownloadPaths.downloadDir + File.separator + "VIP" + File.separator;

    public DownloadListener callback;

    public String versionDir;

    public VipDownloader(VipPayData vipData, DownloadListener callback) {
        this.callback = callback;
        vipData.filePath = versionDir = buildVersionDir(vipData.version);
    }

    public final void addImageDownloads(List<VipPayBean> vipPays, List<DownloadModel> downloads, List<String> downloadUrls, String versionDir) {
        for (int i = 0; i < vipPays.size(); i++) {
            VipPayBean eachVipPayBean = vipPays.get(i);
            // Only non-empty values that AppUtils.isMediaUrl accepts become tasks; the same check
            // guards both price images below.
            if (!TextUtils.isEmpty(eachVipPayBean.img) && AppUtils.isMediaUrl(eachVipPayBean.img)) {
                addDownloadTask(downloads, downloadUrls, versionDir, eachVipPayBean.img);
            }
        }
    }

    public final void addPriceDownloads(List<VipPayData.PriceBean> price, List<DownloadModel> downloads, List<String> downloadUrls, String versionDir) {
        for (int i = 0; i < price.size(); i++) {
            VipPayData.PriceBean eachPrice = price.get(i);
            if (!TextUtils.isEmpty(eachPrice.img1) && AppUtils.isMediaUrl(eachPrice.img1)) {
                addDownloadTask(downloads, downloadUrls, versionDir, eachPrice.img1);
            }
            if (!TextUtils.isEmpty(eachPrice.img2) && AppUtils.isMediaUrl(eachPrice.img2)) {
                addDownloadTask(downloads, downloadUrls, versionDir, eachPrice.img2);
            }
        }
    }

    public String getVersionDir() {
        return versionDir;
    }

    public final String buildVersionDir(String vipVersion) {
        // Version "3" gives VIP_DIR + "version3" + separator.
        return VIP_DIR + "version" + vipVersion + File.separator;
    }

    /**
     * When the current version folder has no files, all versions under VIP_DIR are deleted and
     * true signals that a new download is needed. Otherwise the cache is kept and false is
     * returned.
     */
    public final boolean deleteOldCache() {
        if (FileUtils.hasNoFiles(new File(getVersionDir()))) {
            FileUtils.deleteRecursively(new File(VIP_DIR));
            return true;
        }
        return false;
    }

    public final void addDownloadTask(List<DownloadModel> downloads, List<String> downloadUrls, String versionDir, String url) {
        // The shared URL list removes duplicates across all lists of one run, so an image used
        // twice is fetched once. A null list turns this check off.
        if (downloadUrls != null) {
            if (downloadUrls.contains(url)) {
                return;
            }
            downloadUrls.add(url);
        }
        File file = new File(versionDir);
        if (!file.exists()) {
            // Recreated here because deleteOldCache may have just removed it along with the whole
            // VIP folder.
            file.mkdirs();
        }
        DownloadModel download = new DownloadModel();
        download.downloadUrl = url;
        // Each file goes directly into the version folder, named from the URL by FileUtils.
        download.mFileName = versionDir + FileUtils.getExtensionPrefixedName(url);
        downloads.add(download);
    }

    public void startDownload(VipPayData vipData) {
        // Clearing runs before tasks are built, so folders made by addDownloadTask are not deleted
        // afterwards.
        if (deleteOldCache()) {
            ArrayList<DownloadModel> downloads = new ArrayList<DownloadModel>();
            ArrayList<String> downloadUrls = new ArrayList<String>();
            String versionDir = buildVersionDir(vipData.version);
            addImageDownloads(vipData.musicCzerny, downloads, downloadUrls, versionDir);
            addImageDownloads(vipData.musicJS, downloads, downloadUrls, versionDir);
            addImageDownloads(vipData.musicMD, downloads, downloadUrls, versionDir);
            addImageDownloads(vipData.musicMDAndJS, downloads, downloadUrls, versionDir);
            addPriceDownloads(vipData.price, downloads, downloadUrls, versionDir);
            callback.onDownloadsChanged(downloads, 0);
        } else {
            callback.onProgress(0);
        }
    }
}
