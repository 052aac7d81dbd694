/*
 * Holds the shared steps the other tests use. launch resolves the manifest's launcher activity as
 * a launcher intent would, builds it through setup and idles the main looper. shown, openTile and
 * selectTheme then act on whatever fragment containerView holds at that moment. Each step idles so
 * that posted work such as fragment commits is done before the next assertion. The screenshot test
 * draws the launched window's decor view into a bitmap with native graphics.
 */
package com.CalnoRen.pakistanflagkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a launcher would, and saves its first screen:
 * mvn -B test -Dtest=StartApp writes target/screenshot.png. The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void screenshot() throws Exception {
        View decor = launch().getWindow().getDecorView();
        // setup has already laid out the window, so the decor view has its real size; a zero width
        // or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Launches the manifest's launcher activity and lets its first screen settle. */
    static FragmentActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends FragmentActivity> start =
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        // setup runs create, start, postCreate and resume, and makes the window visible so that
        // views get laid out.
        FragmentActivity activity = Robolectric.buildActivity(start, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment that containerView holds. */
    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** Taps a theme tile and returns the preview dialog that it opens. */
    static Dialog openTile(FragmentActivity activity, int tile) {
        shown(activity).getView().findViewById(tile).performClick();
        // Returns the latest dialog of the run, so the tile must open one; if it opens none, an
        // earlier dialog or null comes back.
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms a tile's theme, which leads on to CheckSelectedKeyboard. */
    static void selectTheme(FragmentActivity activity, int tile) {
        openTile(activity, tile).findViewById(R.id.select).performClick();
        idle();
    }
}
