package com.valsarel.jayadhyashakti.adapter;

import android.content.Context;
import android.media.SoundPool;

/**
 * Short sounds that play at once and may overlap, such as the bells.
 */
public class SoundManager {
    private Context context;
    private SoundPool soundPool;

    public SoundManager(Context context) {
        this.context = context;
        // At most four of these sounds play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    }

    /**
     * Loads a raw sound and returns the id that play takes.
     */
    public int load(int resId) {
        return soundPool.load(context, resId, 1);
    }

    public void play(int soundId) {
        // Full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(soundId, 1, 1, 1, 0, 1);
    }
}
