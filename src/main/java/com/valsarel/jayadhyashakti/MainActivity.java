package com.valsarel.jayadhyashakti;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
    /**
     * The aarti track, and whether it is playing as the screen means it to: MusicFragment pauses
     * the track and clears myvalue when the picture is tapped, SetDFragment sets both back.
     */
    public static MediaPlayer mp;
    public static boolean myvalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every create, a screen turn included, makes and starts a new track in the shared field;
        // the old activity's onDestroy stops the one it made.
        mp = MediaPlayer.create(this, R.raw.jay_adhya_shakti);
        mp.start();
        myvalue = true;
        // After a restart, such as turning the screen, the fragment manager brings MusicFragment back.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the track is stopped here; the field still refers to it.
        mp.stop();
    }
}
