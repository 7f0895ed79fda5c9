/*
 * Robolectric test that starts whichever activity the package's launcher intent names, then checks
 * its image, title and window background against app resources.
 */
package com.briretor.prod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityOnTheLaunchScreen() throws Exception {
        // Going through the launch intent tests the manifest's launcher entry rather than assuming
        // MainActivity; if no launcher exists, launch is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.briretor.prod");
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so the content view and
        // window exist before inspection.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast requires the layout's root view to be an ImageView.
        ImageView launchScreen = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.launch_screen, shadowOf(launchScreen.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        // The cast requires the theme to give the window a plain color background.
        ColorDrawable background = (ColorDrawable) activity.getWindow().getDecorView().getBackground();
        assertEquals(activity.getColor(R.color.backgroundColor), background.getColor());
    }
}
