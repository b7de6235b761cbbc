/*
 * Plays short app sound effects by number from one shared SoundPool, which is loaded when the
 * singleton is first created. loadSounds queues an asynchronous load of each raw resource and maps
 * an effect number to the sound ID the pool returns. play looks up that number and starts the
 * sound at full volume.
 */
package app.audio;

import android.media.SoundPool;
import android.util.SparseArray;

import com.garrorel.music.R;
import com.garrorel.music.base.App;

public class SoundEffectPlayer implements SoundPool.OnLoadCompleteListener {
    public SoundPool soundPool;
    public SparseArray<Integer> soundIds;

    /**
     * Holder idiom: the instance, and with it all sound loading, is created only on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();

        public static SoundEffectPlayer getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static SoundEffectPlayer getInstance() {
        return InstanceHolder.getInstance();
    }

    public SoundEffectPlayer() {
        loadSounds();
    }

    public void loadSounds() {
        App context = App.getAppInstance();
        try {
            // With a single stream, at most one effect sounds at a time.
            soundPool = new SoundPool(1, 3, 0);
            // Keys are the effect numbers callers pass to play; the sequence has gaps, such as 4
            // and 11 to 13.
            soundIds = new SparseArray();
            soundIds.put(1, soundPool.load(context, R.raw.click, 1));
            soundIds.put(2, soundPool.load(context, R.raw.selected, 1));
            soundIds.put(3, soundPool.load(context, R.raw.tips, 1));
            soundIds.put(5, soundPool.load(context, R.raw.heart, 1));
            soundIds.put(6, soundPool.load(context, R.raw.button, 1));
            soundIds.put(7, soundPool.load(context, R.raw.roulette, 1));
            soundIds.put(8, soundPool.load(context, R.raw.rouletted, 1));
            soundIds.put(9, soundPool.load(context, R.raw.face_button, 1));
            soundIds.put(10, soundPool.load(context, R.raw.face_button_bubble, 1));
            soundIds.put(14, soundPool.load(context, R.raw.push, 1));
            soundIds.put(16, soundPool.load(context, R.raw.bubble, 1));
            soundIds.put(18, soundPool.load(context, R.raw.m_m_nnn, 1));
            soundIds.put(19, soundPool.load(context, R.raw.m_nnn_code, 1));
            soundIds.put(20, soundPool.load(context, R.raw.ark, 1));
            soundIds.put(22, soundPool.load(context, R.raw.nervous, 1));
            soundIds.put(23, soundPool.load(context, R.raw.gift, 1));
            soundIds.put(24, soundPool.load(context, R.raw.plz, 1));
            soundIds.put(26, soundPool.load(context, R.raw.send_gift, 1));
            soundIds.put(27, soundPool.load(context, R.raw.send_gift_prop, 1));
            soundIds.put(28, soundPool.load(context, R.raw.happy, 1));
            soundIds.put(29, soundPool.load(context, R.raw.not_happy, 1));
            soundIds.put(30,soundPool.load(context, R.raw.nnn,1));
            // An exception ends loading early; effects mapped before it stay playable.
            soundPool.setOnLoadCompleteListener(this);
        } catch (Exception ignored) {
        }
    }

    public void play(int id) {
        // An unmapped number does nothing, and a sound whose queued load has not finished may play
        // nothing.
        if (soundIds.get(id) != null) {
            // Left and right volume 1, priority 1, no loop, normal rate.
            soundPool.play(soundIds.get(id), 1f, 1f, 1, 0, 1f);
        }
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {

    }
}
