/*
 * Drives a single shared MediaPlayer and, when an ImageView is bound, a looping frame animation
 * chosen by currentStyle. Playback begins with playUrl (asynchronous) or
 * playAsset/prepareFromAsset (blocking). onPrepared then builds the animation, pauses
 * BackgroundPlayer, and either hands the player to prepareListener or calls startPlayback. pause,
 * stopPlayback and onCompletion all swap the animation for a still image through resetAnimation.
 * The stopped flag links stopPlayback to a pending preparation. completionListener persists across
 * plays, while oneShotListener fires for one completion and is then dropped.
 */
package app.audio;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.garrorel.music.base.App;

import app.util.ResourceHelper;

import java.io.IOException;

/**
 * 集中管理 {@link MediaPlayer} 实例，并在绑定的 {@link ImageView} 上播放帧动画。
 * <p>
 * 封装播放、暂停、停止等操作，根据当前样式选择对应的帧动画。
 * </p>
 */
public class PlaybackController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public android.media.MediaPlayer player;

    /**
     * Rebuilt by updateAnimation on each preparation while an ImageView is bound; it stays null
     * until the first such build, which makes resetAnimation a no-op.
     */
    public AnimationDrawable animation;
    public ImageView imageView;

    /**
     * Style codes compared against currentStyle; they are static but not final, so reassigning one
     * changes which style matches.
     */
    public static int STYLE_1 = 1001;
    public static int STYLE_2 = 1002;
    public static int STYLE_3 = 1003;
    public static int STYLE_4 = 1004;
    public static int STYLE_5 = 1005;
    public static int STYLE_6 = 1006;
    public static int STYLE_7 = 1007;
    public static int STYLE_8 = 1008;
    /**
     * -1 matches none of the style codes, so resetAnimation and updateAnimation fall through to
     * their default branch.
     */
    public int currentStyle = -1;

    /**
     * 停止播放、释放播放器，并清空回调与绑定的 {@link ImageView}。
     */
    public void release() {
        try {
            // stopPlayback runs first so completionListener still gets its null notification
            // before being cleared; prepareListener is left in place, unlike in clearListeners.
            stopPlayback();
            if (player != null) {
                player.release();
                player = null;
            }
            completionListener = null;
            oneShotListener = null;
            imageView = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public int getPosition() {
        // Both this and getDuration return 0 when no player exists, for example after release or
        // after an IOException while loading an asset.
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public static PlaybackController getInstance() {
        return PlaybackController.InstanceHolder.getInstance();
    }

    /**
     * 单例容器，保证 {@link PlaybackController} 全局唯一。
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which under JVM class-initialisation
         * rules happens on the first getInstance call.
         */
        public static final PlaybackController INSTANCE = new PlaybackController();
        public static PlaybackController getInstance() {
            return INSTANCE;
        }
    }

    /** 准备期间已被停止时，准备完成后不再开始播放。 */
    public boolean stopped;

    /**
     * 清除停止标记，必要时创建播放器并注册准备完成与播放结束监听。
     */
    public final void initPlayer() {
        // Clearing the flag lets a new play request proceed even after an earlier stopPlayback; an
        // existing player is otherwise reused unchanged.
        stopped = false;
        if (player == null) {
            player = new android.media.MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
        }
    }

    /** 播放结束或停止时的回调，停止时参数为 null。 */
    public CompletionListener completionListener;
    /** 一次性播放回调，触发完毕即自动清空，避免重复回调。 */
    public CompletionListener oneShotListener;
    /** 播放资源准备完成回调，允许调用方选择手动触发或自动开始播放。 */
    public PrepareListener prepareListener;

    /**
     * 播放准备完成回调，允许在资源就绪后再决定是否立即开始播放。
     */
    public interface PrepareListener {
        void onReady(android.media.MediaPlayer mediaPlayer);
    }

    /** 完成状态回调，暴露给外部用于感知播放结束事件。 */
    public interface CompletionListener {
        void onFinished(android.media.MediaPlayer mediaPlayer);
    }

    @Override
    public void onCompletion(android.media.MediaPlayer mediaPlayer) {
        resetAnimation();
        BackgroundPlayer.getInstance().syncState();

        // completionListener fires before the one-shot listener; nulling oneShotListener after its
        // call keeps it from seeing a later completion.
        if (completionListener != null) {
            completionListener.onFinished(mediaPlayer);
        }

        if (oneShotListener != null) {
            oneShotListener.onFinished(mediaPlayer);
            oneShotListener = null;
        }
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mediaPlayer) {
        // stopPlayback ran while the player was preparing, so the player is stopped instead of
        // started; this calls completionListener with null again and resets the animation.
        if (stopped) {
            stopPlayback();
            return;
        }
        if (imageView != null) {
            updateAnimation();
            if (animation == null) {
                return;
            }
        }

        // Reached only when playback is about to be handed off or started, so background audio is
        // not paused for a cancelled preparation.
        BackgroundPlayer.getInstance().pause();

        // With a prepareListener set, nothing starts here; the listener must call startPlayback,
        // because starting the player directly skips the animation.
        if (prepareListener != null) {
            prepareListener.onReady(mediaPlayer);
        } else {
            startPlayback();
        }
    }

    public boolean isPlaying() {
        try {
            // Any exception, not only IllegalStateException, is logged and reported as not
            // playing.
            return player != null && player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void pause() {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            // The still image is shown even when nothing was playing.
            resetAnimation();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void prepareFromAsset(AssetFileDescriptor afd) {
        initPlayer();
        try {
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setLooping(false);
            // prepare blocks the calling thread until the asset is ready, unlike the prepareAsync
            // used by playUrl.
            player.prepare();
        } catch (IOException e) {
            // An IOException discards the player without calling any listener; the next initPlayer
            // creates a new one.
            player.release();
            player = null;
        } catch (Exception e) {
            // Other exceptions are only logged, and the player is kept for reuse.
            e.printStackTrace();
        }
    }

    public void playAsset(AssetFileDescriptor afd, CompletionListener finishListener) {
        // A null finishListener leaves any earlier one-shot listener armed.
        if (finishListener != null) {
            this.oneShotListener = finishListener;
        }
        prepareFromAsset(afd);
    }

    public void playUrl(String url) {
        // The URL is prepared asynchronously, so this returns before onPrepared runs.
        initPlayer();
        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();
        } catch (IOException e) {
            // Only an IOException releases the player; any other exception leaves it in place.
            e.printStackTrace();
            player.release();
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike release, this also drops prepareListener, but it leaves the player and the ImageView
     * untouched.
     */
    public void clearListeners() {
        this.prepareListener = null;
        this.oneShotListener = null;
        this.completionListener = null;
    }

    public void seek(int position) {
        if (player != null) {
            // position is in milliseconds, as MediaPlayer.seekTo expects.
            player.seekTo(position);
        }
    }

    public void startPlayback() {
        // Requires a prepared player, and an already built animation whenever imageView is set;
        // onPrepared ensures both on its normal path.
        player.start();
        if (imageView != null) {
            imageView.setImageDrawable(animation);
            // Stopping before starting restarts the animation from its first frame instead of
            // resuming mid-cycle.
            animation.stop();
            animation.start();
        }
    }

    public void stopPlayback() {
        // Set before touching the player so that a preparation still in flight sees the flag in
        // onPrepared and does not start.
        stopped = true;
        try {
            if (player != null) {
                player.stop();
                if (completionListener != null) {
                    // Passing null instead of a player lets listeners tell a manual stop from a
                    // natural completion; oneShotListener is not fired on stop.
                    completionListener.onFinished(null);
                }
            }
            resetAnimation();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void resetAnimation() {
        // Returns early if no animation has been built yet, so no still image is set even with an
        // ImageView bound.
        if (animation == null) {
            return;
        }
        animation.stop();
        if (imageView == null) {
            return;
        }
        final App context = App.getInstance();
        // For styles 1 to 7 and the default branch, the still image is the same drawable used as
        // the last frame of that style's animation.
        if (currentStyle == STYLE_1) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231023));
        } else if (currentStyle == STYLE_2) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231078));
        } else if (currentStyle == STYLE_3) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231089));
        } else if (currentStyle == STYLE_4) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231068));

        } else if (currentStyle == STYLE_5) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231047));

        } else if (currentStyle == STYLE_6) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231051));

        } else if (currentStyle == STYLE_7) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231097));

        } else if (currentStyle == STYLE_8) {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231104));
        } else {
            this.imageView.setImageDrawable(ResourceHelper.getDrawable(context, 2131231091));
        }
    }

    /**
     * 根据当前选中的动画样式生成对应的循环帧动画。
     */
    public final void updateAnimation() {
        // Each call creates a new AnimationDrawable and replaces the previous one.
        if (currentStyle == STYLE_1) {
            animation = createStyle1();
        } else if (currentStyle == STYLE_2) {
            animation = createStyle2();
        } else if (currentStyle == STYLE_3) {
            animation = createStyle3();
        } else if (currentStyle == STYLE_4) {
            animation = createStyle4();
        } else if (currentStyle == STYLE_5) {
            animation = createStyle5();
        } else if (currentStyle == STYLE_6) {
            animation = createStyle6();
        } else if (currentStyle == STYLE_7) {
            animation = createStyle7();
        } else if (currentStyle == STYLE_8) {
            animation = createStyle8();
        } else {
            animation = createDefaultStyle();
        }
        // Loops indefinitely. At 300 ms per frame, the four-frame createStyle1 cycles every 1200
        // ms, three-frame styles every 900 ms and two-frame styles every 600 ms.
        animation.setOneShot(false);
    }



    public AnimationDrawable createStyle1() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        // Frames are added in display order, each shown for 300 ms.
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231026), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231025), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231024), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231023), 300);
        return animation;
    }

    public final AnimationDrawable createStyle2() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231077), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231078), 300);
        return animation;
    }

    public final AnimationDrawable createStyle3() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231088), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231089), 300);
        return animation;
    }

    public final AnimationDrawable createStyle4() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231067), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231068), 300);
        return animation;
    }

    public final AnimationDrawable createStyle5() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231045), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231046), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231047), 300);
        return animation;
    }

    public final AnimationDrawable createStyle6() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231052), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231051), 300);
        return animation;
    }


    public final AnimationDrawable createStyle7() {
        AnimationDrawable animation = new AnimationDrawable();
        // Uses the ResourceHelper.getDrawable overload without a context argument, as the static
        // createStyle8 also does.
        animation.addFrame(ResourceHelper.getDrawable(2131231095), 300);
        animation.addFrame(ResourceHelper.getDrawable(2131231096), 300);
        animation.addFrame(ResourceHelper.getDrawable(2131231097), 300);
        return animation;
    }


    public static AnimationDrawable createStyle8() {
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(2131231106), 300);
        animation.addFrame(ResourceHelper.getDrawable(2131231107), 300);
        animation.addFrame(ResourceHelper.getDrawable(2131231108), 300);
        return animation;
    }


    public final AnimationDrawable createDefaultStyle() {
        final App context = App.getInstance();
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231090), 300);
        animation.addFrame(ResourceHelper.getDrawable(context, 2131231091), 300);
        return animation;
    }
}
