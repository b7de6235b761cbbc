/*
 * Relays upload callbacks for one photo back to UpdateUserInfoActivity. A changed event starts the
 * profile update, and an ended event schedules another upload with the same path and file name.
 */
package com.garrorel.music.ui.person.vertical;

import android.os.Handler;

import app.callback.TrackListener;

public class PhotoUploadCallback implements TrackListener  {
  public final UpdateUserInfoActivity activity;
  public final String photoPath;
  public final  String fileName;

  public PhotoUploadCallback(UpdateUserInfoActivity activity, String photoPath, String fileName) {
    this.activity = activity;
    this.photoPath = photoPath;
    this.fileName = fileName;
  }

  @Override
  public void onTrackChanged(String currentUrl, String nextUrl) {
    // Both parts are joined as they are, so "a/" plus "b.jpg" gives "a/b.jpg".
    UpdateUserInfoActivity.onPhotoUploaded(activity, currentUrl + nextUrl);
  }

  @Override
  public void onTrackProgress(String currentUrl, double percentage) {
  }

  @Override
  public void onTrackEnded() {
    // Try the upload again after one second
    new Handler().postDelayed(new RetryUploadTask(this), 1000);
  }
}
