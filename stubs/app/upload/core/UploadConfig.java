// Stand-in for the Qiniu upload SDK's configuration: where files go (system property "upload.url", else BaseUrl's host + "/upload"), chunk size, retries and timeout.
package app.upload.core;

import java.net.URI;

import app.config.BaseUrl;

public class UploadConfig {
    final String uploadUrl;
    final int chunkSize;
    /**
     * UploadManager here does not read blockSize; it sends each file as one multipart POST, while
     * the library splits large files into blocks for a resumable upload.
     */
    final int blockSize;
    final int retryTimes;
    final int timeoutSeconds;

    UploadConfig(Builder b) {
        chunkSize = b.chunkSize;
        blockSize = b.blockSize;
        retryTimes = b.retryTimes;
        timeoutSeconds = b.timeoutSeconds;
        String url = System.getProperty("upload.url");
        if (url == null) {
            URI base = URI.create(BaseUrl.getBaseUrl(false));
            url = base.getScheme() + "://" + base.getRawAuthority() + "/upload";
        }
        uploadUrl = url;
    }

    public static class Builder {
        private int chunkSize = 256 * 1024;
        private int blockSize = 4 * 1024 * 1024;
        private int retryTimes = 3;
        private int timeoutSeconds = 60;

        public Builder setChunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder setBlockSize(int size) {
            blockSize = size;
            return this;
        }

        public Builder setRetryTimes(int times) {
            retryTimes = times;
            return this;
        }

        public Builder setTimeout(int seconds) {
            timeoutSeconds = seconds;
            return this;
        }

        public UploadConfig build() {
            return new UploadConfig(this);
        }
    }
}
