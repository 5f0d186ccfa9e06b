/*
 * Launches LoginActivity from a launcher intent under Robolectric's native graphics mode, draws
 * its whole window into a bitmap and writes that bitmap to target/start.png. The Config qualifiers
 * fix the screen size and density, so the picture's size follows from them. The test checks only
 * that a file was written.
 */
package com.renvoro.health.customer100;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.Backend;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app under Robolectric, its host here, with the backend stand-in on 127.0.0.1: opens
 * the launcher activity and saves what it shows to target/start.png. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Start does not extend AppTest, so no BeforeClass starts the Backend for it and it is
        // started here; the returned instance is not kept.
        Backend.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.renvoro.health.customer100");
        // visible() attaches the window, so the decor view gets a real width and height;
        // Bitmap.createBitmap below throws on a zero width or height.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view rather than the content layout captures the whole window,
        // background included.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only a non-empty file is asserted; what the picture shows is not checked.
        assertTrue(png.length() > 0);
    }
}
