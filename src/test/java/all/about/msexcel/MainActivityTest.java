/*
 * Robolectric tests that drive MainActivity only through its views and check what each press leads
 * to: the button list and reader swap visibility, chapter pages load into the WebView, link
 * buttons start view intents, and back either returns to the list or raises an exit dialog.
 * Private helpers find a list button by position, read a view's visibility or the action-bar
 * subtitle, and take the next started intent, so each test only clicks and compares.
 */
package all.about.msexcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setupActivity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** The list's buttons in the layout's order: twelve chapters, then five links. */
    private View listButton(int index) {
        ViewGroup scroll = activity.findViewById(R.id.ScrollViewForButton);
        // Buttons are taken straight from the scroll view's only child, so the index must match
        // the layout's order; an index past the end returns null and the click then throws.
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(index);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String subtitle() {
        return activity.getSupportActionBar().getSubtitle().toString();
    }

    private String startedUrl() {
        // Each call takes the next queued intent off the activity's record, so consecutive calls
        // check consecutive launches; with none started the intent is null and getAction throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void launchShowsTheListUnderTheActionBar() {
        assertEquals(View.VISIBLE, visibility(R.id.ScrollViewForButton));
        assertEquals(View.GONE, visibility(R.id.WebViewLayout));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("All About MS Excel", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void eachChapterButtonOpensItsPageInTheReader() {
        // The count starts at one to match the resource names, while the button index starts at
        // zero: for n = 3 the test clicks button 2 and expects chap3.html and the Chap3 string.
        for (int n = 1; n <= 12; n++) {
            listButton(n - 1).performClick();
            assertEquals(View.GONE, visibility(R.id.ScrollViewForButton));
            assertEquals(View.VISIBLE, visibility(R.id.WebViewLayout));
            WebView reader = activity.findViewById(R.id.Webview1);
            assertEquals("file:///android_res/raw/chap" + n + ".html", shadowOf(reader).getLastLoadedUrl());
            // getIdentifier returns 0 for a missing resource, so this checks that the raw page
            // exists, which the loaded URL alone does not prove.
            assertTrue(activity.getResources().getIdentifier("chap" + n, "raw", BuildConfig.APPLICATION_ID) != 0);
            int title = activity.getResources().getIdentifier("Chap" + n, "string", BuildConfig.APPLICATION_ID);
            assertEquals(activity.getString(title), subtitle());
            // Only the subtitle follows the chapter, while the window title stays the app name.
            assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        }
    }

    @Test
    public void backFromTheReaderShowsTheList() {
        listButton(4).performClick();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.ScrollViewForButton));
        assertEquals(View.GONE, visibility(R.id.WebViewLayout));
        assertEquals("", subtitle());
        assertEquals(View.GONE, visibility(R.id.chap_video));
        // Back from the reader must return to the list without raising the exit dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkButtonsOpenTheirAddresses() {
        String[] urls = {"https://www.youtube.com/c/exampleapps", STORE + "all.about.computer",
                "https://facebook.com/ExampleApps", "https://policy.example/p/privicy-policy.html?m=1",
                STORE + BuildConfig.APPLICATION_ID};
        for (int i = 0; i < urls.length; i++) {
            // The links follow the twelve chapter buttons, so link i is button 12 + i.
            listButton(12 + i).performClick();
            assertEquals(urls[i], startedUrl());
        }
        // The chapter video view opens the same address as the first link.
        activity.findViewById(R.id.chap_video).performClick();
        assertEquals(urls[0], startedUrl());
    }

    /** Presses back on the list, then the exit dialog's button. */
    private AlertDialog pressInExitDialog(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // The dismissal after a click is posted to the main looper, so it is run before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backFromTheListAsksBeforeExit() {
        AlertDialog dialog = pressInExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Thank you for using this app, if you like this app, please rate us 5 stars",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertFalse(activity.isFinishing());

        // The same activity is reused, so each back press raises a fresh dialog; the positive
        // button opens the app's own store page without finishing.
        pressInExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE + BuildConfig.APPLICATION_ID, startedUrl());
        assertFalse(activity.isFinishing());

        pressInExitDialog(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }
}
