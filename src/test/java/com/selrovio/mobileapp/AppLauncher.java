package com.selrovio.mobileapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selrovio.mobileapp.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): the stand-in club server, the launcher activity and its splash,
 * then the first screen's name and visible texts, and a screenshot in target/first-screen.png.
 * Not part of the test run (its name matches no test pattern); started with -Dtest=AppLauncher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        StartActivity app = launchApp();
        waitFor("the first screen", () -> currentScreen(app) != null);
        View root = app.getWindow().getDecorView();
        System.out.println("Screen: " + currentScreen(app).getClass().getSimpleName());
        System.out.println("Texts: " + visibleTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }
}
