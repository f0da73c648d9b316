/*
 * Tests the message editor as reached from the Friday button. The screen moves from a strip of
 * backgrounds, to a list of messages, to a typed message, and the back item reverses each step.
 * The toolbar menu shows a different set of items in each state. The colours item opens a style
 * panel for colour, size, font and names, and share saves the message as a JPEG in external
 * storage, or through the app's file provider when that folder cannot be used. The helpers drive
 * the views and advance the main looper so that posted typing and menu work has run before any
 * check.
 */
package com.ixreno.tahani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TahaniActivityTest {

    /**
     * Set by openFriday, so every test builds its own editor.
     */
    private TahaniActivity activity;

    /** Opens the editor from the Friday button of the main screen. */
    private void openFriday() {
        MainActivity main = MainActivityTest.launch(true);
        main.findViewById(R.id.butt_friday).performClick();
        // The intent from the Friday button tells the editor which message file and backgrounds to
        // load.
        activity = Robolectric.buildActivity(TahaniActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private Typewriter typewriter() {
        return (Typewriter) view(R.id.typewriter);
    }

    /**
     * Position indexes the thumbnail strip, with 0 the first background.
     */
    private void pickBackground(int position) {
        ((LinearLayout) view(R.id.linlayout1)).getChildAt(position).performClick();
    }

    /**
     * The click needs no row view. Idling afterwards lets the typing finish.
     */
    private void pickMessage(int position) {
        ((ListView) view(R.id.tahani_listview)).performItemClick(null, position, position);
        idle();
    }

    /** Opens Friday's editor and shows its first message on the first background. */
    private void showFirstMessage() {
        openFriday();
        pickBackground(0);
        pickMessage(1);
    }

    /**
     * Five seconds of looper time covers about 83 characters at 60 ms each.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The menu items shown, as a string of b(ack), c(olours) and s(hare). */
    private String shownMenu() {
        // Idling first lets queued work, such as menu refreshes, run before visibility is read.
        idle();
        Menu menu = ((Toolbar) view(R.id.app_bar)).getMenu();
        return (menu.findItem(R.id.back).isVisible() ? "b" : "")
                + (menu.findItem(R.id.colors).isVisible() ? "c" : "")
                + (menu.findItem(R.id.share).isVisible() ? "s" : "");
    }

    @Test
    public void backgroundTapGoesBehindMessageAndShowsList() {
        openFriday();
        // Before any background is chosen, no menu item is shown.
        assertEquals("", shownMenu());
        pickBackground(1);
        // Thumbnail 1 must set the second Friday drawable as the image's background.
        assertEquals(R.drawable.bg_friday_2,
                shadowOf(view(R.id.imgview1).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, view(R.id.horiz1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tahani_listview).getVisibility());
        assertEquals("b", shownMenu());
    }

    @Test
    public void messageIsTypedAtCurrentSize() {
        openFriday();
        pickBackground(0);
        ((ListView) view(R.id.tahani_listview)).performItemClick(null, 2, 2);
        // 200 ms covers three steps of 60 ms, so one to nine characters show that typing is still
        // in progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String typed = typewriter().getText().toString();
        assertTrue(typed.length() > 0 && typed.length() < 10);
        idle();
        assertEquals("أسعد الله جمعتك بالخير والبركة", typewriter().getText().toString());
        // The message is typed at the starting size of 30.
        assertEquals(30f, typewriter().getTextSize(), 0f);
        assertEquals(View.GONE, view(R.id.tahani_listview).getVisibility());
        assertEquals("bcs", shownMenu());
    }

    @Test
    public void firstEntryOpensWriteYourOwnDialog() {
        openFriday();
        pickBackground(0);
        // Entry 0 opens a dialog instead of typing a message.
        pickMessage(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.eTxtAdd)).setText("مرحبا");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("مرحبا", typewriter().getText().toString());

        pickMessage(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("", typewriter().getText().toString());
        assertEquals(View.VISIBLE, view(R.id.tahani_listview).getVisibility());
    }

    @Test
    public void backStepsFromMessageToListToBackgrounds() {
        openFriday();
        shadowOf(activity).clickMenuItem(R.id.back);
        // Back with no background chosen only shows a toast, whose text is compared exactly as it
        // stands.
        assertEquals("deafauuuuuliuz", ShadowToast.getTextOfLatestToast());

        pickBackground(0);
        pickMessage(3);
        ((EditText) view(R.id.sender_edtxt)).setText("أحمد");
        shadowOf(activity).clickMenuItem(R.id.back);
        // Back from a typed message clears the sender field and hides the message info.
        assertEquals("", ((EditText) view(R.id.sender_edtxt)).getText().toString());
        assertEquals(View.GONE, view(R.id.message_info_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tahani_listview).getVisibility());
        assertEquals("b", shownMenu());

        shadowOf(activity).clickMenuItem(R.id.back);
        // A second back removes the chosen background and returns to the thumbnail strip.
        assertNull(view(R.id.imgview1).getBackground());
        assertEquals(View.GONE, view(R.id.tahani_listview).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.horiz1).getVisibility());
        assertEquals("", shownMenu());
    }

    @Test
    public void stylePanelColoursSizesFontsAndNames() {
        showFirstMessage();
        shadowOf(activity).clickMenuItem(R.id.colors);
        assertEquals(View.VISIBLE, view(R.id.settings_linear_layout).getVisibility());
        assertEquals("c", shownMenu());

        // One swatch tap colours the message and both name views together.
        view(R.id.iv_c7).performClick();
        for (int id : new int[] {R.id.typewriter, R.id.textv, R.id.textv2}) {
            assertEquals(Color.parseColor("#3f51b5"), ((TextView) view(id)).getCurrentTextColor());
        }

        // Twenty presses from 30 must end at 60, and thirty presses from there must end at 15. A
        // change to the step or the bounds has to keep these values.
        for (int i = 0; i < 20; i++) view(R.id.butt_plus).performClick();
        assertEquals(60f, typewriter().getTextSize(), 0f);
        for (int i = 0; i < 30; i++) view(R.id.butt_minus).performClick();
        assertEquals(15f, typewriter().getTextSize(), 0f);

        view(R.id.radio_font3).performClick();
        // The chosen radio button's own typeface is applied to the message and to the name view.
        assertSame(((TextView) view(R.id.radio_font3)).getTypeface(), typewriter().getTypeface());
        assertSame(typewriter().getTypeface(), ((TextView) view(R.id.textv)).getTypeface());

        ((EditText) view(R.id.sender_edtxt)).setText("أحمد");
        ((EditText) view(R.id.receiver_edtxt)).setText("سارة");
        // Done copies the sender into textv2 and the receiver into textv, then closes the panel.
        view(R.id.done_butt).performClick();
        assertEquals("أحمد", ((TextView) view(R.id.textv2)).getText().toString());
        assertEquals("سارة", ((TextView) view(R.id.textv)).getText().toString());
        assertEquals(View.GONE, view(R.id.settings_linear_layout).getVisibility());
        assertEquals("bcs", shownMenu());
    }

    @Test
    public void styleCancelPutsBackBlackAndDropsFont() {
        showFirstMessage();
        shadowOf(activity).clickMenuItem(R.id.colors);
        view(R.id.iv_c2).performClick();
        view(R.id.radio_font1).performClick();
        // Cancel puts every colour back to black and clears the typeface to the default.
        view(R.id.cancel_butt).performClick();
        for (int id : new int[] {R.id.typewriter, R.id.textv, R.id.textv2}) {
            assertEquals(Color.BLACK, ((TextView) view(id)).getCurrentTextColor());
        }
        assertNull(typewriter().getTypeface());
        assertEquals(View.GONE, view(R.id.settings_linear_layout).getVisibility());
    }

    /**
     * Shows the first Friday message, taps share and returns the intent inside the chooser.
     */
    private Intent share() {
        showFirstMessage();
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSavesMessageAsJpegUnderExternalStorage() {
        Intent share = share();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The stream Uri's path gives the saved file, which must lie in a Message folder under
        // external storage.
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Message"), image.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(image.getPath()));
    }

    @Test
    public void shareFallsBackToFileProviderWhenExternalFolderFails() throws Exception {
        // A plain file named Message stops that folder from being created, which forces the
        // fallback path.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Message").createNewFile());
        Intent share = share();
        // The fallback shares a content URI from the app's provider instead of a file path.
        assertEquals("content://com.ixreno.tahani.fileprovider/images/Screenshot.jpg",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The fallback image is written under the app's private files directory.
        assertNotNull(BitmapFactory.decodeFile(
                new File(activity.getFilesDir(), "images/Screenshot.jpg").getPath()));
    }
}
