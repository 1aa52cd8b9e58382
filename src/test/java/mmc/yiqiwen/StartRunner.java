package mmc.yiqiwen;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's start as its host does it (README): the API stand-in on 127.0.0.1 behind the setting, the launcher from the
 * manifest, the splash's 2 s, then each activity the app starts, printing every screen it reaches. Not in the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        Screens.apiUp();
        Set<String> seen = new HashSet<>();
        for (Intent intent = Screens.launcher(); intent != null && seen.add(intent.getComponent().getClassName());
             intent = Screens.nextStarted()) {
            Activity activity = Screens.open(intent);
            Screens.settle(2500);
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            for (String text : Screens.texts(activity)) {
                System.out.println("   " + text.replace('\n', ' '));
            }
        }
    }
}
