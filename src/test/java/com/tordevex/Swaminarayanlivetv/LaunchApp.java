/*
 * Finds the launcher activity through the package manager instead of naming a class, builds it
 * through setup, and waits until no dialog is showing. It then draws the decor view into a bitmap
 * and writes it out as PNG. The server is started first, so the activity's first requests can
 * reach it.
 */
package com.tordevex.Swaminarayanlivetv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.ContentServer;

/**
 * Not a test: the app's start (README), run by `mvn test -Dtest=LaunchApp`. Starts the activity
 * that the manifest's launcher Intent names, with the stand-in serving, lets it load, and saves
 * what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ContentServer server = new ContentServer(new File("stubs/www"));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // A null latest dialog means none was shown. Otherwise the wait runs until it closes, for
        // up to about 60 s.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        View screen = activity.getWindow().getDecorView();
        // setup has laid the decor view out, so its width and height are the emulated screen's.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Written relative to the working directory, into target, which Maven creates before tests
        // run.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}
