package com.ixreno.tahani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsToolbarAndCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_bar);
        // setIcon on the support action bar lands on the toolbar only when the toolbar is the action bar.
        assertNotNull(toolbar.getLogo());
        assertEquals("الجمعة", ((Button) activity.findViewById(R.id.butt_friday)).getText().toString());
        assertEquals("رمضان", ((Button) activity.findViewById(R.id.butt_ramdan)).getText().toString());
        assertEquals("مناسبات أخرى", ((Button) activity.findViewById(R.id.butt_others)).getText().toString());
    }
}
