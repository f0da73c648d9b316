/*
 * Checks the first-launch guide. The Next button pages through three screens and Finish appears
 * only on the last one. Finish stores LOCK as true both in MainActivity.prefs and in the static
 * HowToUse flag, then starts MainActivity. A second case builds the guide with no MainActivity
 * before it, as after a process restore, and expects it to read LOCK from storage itself.
 */
package com.ixreno.tahani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowToUseTest {

    @Test
    public void firstLaunchGuidePagesOnAndFinishStoresLock() {
        // launch(false) makes MainActivity start the guide, and reusing that intent builds the
        // guide exactly as a real first launch would.
        Intent guide = shadowOf(MainActivityTest.launch(false)).getNextStartedActivity();
        HowToUse activity = Robolectric.buildActivity(HowToUse.class, guide).setup().get();
        ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.view_flipper);
        View next = activity.findViewById(R.id.butt_next);
        View finish = activity.findViewById(R.id.butt_finish);
        // Three pages means two Next clicks reach the last index, 2.
        assertEquals(3, pages.getChildCount());

        next.performClick();
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(View.VISIBLE, next.getVisibility());
        // On a middle page Finish is hidden but still takes its place in the layout.
        assertEquals(View.INVISIBLE, finish.getVisibility());

        next.performClick();
        assertEquals(2, pages.getDisplayedChild());
        // On the last page Next is removed entirely and Finish is shown.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, finish.getVisibility());

        finish.performClick();
        // Finish must persist the lock, so later launches skip the guide.
        assertTrue(MainActivity.prefs.getBoolean("LOCK", false));
        assertTrue(HowToUse.isLocking());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideRestoredBeforeMainActivityReadsStoredLockAndFinishes() {
        // After the process dies the system restores the guide alone, so MainActivity has not
        // set prefs. LOCK is already true here, as when the guide was opened from the menu.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.ixreno.tahani.LOCK",
                Context.MODE_PRIVATE).edit().putBoolean("LOCK", true).commit();
        // Clearing both statics mimics a fresh process, where neither MainActivity nor a previous
        // launch has filled them in.
        MainActivity.prefs = null;
        HowToUse.locking = false;
        // Passing a saved-state Bundle makes the creation look like a system restore.
        HowToUse activity = Robolectric.buildActivity(HowToUse.class)
                .setup(new Bundle()).get();
        // The flag can only be true here if the guide read it from stored preferences.
        assertTrue(HowToUse.isLocking());

        activity.findViewById(R.id.butt_next).performClick();
        activity.findViewById(R.id.butt_next).performClick();
        activity.findViewById(R.id.butt_finish).performClick();
        // Finish must rebuild MainActivity.prefs itself, since it was null when the guide started.
        assertTrue(MainActivity.prefs.getBoolean("LOCK", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
