/*
 * Shows the main side menu, maps each tapped entry to a MenuDestination and reports it to a
 * SideMenuListener found on the parent fragment or the activity. On each resume it shows either
 * the signed-in or the signed-out section, based on the current session. Click handlers are
 * attached by resource id after the layout is inflated.
 */
package com.dalvovex.alvovo.sidemenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbelia.fragments.BaseFragment;
import com.alvovo.account.SessionManager;
import com.manalalalem.R;

public class SideMenuFragment extends BaseFragment implements
        View.OnClickListener {

    private SideMenuListener listener;
    private View userSection, noUserSection;

    public static final SideMenuFragment newInstance() {
        return new SideMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.mnu_side_menu, container, false);
        userSection = rootView.findViewById(R.id.userSection);
        noUserSection = rootView.findViewById(R.id.noUserSection);

        rootView.findViewById(R.id.mnuArticles).setOnClickListener(this);

        // Ids that are missing from the layout are skipped by setClickListeners, so a layout may
        // show only some of the entries.
        setClickListeners(this, rootView, R.id.mnuAbout, R.id.mnuAccount,
                R.id.mnuAdvertise, R.id.mnuArticles, R.id.mnuAskAlvovo,
                R.id.mnuContact, R.id.mnuRate, R.id.mnuRecipesBox,
                R.id.mnuSignin, R.id.mnuHome, R.id.mnuBookmarks, R.id.mnuTimer);

        return rootView;
    }

    /**
     * Does nothing when either the listener or the parent is null.
     */
    private void setClickListeners(View.OnClickListener listener, View parent,
                                   int... ids) {

        if (listener == null || parent == null)
            return;
        View v;
        for (int id : ids) {
            v = parent.findViewById(id);

            if (v != null)
                v.setOnClickListener(listener);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so a sign-in or sign-out done elsewhere shows when the menu
        // comes back.
        updateAccountSection();
    }

    /**
     * Returns early while the no-user section has not been found, as before onCreateView.
     */
    public void updateAccountSection() {
        if (noUserSection == null || noUserSection == null){
            return;
        }
        // Exactly one of the two sections is visible; GONE also removes the hidden one from the
        // layout.
        if (SessionManager.isSignedIn()) {
        	userSection.setVisibility(View.VISIBLE);
        	noUserSection.setVisibility(View.GONE);
        } else {
        	userSection.setVisibility(View.GONE);
        	noUserSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View clickedView) {

        // Defaults to About, so any view id not matched below is reported as About.
        MenuDestination md = MenuDestination.About;

        switch (clickedView.getId()) {


            case R.id.mnuSignin:
                md = MenuDestination.Signin;
                break;

            case R.id.mnuAccount:
                md = MenuDestination.Account;
                break;

            case R.id.mnuHome:
                md = MenuDestination.Home;
                break;

            case R.id.mnuRecipesBox:
                md = MenuDestination.RecipesBox;
                break;

            // Articles is reported like the other entries; MenuPagerFragment decides whether to
            // open its category page.
            case R.id.mnuArticles:
                md = MenuDestination.Articles;
                break;

            case R.id.mnuBookmarks:
                md = MenuDestination.Bookmarks;
                break;

            case R.id.mnuAskAlvovo:
                md = MenuDestination.AskAlvovo;
                break;

            case R.id.mnuTimer:
                md = MenuDestination.Timer;
                break;
            case R.id.mnuAbout:
                md = MenuDestination.About;
                break;

            case R.id.mnuRate:
                md = MenuDestination.Rate;
                break;

            case R.id.mnuAdvertise:
                md = MenuDestination.Advertise;
                break;

            case R.id.mnuContact:
                md = MenuDestination.Contact;
                break;

            default:
                break;

        }

        // getListener caches the resolved host in the field read on the next line; the tap is
        // dropped when none resolves.
        if (getListener() != null)
            listener.onMenuItemClick(md, clickedView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a later resolution checks the parent and the activity again.
        listener = null;
    }

    /**
     * Checks the cached field, then the parent fragment, then the activity, and caches the first
     * SideMenuListener found; returns null when none implements it.
     */
    private SideMenuListener getListener() {
        if (listener != null) {
            return listener;

        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof SideMenuListener) {
                listener = (SideMenuListener) parentFragment;
                return listener;
            }
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof SideMenuListener) {
                listener = (SideMenuListener) activity;
                return listener;
            }
            return null;
        }
    }
}
