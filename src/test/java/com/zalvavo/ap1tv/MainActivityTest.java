package com.zalvavo.ap1tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalvavo.ap1tv.UI.MainActivity;
import com.zalvavo.ap1tv.Utils.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsThroughTheManifestsApplicationWithItsViewsBound() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        settle(3000);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
