/*
 * Drop-down popup whose six share buttons animate in one by one and pass clicks to a
 * RecipeShareListener. create inflates the layout, wires the buttons and sets the listener and
 * context. showAsDropDown then queues one enter animation per button and starts the first, and
 * PopupAnimationListener starts each following one as the previous ends. A click calls the
 * listener and toggles the popup. Toggling out replaces the queue with a single exit animation and
 * posts DismissRunnable for that animation's duration. The queue, the listener and shareLayout are
 * shared with the helper classes in this package.
 */
package com.dalvovex.alvovo.menus;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belbelia.animation.AnimationListenerAdapter;
import com.manalalalem.R;

import java.util.ArrayDeque;
import java.util.Queue;

public class RecipeSharePopup extends PopupWindow implements View.OnClickListener {
    /**
     * A single listener object is set on every enter animation, and it advances the pending queue
     * each time one ends.
     */
    private AnimationListenerAdapter animationListener = new PopupAnimationListener(this);

    /**
     * Package-private so DismissRunnable can clear it; onClick does nothing while it is null.
     */
    RecipeShareListener listener;
    private Context context;
    private View shareButton;
    private View smsButton;
    private View whatsAppButton;
    private View facebookButton;
    private View twitterButton;
    private View printButton;

    /**
     * FIFO of view/animation pairs that runNextAnimation starts one at a time, taking from the
     * head.
     */
    Queue<Pair<View, Animation>> pendingAnimations = new ArrayDeque<>();

    /**
     * Buttons, shareLayout and context stay null here; create sets them, and animateIn, toggle and
     * hideAnimated need them.
     */
    public RecipeSharePopup(View contentView) {
        super(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
    }

    public static RecipeSharePopup create(Context context, RecipeShareListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.fragment_recipe_share, null);
        RecipeSharePopup popup = new RecipeSharePopup(popupView);
        popup.listener = listener;
        // initViews must run before the popup is shown, because toggle and animateIn read
        // shareLayout and the buttons; context must be set before any animation is loaded.
        popup.initViews(popupView);
        popup.context = context;

        // This window animation applies to the popup window as a whole and is separate from the
        // per-button animations.
        popup.setAnimationStyle(R.style.menuAnimation);
        return popup;
    }

    private void initViews(View popupView) {
        shareButton = popupView.findViewById(R.id.vShare);
        shareButton.setOnClickListener(this);

        smsButton = popupView.findViewById(R.id.vSms);
        smsButton.setOnClickListener(this);

        whatsAppButton = popupView.findViewById(R.id.vWhatsApp);
        whatsAppButton.setOnClickListener(this);

        facebookButton = popupView.findViewById(R.id.vFacebook);
        facebookButton.setOnClickListener(this);

        twitterButton = popupView.findViewById(R.id.vTwitter);
        twitterButton.setOnClickListener(this);

        printButton = popupView.findViewById(R.id.vPrint);
        printButton.setOnClickListener(this);

        // shareLayout holds the buttons; its visibility is the open/closed state that toggle and
        // hideAnimated test.
        shareLayout = popupView.findViewById(R.id.linShare);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored once the listener has been cleared, as after dismissal, so a late tap
        // fires no callback and no toggle.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.vShare :
                    listener.onShare();
                    break;
                case R.id.vSms :
                    listener.onSms();
                    break;
                case R.id.vFacebook :
                    listener.onFacebook();
                    break;
                case R.id.vTwitter :
                    listener.onTwitter();
                    break;
                case R.id.vWhatsApp :
                    listener.onWhatsApp();
                    break;
                case R.id.vPrint :
                    listener.onPrint();
                    break;
            }
            // Buttons can only be tapped while shareLayout is visible, so this toggle runs the
            // exit animation, which leads to dismissal.
            toggle();
        }
    }

    public void hideAnimated() {
        // Does nothing once shareLayout is GONE, which DismissRunnable sets after the exit.
        if (shareLayout.getVisibility() == View.VISIBLE) {
            animateOut();
        }
    }

    /**
     * The exit goes through the same queue but has no listener, so nothing runs after it. Enter
     * items still queued are dropped first, so the exit runs at once.
     * Dismissal is posted for the exit's duration, so the popup stays up until it ends.
     */
    private Animation animateOut() {
        // For example, if the exit lasts 300 ms, DismissRunnable runs about 300 ms after the exit
        // starts.
        Animation exitAnimation  = AnimationUtils.loadAnimation(context, R.anim.share_exit);
        pendingAnimations.clear();
        pendingAnimations.add(new Pair<View, Animation>(shareLayout, exitAnimation));
        runNextAnimation();
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new DismissRunnable(this), exitAnimation.getDuration());
        return exitAnimation;
    }

    public void toggle() {
        if (shareLayout.getVisibility() == View.VISIBLE) {
            // animate out
            animateOut();
        } else {
            // animate in
            animateIn();
        }
    }

    @Override
    public void dismiss() {
        // The listener is cleared on every dismissal through this method, so later clicks do
        // nothing until setListener supplies a new one.
        super.dismiss();
        listener = null;
    }

    /**
     * Shows the layout, hides each button, and queues one enter animation per button in the order
     * share, SMS, Facebook, Twitter, WhatsApp, print; only after that does it start the head.
     */
    private void animateIn() {
        shareLayout.setVisibility(View.VISIBLE);

        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.share_item_enter);
        enterAnimation.setAnimationListener(animationListener);
        // Hiding the button first keeps it unseen until its turn; runNextAnimation makes it
        // visible as its animation starts.
        shareButton.setVisibility(View.GONE);
        pendingAnimations.add(new Pair<View, Animation>(shareButton, enterAnimation));

        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.share_item_enter2);
        enterAnimation.setAnimationListener(animationListener);
        smsButton.setVisibility(View.GONE);
        pendingAnimations.add(new Pair<View, Animation>(smsButton, enterAnimation));

        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.share_item_enter3);
        enterAnimation.setAnimationListener(animationListener);
        facebookButton.setVisibility(View.GONE);
        pendingAnimations.add(new Pair<View, Animation>(facebookButton, enterAnimation));

        // The same resource is loaded again for each view, so each queued pair holds its own
        // Animation instance.
        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.share_item_enter3);
        enterAnimation.setAnimationListener(animationListener);
        twitterButton.setVisibility(View.GONE);
        pendingAnimations.add(new Pair<View, Animation>(twitterButton, enterAnimation));

        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.share_item_enter3);
        enterAnimation.setAnimationListener(animationListener);
        whatsAppButton.setVisibility(View.GONE);
        pendingAnimations.add(new Pair<View, Animation>(whatsAppButton, enterAnimation));

        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.share_item_enter4);
        enterAnimation.setAnimationListener(animationListener);
        printButton.setVisibility(View.GONE);
        pendingAnimations.add(new Pair<View, Animation>(printButton, enterAnimation));

        // Only the first animation starts here; animationListener starts each later one when the
        // one before it ends.
        runNextAnimation();
    }

    /**
     * Takes the head pair, shows its view and starts its animation. An empty queue returns at
     * once, which ends the chain after the last button or after the listener-less exit.
     */
    final void runNextAnimation() {
        if (pendingAnimations.size() == 0) return;
        Pair<View, Animation> next = pendingAnimations.poll();
        next.first.setVisibility(View.VISIBLE);
        next.first.startAnimation(next.second);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is shown first, then animateIn queues the buttons, so they animate inside a
        // visible window.
        super.showAsDropDown(anchor);
        animateIn();
    }

    /**
     * Package-private so DismissRunnable can hide it.
     */
    View shareLayout;

    /**
     * Needed to restore clicks after dismiss has cleared the listener.
     */
    public void setListener(RecipeShareListener listener) {
        this.listener = listener;
    }
}
