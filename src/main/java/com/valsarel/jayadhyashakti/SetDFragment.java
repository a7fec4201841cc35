package com.valsarel.jayadhyashakti;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.io.IOException;

/**
 * Opened by a tap on the picture: offers to set the picture now shown as the wallpaper. However it
 * closes, the track plays on and the pictures cycle again.
 */
public class SetDFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.wallpaper_title)
                .setPositiveButton(R.string.set_wallpaper, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The picture at cur is the one shown at the tap, since the cleared
                            // myvalue halts cycling while this dialog is open.
                            WallpaperManager.getInstance(getActivity()).setResource(MusicFragment.imagelist[MusicFragment.cur]);
                        } catch (IOException e) {
                            // A failure is only logged; the dialog still closes and onDismiss
                            // resumes.
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs for either button and for back or an outside tap, so every way out
        // resumes the track and cycling.
        MainActivity.mp.start();
        MainActivity.myvalue = true;
    }
}
