/*
 * Base activity that shows and hides a container with slide animations, can load an interstitial
 * ad, and offers share, SMS, URL and dialog helpers gated by a resumed flag. onCreate sets up the
 * window and orientation and makes the first interstitial request. showInterstitial then either
 * shows a loaded ad, whose close listener requests the next ad before running the callback, or
 * runs the callback at once. hideView and SlideOutListener share the container and exiting fields:
 * when the exit animation ends, the listener hides the container and clears exiting. Subclasses
 * override the hook methods that return false or null here.
 */
package com.alvovo.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.drawable.Anim;
import com.app.drawable.Bool;
import com.app.drawable.Dimen;
import com.app.drawable.StringIds;
import com.belbelia.activity.BaseFragmentActivity;
import com.belbelia.typeface.IntentHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alvovo.showcaseview.ShowcaseInfo;
import com.alvovo.ui2.FileSharer;

import java.io.File;

public class BaseActivity extends BaseFragmentActivity {

    /**
     * Each is built lazily by its getter below and then reused.
     */
    protected Animation enterAnimation, exitAnimation;
    protected ViewGroup container;
    /**
     * Set while the exit animation runs, so repeated hideView calls don't restart it;
     * package-private so SlideOutListener can clear it when the animation ends.
     */
    boolean exiting = false;
    /**
     * Gates every dialog helper: true from onCreate and onResume, false after onStop, and on
     * Honeycomb and older also after onPause.
     */
    public boolean resumed = false;
    protected boolean animate = true;
    protected int selectedIndex = -1;



    /**
     * The SlideOutListener is attached only when the animation is first loaded, so every later run
     * of this shared instance also ends by setting container to GONE.
     */
    public Animation getExitAnimation() {
        if (exitAnimation == null) {
            exitAnimation = AnimationUtils.loadAnimation(this, Anim.slide_exit_bottom_top);
            exitAnimation.setAnimationListener(new SlideOutListener(this));
        }
        return exitAnimation;
    }

    public Animation getEnterAnimation() {
        if (enterAnimation == null) {
            enterAnimation = AnimationUtils.loadAnimation(this, Anim.slide_enter_top_bottom);
        }
        return enterAnimation;
    }

    protected boolean shouldHandleMenuKey() {
        return false;
    }

    protected boolean hasActionBar() {
        return true;
    }



    protected View createHeaderView() {
        return null;
    }


    @Override
    public int getActionBarSize() {
        return (int) getResources().getDimension(Dimen.ab_height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because window features must be requested before any
        // content is added to the window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);



        // Phones are locked to portrait orientation
        if (!getResources().getBoolean(Bool.tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Set here as well as in onResume, so dialogs can already show during creation.
        resumed = true;

        // The ad is created only when a subclass opts in; otherwise interstitialAd stays null and
        // showInterstitial must not be called.
        if(shouldShowInterstitial()) {
            interstitialAdId = getString(StringIds.interstitial_ad_id);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(interstitialAdId);
            requestNewInterstitial();
        }
    }
    private InterstitialAd interstitialAd;
    private String interstitialAdId;
    protected boolean shouldShowInterstitial() {
        return false;
    }

    /**
     * Package-private so InterstitialCloseListener can start loading the next ad after one closes.
     */
    void requestNewInterstitial() {
        // Create an ad request; the emulator gets test ads.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequestBuilder.build());
    }

    /**
     * If the ad hasn't finished loading, the callback runs immediately, so the caller's flow
     * continues whether or not an ad appears.
     */
    public void showInterstitial(final AdCloseCallback callback) {
        if (interstitialAd.isLoaded()) {
            // The listener is replaced on every call, so it always carries the current callback.
            interstitialAd.setAdListener(new InterstitialCloseListener(this, callback));
            interstitialAd.show();

            return;
        }
        callback.onClose();

    }


    protected ShowcaseInfo createShowcase() {
        return null;
    }


    /**
     * Starts the exit animation only when a container exists, no exit is running and the container
     * isn't already GONE; SlideOutListener hides the container later, when the animation ends.
     */
    public void hideView() {
        if (container != null && !exiting) {
            if (container.getVisibility() != View.GONE) {
                container.startAnimation(getExitAnimation());
                exiting = true;
            }
        }
    }

    public void showView() {
        if (container != null) {
            if (container.getVisibility() != View.VISIBLE) {
                // Made visible before the enter animation starts, so the animation is drawn.
                container.setVisibility(View.VISIBLE);
                container.startAnimation(getEnterAnimation());
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is always consumed, even when shouldHandleMenuKey is false, so super never
        // receives it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if(shouldHandleMenuKey()) {
                onMenuKey();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    public void onClickBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On Honeycomb and older, an activity can be killed after onPause, so dialogs stop there;
        // newer versions keep the flag until onStop.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            resumed = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    protected void setupViews() {
    }

    protected void onMenuKey() {
    }

    protected void shareText(String copy) {
        Intent send = new Intent();
        send.setAction(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_TEXT, copy);
        send.setType("text/plain");
        startActivity(Intent.createChooser(send, getResources().getText(StringIds.share_via)));
    }

    protected void sendSms(String text) {
        // From KitKat on, ACTION_SEND is aimed at the default SMS app when one is set; with no
        // default, any app that accepts plain text can receive it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            if (smsPackage != null) {
                sendIntent.setPackage(smsPackage);
            }
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                // Like every showError call, this is dropped silently if the activity isn't
                // resumed.
                showError(getString(StringIds.error_no_sms_application_on_device));
            }

        } else {
            // Older versions open an sms: URI and pass the text in the sms_body extra.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:"));
            sendIntent.putExtra("sms_body", text);
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                showError(getString(StringIds.error_no_sms_application_on_device));
            }
        }

    }


    public void shareFile(File file, String dialogTitle) {
        FileSharer.shareImageToWhatsApp(this, dialogTitle, file);
    }


    protected void initViews() {

    }

    public void openUrl(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // It is possible that no application has registered to handle ACTION_VIEW intents
        try {
            // A missing handler shows an error dialog instead of crashing.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showError(getString(StringIds.error_no_browsers));
        }
    }

    /**
     * The title and button come from string resources; the message is shown only while resumed.
     */
    public void showError(String message) {
        if (resumed) {
            showDialog(getString(StringIds.dlg_title_sorry), message, getString(StringIds.dlg_btn_ok));
        }
    }

    /**
     * Passes resource ids instead of resolved strings, and lets the caller choose whether the
     * dialog can be cancelled.
     */
    public void showSorryDialog(Object message, boolean cancelable) {
        if (resumed) {
            showDialog(StringIds.dlg_title_sorry, message, StringIds.dlg_btn_ok, cancelable);
        }
    }


    public void showCongratsDialog(String message, boolean cancelable) {
        if (resumed) {
            showDialog(getString(StringIds.dlg_title_congrats), message, getString(StringIds.dlg_btn_ok), cancelable);
        }
    }

    /**
     * These menu entries only forward to onMenuKey, which subclasses override to act.
     */
    public void onClickAbout(View view) {
        onMenuKey();
    }

    public void onClickFavorites(View view) {
        onMenuKey();
    }

    public void onClickMenu(View view) {
        onMenuKey();
    }

    /**
     * Opens the store page, shows a toast if no app handles it, and then calls onMenuKey like the
     * other menu clicks.
     */
    public void onClickRate(View view) {
        try {
            startActivity(IntentHelper.getPlayStoreIntent(this));
        } catch (ActivityNotFoundException e) {
            showToast(StringIds.err_google_play_not_found);
        }

        onMenuKey();
    }

    public void onClickContact(View view) {
        openUrl(getString(StringIds.contact_us_url));
        onMenuKey();
    }

    public void onClickAskAlvovo(View view) {
        onMenuKey();
    }
}
