// Host stand-in, on the test classpath only: Robolectric's WallpaperManager shadow names this class,
// which Android has only from API 36, so WallpaperManager can't load on SDK 35 without it. Only
// what the shadow calls is here.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
