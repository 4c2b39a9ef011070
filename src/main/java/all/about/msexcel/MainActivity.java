/*
 * Shows a menu of chapter buttons. Tapping a chapter swaps that menu for a WebView that renders a
 * bundled HTML page, with the chapter name as the action-bar subtitle. Two views share the screen
 * as a toggle: the ScrollView of buttons and the LinearLayout holding the WebView. onBackPressed
 * reads the LinearLayout's visibility to decide whether to return to the menu or to offer an exit
 * dialog. Other handlers open outside pages through ACTION_VIEW intents, and the lifecycle methods
 * forward pause, resume and destroy to the banner ad created in onCreate.
 */
package all.about.msexcel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Set once in onCreate and then used by onPause, onResume and onDestroy, which the activity
     * lifecycle runs only after onCreate.
     */
    private AdManagerAdView mAdManagerAdBanner;
    /**
     * The tapped view is ignored; a public void method taking one View is the shape that XML
     * onClick attributes require. The twelve chapter handlers differ only in the page file and the
     * subtitle string: for chapter 1 the URL names raw resource chap1.html, read through the
     * WebView's android_res scheme.
     */
    public void OnClickChap1(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap1.html");
        // Hiding the menu and showing the WebView layout create the state that onBackPressed
        // checks, so these two visibility changes must stay together.
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        // The title goes back to the app name on each chapter, so only the subtitle changes from
        // one chapter to the next.
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap1);
    }

    public void OnClickChap2(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap2.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap2);
    }

    public void OnClickChap3(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap3.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap3);
    }

    public void OnClickChap4(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap4.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap4);
    }

    public void OnClickChap5(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap5.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap5);
    }

    public void OnClickChap6(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap6.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap6);
    }

    public void OnClickChap7(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap7.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap7);
    }

    public void OnClickChap8(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap8.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap8);
    }

    public void OnClickChap9(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap9.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap9);
    }

    public void OnClickChap10(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap10.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap10);
    }

    public void OnClickChap11(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap11.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap11);
    }

    /**
     * Adding a chapter means a new raw HTML file named in loadUrl, a new subtitle string and
     * another method of this same form.
     */
    public void OnClickChap12(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        WebView w = (WebView) findViewById(R.id.Webview1);
        w.loadUrl("file:///android_res/raw/chap12.html");
        sv.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap12);
    }

    /**
     * Opens the channel page in whatever app handles the VIEW action for that URL; startActivity
     * throws ActivityNotFoundException if no app can handle it.
     */
    public void OnClickYt(View v) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/exampleapps"));
        startActivity(openUrl);
    }

    /**
     * Opens the store listing of a different package, not of this app.
     */
    public void OnClickMoreApps(View v) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=all.about.computer"));
        startActivity(openUrl);
    }

    public void OnClickFB(View v) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ExampleApps"));
        startActivity(openUrl);
    }

    public void OnClickPrivacy(View v) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/p/privicy-policy.html?m=1"));
        startActivity(openUrl);
    }

    /**
     * Builds the store link from APPLICATION_ID, so it follows the package name in BuildConfig;
     * the exit dialog builds the same link again.
     */
    public void OnClickRateApp(View v) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
        startActivity(openUrl);
    }

    /**
     * Opens the same channel page as OnClickYt.
     */
    public void Launch_chap_link(View v) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/exampleapps"));
        startActivity(openUrl);
    }

    @Override
    public void onBackPressed ()
    {

        // super.onBackPressed is never called, so back never closes the activity directly: it
        // either returns from a chapter to the menu or asks through a dialog.
        final ScrollView sv = (ScrollView) findViewById(R.id.ScrollViewForButton);
        // The menu is made visible before the check, so it shows again in both branches.
        sv.setVisibility(View.VISIBLE);
        LinearLayout ll = (LinearLayout) findViewById(R.id.WebViewLayout);
        // A visible WebView layout means a chapter is open; otherwise the user is already on the
        // menu.
        if (ll.getVisibility() == View.VISIBLE){
            ll.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            setTitle(R.string.app_name);
            getSupportActionBar().setSubtitle("");
            // The chap_video button is hidden each time a chapter is left, whether or not it was
            // showing.
            Button b = (Button) findViewById(R.id.chap_video);
            b.setVisibility(View.GONE);
        }
        else {
            // Declared final because the Cancel listener below refers to this same dialog object.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(R.string.app_name);
            alertDialog.setMessage("Thank you for using this app, if you like this app, please rate us 5 stars");
            alertDialog.setIcon(R.drawable.icon);
            alertDialog.setCancelable(true); //important, will allow dialog to canceled it allows you to cancel when click back button. setting to false disable it.
            // Exit ends the activity, which is the only way out from the menu, since back itself
            // never calls finish.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Exit",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.finish();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling just closes the dialog and leaves the menu on screen.
                    alertDialog.cancel();
                }
            });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rate 5 Star", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the store listing while the activity stays alive behind it, so
                    // returning lands on the menu again.
                    Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
                    startActivity(openUrl);
                }
            });
            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before findViewById, which otherwise finds no views and
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdManagerAdBanner = findViewById(R.id.adViewBanner);
        // A request built with no extra options; loadAd starts fetching at once, while the
        // activity is being created.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        mAdManagerAdBanner.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // The banner is paused before the activity's own pause, so ad work stops as the activity
        // leaves the foreground.
        mAdManagerAdBanner.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed after the activity's own resume, mirroring the order in onPause.
        mAdManagerAdBanner.resume();
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before the activity finishes its own teardown, and no method
        // uses it afterwards.
        mAdManagerAdBanner.destroy();
        super.onDestroy();
    }
}
