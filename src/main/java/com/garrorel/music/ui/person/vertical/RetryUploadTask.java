/*
 * PhotoUploadCallback posts this Runnable, which repeats the upload using the callback's stored
 * activity, path and file name.
 */
package com.garrorel.music.ui.person.vertical;

public class RetryUploadTask implements Runnable {
  public final PhotoUploadCallback callback;

  public RetryUploadTask(PhotoUploadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    UpdateUserInfoActivity.retryUpload(callback.activity, callback.photoPath, callback.fileName);
  }
}
