/*
 * show() first runs the main looper for eight seconds so that network answers reach the UI. It
 * then walks the decor view for its visible texts, lays the view out at the display size and draws
 * it into a bitmap. start() fully handles MainActivity before it creates MainActivityBoogie, so
 * their output does not interleave. Native graphics mode lets draw() produce real pixels, and the
 * qualifiers fix the screen at 411x820dp at xxhdpi.
 */
package com.zalvavo.ap1tv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalvavo.ap1tv.UI.MainActivity;
import com.zalvavo.ap1tv.UI.MainActivityBoogie;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs both home screens against the stand-in server, prints what
 * each shows and writes a picture of each to target/screens/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
public class StartScreens extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + server.url());
        show(Robolectric.buildActivity(MainActivity.class).setup().get());
        show(Robolectric.buildActivity(MainActivityBoogie.class).setup().get());
    }

    private void show(Activity activity) throws Exception {
        // This is a fixed wait, not a condition, so a slow server leaves parts of the screen
        // unloaded in the printout and the picture.
        settle(8000);
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " ==");
        for (String text : texts(root)) {
            System.out.println(text);
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The view is measured and laid out by hand at exactly the display size so the bitmap
        // matches it; for example, 411dp at xxhdpi density 3 is 1233px wide.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs() creates target/screens/ on first use. The try-with-resources block closes the
        // file even if compression fails.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getPath());
    }
}
