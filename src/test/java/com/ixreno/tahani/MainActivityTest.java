/*
 * Covers the launcher screen. A shared helper, also used by the other test classes, primes the
 * stored-lock state and builds MainActivity. The tests check the toolbar and category labels, that
 * the guide opens only while the lock is unset, and that the menu starts the guide, a share
 * chooser and a rating view. Each category button must open TahaniActivity with its own message
 * file and set of background thumbnails.
 */
package com.ixreno.tahani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Launches the app as if the stored LOCK were guideDone. HowToUse reads LOCK once, when its
     * class loads, and Robolectric keeps that static between tests, so it is set here instead.
     */
    static MainActivity launch(boolean guideDone) {
        // The preferences are assigned before the activity is built, so its startup check sees the
        // file this helper controls.
        MainActivity.prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.ixreno.tahani.LOCK", Context.MODE_PRIVATE);
        HowToUse.locking = guideDone;
        // setup drives the activity to resumed, so intents started during startup are already
        // recorded.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsToolbarAndCategories() {
        MainActivity activity = launch(true);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_bar);
        // setIcon on the support action bar lands on the toolbar only when the toolbar is the action bar.
        assertNotNull(toolbar.getLogo());
        assertEquals("الجمعة", ((Button) activity.findViewById(R.id.butt_friday)).getText().toString());
        assertEquals("رمضان", ((Button) activity.findViewById(R.id.butt_ramdan)).getText().toString());
        assertEquals("مناسبات أخرى", ((Button) activity.findViewById(R.id.butt_others)).getText().toString());
    }

    @Test
    public void guideOpensOnlyWhileLockIsUnset() {
        assertEquals(HowToUse.class.getName(),
                shadowOf(launch(false)).getNextStartedActivity().getComponent().getClassName());
        // With the lock set, startup starts no activity at all.
        assertNull(shadowOf(launch(true)).getNextStartedActivity());
    }

    @Test
    public void menuOpensGuideSharesAndRates() {
        MainActivity activity = launch(true);
        // Each clickMenuItem records one started intent, and getNextStartedActivity takes them in
        // order. Each check therefore reads the intent of the item just clicked.
        shadowOf(activity).clickMenuItem(R.id.howToUse);
        assertEquals(HowToUse.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent itself sits inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the ending is fixed, because the shared text starts with a message and closes with
        // the app's store page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.ixreno.tahani"));

        shadowOf(activity).clickMenuItem(R.id.rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixreno.tahani",
                rate.getDataString());
    }

    @Test
    public void eachCategoryOpensEditorWithItsMessagesAndBackgrounds() {
        // Each row holds a button id, its raw message file and the number of background thumbnails
        // expected for it.
        int[][] categories = {{R.id.butt_friday, R.raw.friday, 2}, {R.id.butt_ramdan, R.raw.ramadan, 2},
                {R.id.butt_others, R.raw.others, 3}};
        // Entry i is the first real message of category i, the line after the write-your-own
        // entry.
        String[] secondLines = {"جمعة مباركة عليك وعلى أهلك", "رمضان كريم وكل عام وأنت بخير",
                "عيد سعيد وكل عام وأنت بخير"};
        for (int i = 0; i < categories.length; i++) {
            // A fresh MainActivity per category keeps started intents from one loop pass out of
            // the next.
            MainActivity activity = launch(true);
            activity.findViewById(categories[i][0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TahaniActivity.class.getName(), intent.getComponent().getClassName());

            TahaniActivity tahani = Robolectric.buildActivity(TahaniActivity.class, intent).setup().get();
            ListView list = (ListView) tahani.findViewById(R.id.tahani_listview);
            // Each file gives six list entries: the write-your-own line at index 0, then the
            // messages.
            assertEquals(6, list.getCount());
            assertEquals("اكتب رسالتك بنفسك", list.getItemAtPosition(0));
            assertEquals(secondLines[i], list.getItemAtPosition(1));
            // Friday and Ramadan offer two backgrounds and the others three.
            assertEquals(categories[i][2], ((LinearLayout) tahani.findViewById(R.id.linlayout1)).getChildCount());
        }
    }
}
