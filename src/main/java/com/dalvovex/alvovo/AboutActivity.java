/*
 * Shows the about screen. Three rows open the app's Facebook, Twitter and YouTube pages, and a
 * fourth shares the app link through WhatsApp. onCreate sets this activity as the click handler
 * for all four rows, and onClick tells them apart by view id.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.manalalalem.R;

public class AboutActivity extends DrawerActivity implements View.OnClickListener
{

    /**
     * Launches the screen from any context and needs no extras.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey()
    {
        return false;
    }

    @Override
    protected View createHeaderView()
    {
        LayoutInflater inflater = getLayoutInflater();
        return inflater.inflate(R.layout.ab_about, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // set the content view
        setContentView(R.layout.activity_about);

        findViewById(R.id.vFacebookPage).setOnClickListener(this);
        findViewById(R.id.vTwitterPage).setOnClickListener(this);
        findViewById(R.id.vYoutubePage).setOnClickListener(this);
        findViewById(R.id.linShareWhatsapp).setOnClickListener(this);
        // The WhatsApp icon is read from the installed app. If the package is not installed, the
        // lookup throws and the share row is hidden, so the share case in onClick can only be
        // reached when WhatsApp is present.
        try
        {
            Drawable logo = getPackageManager().getApplicationIcon("com.whatsapp");
            ImageView imageView = (ImageView) findViewById(R.id.imgWhatsappIcon);
            imageView.setImageDrawable(logo);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            findViewById(R.id.linShareWhatsapp).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view)
    {
        // The three page cases only pick a string resource and then reach openUrl below. The share
        // case starts its own intent and leaves url null, so openUrl is skipped for it.
        String url = null;
        switch(view.getId())
        {
            case R.id.vFacebookPage:
                url = getString(R.string.facebook_page);
                break;
            case R.id.vTwitterPage:
                url = getString(R.string.twitter_page);
                break;
            case R.id.vYoutubePage:
                url = getString(R.string.youtube_page);
                break;
            case R.id.linShareWhatsapp:
                Intent sendIntent = new Intent();
                // Setting the package sends this plain-text ACTION_SEND straight to WhatsApp and
                // to no other app.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }
        if (url != null)
            openUrl(url);
    }
    private String buildShareText()
    {
        // The link resource is formatted with this app's own package name, so the shared text
        // always names the package of the running build.
        return getString(R.string.alvovo_app_link_fmt, getPackageName());
    }
}
