package com.ixreno.tahani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseTest {

    @Test
    public void firstLaunchGuidePagesOnAndFinishStoresLock() {
        Intent guide = shadowOf(MainActivityTest.launch(false)).getNextStartedActivity();
        HowToUse activity = Robolectric.buildActivity(HowToUse.class, guide).setup().get();
        ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.view_flipper);
        View next = activity.findViewById(R.id.butt_next);
        View finish = activity.findViewById(R.id.butt_finish);
        assertEquals(3, pages.getChildCount());

        next.performClick();
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, finish.getVisibility());

        next.performClick();
        assertEquals(2, pages.getDisplayedChild());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, finish.getVisibility());

        finish.performClick();
        assertTrue(MainActivity.prefs.getBoolean("LOCK", false));
        assertTrue(HowToUse.isLocking());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
