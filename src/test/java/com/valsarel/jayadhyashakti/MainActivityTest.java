/*
 * Drives MainActivity and its MusicFragment through Robolectric: launch builds a fresh activity
 * before each check, and wait advances the main looper's clock so timers, dialogs and animations
 * run. Views are found inside the fragment's own view. Drawables are compared by the resource id
 * Robolectric records when it makes them, so pictures and frames read as R.drawable ids. The
 * static state in MainActivity (mp, myvalue) and MusicFragment (cur, mediaPlayerforshankh) is
 * shared by the fragment, the dialog and these checks, so each check reads it right after the step
 * that should change it.
 */
package com.valsarel.jayadhyashakti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The app's jobs (shared/JOBS.md), each from MainActivity as the start launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so recreate can rebuild the activity as a screen turn would; activity and fragment go
     * on pointing at the first instance after that.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MusicFragment fragment;

    @Before
    public void launch() {
        // Gives every MediaPlayer data source a length of 600000 ms and no preparation delay, so
        // the track and the conch sound can be created, played and asked for positions on the
        // host.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // setup runs the activity through create, start and resume and makes it visible, so
        // onCreate has already started mp and added the fragment.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity adds the fragment into android.R.id.content, so it is found by that
        // container id.
        fragment = (MusicFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void wait(int millis) {
        // Robolectric's main looper is paused by default, so posted runnables and animation frames
        // run only when this advances its clock; wait(0) runs only what is already due, such as a
        // committed fragment transaction.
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

    /** The offset that the animation gives a view at the given time, its start being at 0. */
    private static float[] offset(Animation animation, long time) {
        // getTransformation fills this matrix for the given time, and only its translation parts
        // are read back.
        Transformation transformation = new Transformation();
        animation.getTransformation(time, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return new float[] {values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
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
        // The first change is due at 10 s, img_01 to img_02; 80 s more makes nine changes in all,
        // which must bring the picture back to img_01.
        wait(10000);
        assertEquals(R.drawable.img_02, picture());
        wait(80000);
        assertEquals(R.drawable.img_01, picture());
        // With the flag cleared, the change due at 100 s must leave the picture as it is.
        MainActivity.myvalue = false;
        wait(10000);
        assertEquals(R.drawable.img_01, picture());
    }

    @Test
    public void turningTheScreenLeavesOneScreenRunning() {
        MusicFragment old = fragment;
        MediaPlayer conch = MusicFragment.mediaPlayerforshankh;
        // The old screen is torn down at 1 s, while its own timers are still pending.
        wait(1000);
        controller.recreate();
        // The old screen's timers are due at 2 s (icons) and 10 s (pictures); only the new one's
        // may still run.
        wait(10000);
        // The new screen started at 1 s, so its first change falls at 11 s; cur would read 2 if
        // the old screen's change at 10 s also ran.
        assertEquals(1, MusicFragment.cur);
        // The old fragment's flame frame must hold still for 500 ms, showing that its frame timer
        // stopped.
        int frame = old.flameframe;
        wait(500);
        assertEquals(frame, old.flameframe);
        // The conch player taken before recreate must have been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(conch).getState());
    }

    @Test
    public void pictureTapSetsTheShownPictureAsWallpaperAndPlaysOn() {
        // Waiting for the first change means the wallpaper must come from the picture now shown,
        // img_02, not from img_01.
        wait(10000);
        view(R.id.imgview).performClick();
        // The dialog is shown through a fragment transaction, which runs only when the looper
        // turns.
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
        // Nothing has advanced the pictures here, so img_01 is the one that a positive tap would
        // have set.
        assertFalse(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.img_01));
        assertFalse(dialog.isShowing());
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);
    }

    @Test
    public void iconsArriveAfterTwoSeconds() {
        int[] icons = {R.id.bellicon, R.id.bellicon1, R.id.shankhicon, R.id.flowericon};
        // 1900 ms and 2100 ms bracket the 2 s delay before the icons show.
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
        // Past 2 s, so the icons are visible and take taps.
        wait(2500);
        // SoundManager keeps its pool private, so it is read by reflection to ask the pool's
        // shadow what was played.
        SoundPool pool = ReflectionHelpers.getField(fragment.soundbell, "soundPool");
        for (int bell : new int[] {R.id.bellicon, R.id.bellicon1}) {
            // Cleared each turn so the second bell can't pass on the first bell's sound.
            shadowOf(pool).clearPlayed();
            view(bell).performClick();
            assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.bell));
            assertTrue(view(bell).getAnimation() instanceof RotateAnimation);
        }
    }

    @Test
    public void conchTapsStartPauseAndResume() {
        wait(2500);
        View conch = view(R.id.shankhicon);
        conch.performClick();
        assertTrue(MusicFragment.mediaPlayerforshankh.isPlaying());
        assertTrue(conch.getAnimation() instanceof ScaleAnimation);
        // 500 ms of play, so the paused position is above zero.
        wait(500);
        conch.performClick();
        assertFalse(MusicFragment.mediaPlayerforshankh.isPlaying());
        assertNull(conch.getAnimation());
        int paused = MusicFragment.mediaPlayerforshankh.getCurrentPosition();
        assertTrue(paused > 0);
        wait(500);
        conch.performClick();
        assertTrue(MusicFragment.mediaPlayerforshankh.isPlaying());
        // Read at once after the tap, before time moves, so an equal position shows play resumed
        // from the pause point rather than from the start.
        assertEquals(paused, MusicFragment.mediaPlayerforshankh.getCurrentPosition());
    }

    @Test
    // A phone of 1644 x 3564 pixels, where the parabola's product passes the range of an int.
    @Config(qualifiers = "w411dp-h891dp-xxxhdpi")
    public void flowersFallAlongTheParabolaAndTakeTheNextDrawableEachThrow() {
        wait(2500);
        View layout = view(R.id.image);
        // The furthest offsets a flower can take inside the layout; ylast also leaves room for the
        // lamp at the bottom.
        int xlast = (int) (layout.getWidth() - fragment.flowerwidth);
        int ylast = (int) (layout.getHeight() - fragment.flowerheight - fragment.lampheight);
        view(R.id.flowericon).performClick();
        // Each thrown flower ends at its column, xlast * i / 50, on the parabola through (0, 0),
        // (xlast / 2, ylast) and (xlast, 0).
        int[][] flowers = {{R.id.fl0, 0}, {R.id.fl24, 24}, {R.id.fl50, 50}};
        for (int[] flower : flowers) {
            Animation fall = view(flower[0]).getAnimation();
            // Initialized with zero sizes and started at 0, so the transformation can be asked for
            // a fixed time.
            fall.initialize(0, 0, 0, 0);
            fall.setStartTime(0);
            // By 3500 ms each fall must be at its end point.
            float[] at = offset(fall, 3500);
            // For example, with xlast 1500, fl24 gets x = 1500 * 24 / 50 = 720, and y = ylast * (1
            // - (1440 / 1500 - 1)^2) = ylast * 0.9984.
            int x = xlast * flower[1] / 50;
            assertEquals(x, at[0], 0.01);
            // A tolerance of one pixel allows for rounding on the large screen set above.
            assertEquals(ylast * (1 - Math.pow(2.0 * x / xlast - 1, 2)), at[1], 1);
        }
        assertEquals(R.drawable.flower1, resource(view(R.id.fl0).getBackground()));

        view(R.id.flowericon).performClick();
        assertNull(view(R.id.fl25).getAnimation());
        view(R.id.flowericon).performClick();
        // After the third tap, fl0 carries flower2, the drawable after the first throw's flower1.
        assertEquals(R.drawable.flower2, resource(view(R.id.fl0).getBackground()));
    }

    @Test
    public void flameShowsAllSevenFrames() {
        wait(2500);
        Set<Integer> frames = new HashSet<>();
        // Seven steps of 100 ms must show seven different frames, f7 among them.
        for (int step = 0; step < 7; step++) {
            wait(100);
            frames.add(resource(view(R.id.Buttonforflame).getBackground()));
        }
        assertEquals(7, frames.size());
        assertTrue(frames.contains(R.drawable.f7));
    }

    @Test
    public void lampCirclesWithItsFlameUntilTappedAgain() {
        wait(2500);
        View button = view(R.id.Buttonforother), lamp = view(R.id.My_img), flame = view(R.id.My_flam);
        button.performClick();
        wait(0);
        assertEquals(R.drawable.divado_click, resource(button.getBackground()));
        assertEquals(View.GONE, view(R.id.Buttonforflame).getVisibility());
        assertEquals(View.VISIBLE, lamp.getVisibility());
        assertEquals(View.VISIBLE, flame.getVisibility());
        Animation circle = lamp.getAnimation();
        // Lamp and flame share one Animation object, so they circle together.
        assertSame(circle, flame.getAnimation());
        circle.initialize(lamp.getWidth(), lamp.getHeight(), 0, 0);
        circle.setStartTime(0);
        // A quarter of the 6000 ms turn, less the start offset of -10 ms. Both views are drawn in
        // the same frame, so each asks for it once.
        for (int drawn = 0; drawn < 2; drawn++) {
            float[] at = offset(circle, 1490);
            assertEquals(-150, at[0], 0.01);
            assertEquals(0, at[1], 0.01);
        }

        // A second tap puts the button back to its normal drawable, shows the flame button again
        // and hides the lamp and its flame.
        button.performClick();
        assertEquals(R.drawable.divado_normal, resource(button.getBackground()));
        assertEquals(View.VISIBLE, view(R.id.Buttonforflame).getVisibility());
        assertEquals(View.GONE, lamp.getVisibility());
        assertEquals(View.GONE, flame.getVisibility());
    }
}
