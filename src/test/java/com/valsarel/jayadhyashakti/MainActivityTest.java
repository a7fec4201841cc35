package com.valsarel.jayadhyashakti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The app's jobs (shared/JOBS.md), each from MainActivity as the start launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private MusicFragment fragment;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (MusicFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private static int resource(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int picture() {
        return resource(((ImageView) view(R.id.imgview)).getDrawable());
    }

    @Test
    public void launchPlaysTheTrackAndShowsTheFirstPicture() {
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);
        assertEquals(R.drawable.img_01, picture());
        assertEquals(View.VISIBLE, view(R.id.Buttonforother).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.Buttonforflame).getVisibility());
    }

    @Test
    public void picturesCycleEveryTenSecondsWhileTheFlagIsSet() {
        wait(10000);
        assertEquals(R.drawable.img_02, picture());
        wait(80000);
        assertEquals(R.drawable.img_01, picture());
        MainActivity.myvalue = false;
        wait(10000);
        assertEquals(R.drawable.img_01, picture());
    }

    @Test
    public void pictureTapSetsTheShownPictureAsWallpaperAndPlaysOn() {
        wait(10000);
        view(R.id.imgview).performClick();
        wait(0);
        assertFalse(MainActivity.mp.isPlaying());
        assertFalse(MainActivity.myvalue);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        wait(0);
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.img_02));
        assertFalse(dialog.isShowing());
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);
    }

    @Test
    public void pictureTapThenCancelSetsNoWallpaperAndPlaysOn() {
        view(R.id.imgview).performClick();
        wait(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        wait(0);
        assertFalse(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.img_01));
        assertFalse(dialog.isShowing());
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);
    }

    @Test
    public void iconsArriveAfterTwoSeconds() {
        int[] icons = {R.id.bellicon, R.id.bellicon1, R.id.shankhicon, R.id.flowericon};
        wait(1900);
        for (int icon : icons) {
            assertEquals(View.INVISIBLE, view(icon).getVisibility());
        }
        wait(200);
        for (int icon : icons) {
            assertEquals(View.VISIBLE, view(icon).getVisibility());
        }
    }

    @Test
    public void eachBellSwingsAndRings() {
        wait(2500);
        SoundPool pool = ReflectionHelpers.getField(fragment.soundbell, "soundPool");
        for (int bell : new int[] {R.id.bellicon, R.id.bellicon1}) {
            shadowOf(pool).clearPlayed();
            view(bell).performClick();
            assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.bell));
            assertTrue(view(bell).getAnimation() instanceof RotateAnimation);
        }
    }
}
