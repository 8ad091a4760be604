/*
 * Share bar view with Facebook, Twitter and WhatsApp buttons that each show a formatted share
 * count, plus a dismiss button. Every constructor inflates the layout into the view itself and
 * leaves the view hidden. slideIn shows the bar with an animation. fadeOut starts a fade and posts
 * HideMenuRunnable to set the view GONE once the fade's duration has passed. Clicks go to the
 * ShareActionListener host if one is set, and the dismiss button also fades the menu out.
 */
package com.dalvovex.alvovo.menus;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manalalalem.R;

public class ShareArticleMenu extends LinearLayout implements View.OnClickListener {

    private View facebookView;
    private View twitterView;
    private View whatsAppView;
    private TextView facebookCountView;
    private TextView twitterCountView;
    private TextView whatsAppCountView;
    private ShareActionListener shareHost;
    /**
     * Bound to the constructing thread's looper; it holds the pending hide so slideIn can cancel
     * it.
     */
    private Handler handler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks in slideIn finds the one that fadeOut posted.
     */
    private Runnable hideRunnable = new HideMenuRunnable(this);

    /**
     * Affects only the dismiss button; GONE also removes its space from the layout.
     */
    public void setDismissVisible(boolean value){
        if (value) {
            findViewById(R.id.vDismiss).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.vDismiss).setVisibility(GONE);
        }
    }

    public ShareArticleMenu(Context context) {
        // Passes null attrs; every constructor ends in initViews, so all of them build the same
        // children.
        super(context, null);
        initViews();
    }
    public ShareArticleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public ShareArticleMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    public ShareArticleMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated views become children of this menu and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.mnu_share_article, this, true);
        facebookView = findViewById(R.id.vFacebook);
        facebookView.setOnClickListener(this);
        facebookCountView = (TextView)findViewById(R.id.tvFacebook);
        twitterView = findViewById(R.id.vTwitter);
        twitterView.setOnClickListener(this);
        twitterCountView = (TextView)findViewById(R.id.tvTwitter);
        whatsAppView = findViewById(R.id.vWhatsApp);
        whatsAppView.setOnClickListener(this);
        whatsAppCountView = (TextView)findViewById(R.id.tvWhatsapp);
        findViewById(R.id.vDismiss).setOnClickListener(this);

        // Starts hidden; the menu appears only through slideIn.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Share clicks are dropped when there is no host; dismiss always fades out, even without a
        // host, and then notifies the host if there is one.
        switch (v.getId()) {
            case R.id.vFacebook :
                if (shareHost != null) {
                    shareHost.onFacebookShare();
                }
                break;
            case R.id.vTwitter :
                if (shareHost != null) {
                    shareHost.onTwitterShare();
                }
                break;
            case R.id.vWhatsApp :
                if (shareHost != null) {
                    shareHost.onWhatsAppShare();
                }
                break;
            case R.id.vDismiss :
                fadeOut();
                if (shareHost != null) {
                    shareHost.onDismiss();
                }
                break;
        }
    }

    public ShareActionListener getShareHost() {
        return shareHost;
    }

    public void setFacebookShareCount(String shareCount) {
        setShareCountText(facebookCountView, shareCount);
    }

    public void setTwitterShareCount(String shareCount) {
        setShareCountText(twitterCountView, shareCount);
    }

    public void setWhatsAppShareCount(String shareCount) {
        setShareCountText(whatsAppCountView, shareCount);
    }

    private void setShareCountText(TextView tv, String shareCount) {
        // Inserts shareCount as the single argument of the fmt_share_count resource, so the
        // label's wording comes from resources and not from the caller.
        tv.setText(getContext().getString(R.string.fmt_share_count, shareCount));
    }

    public void fadeOut() {
        // Acts only when the view is not GONE, so a hidden menu posts no hide.
        if (getVisibility() != GONE) {
            Animation menuDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            // The hide is posted before the animation starts and timed to its duration, so the
            // view stays VISIBLE while the fade plays. For example, with a 250 ms fade, GONE is
            // set about 250 ms later.
            handler.postDelayed(hideRunnable, menuDownAnim.getDuration());
            startAnimation(menuDownAnim);
        }
    }

    /**
     * Made visible first, so the animation can be seen. A hide still pending from fadeOut is
     * cancelled.
     */
    public void slideIn() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        Animation menuUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        startAnimation(menuUpAnim);
    }

    public void setShareHost(ShareActionListener shareHost) {
        // May be null; with no host, share clicks do nothing and dismiss only fades the menu.
        this.shareHost = shareHost;
    }
}
