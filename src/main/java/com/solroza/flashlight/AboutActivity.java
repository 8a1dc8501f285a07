/*
 * About screen: onCreate puts icons on three buttons, turns the vote text into a link and sets
 * RESULT_OK, and the public handlers taking a View open the store, a share sheet, a web page or an
 * email client, with a toast for some requests no app can handle. A one-finger swipe to the right
 * of more than 150 pixels closes the screen, tracked through touchStartX and lastTouchX.
 */
package com.solroza.flashlight;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.n;

public class AboutActivity extends Activity {
    /**
     * X positions of the current gesture, truncated to whole pixels before being stored.
     */
    float lastTouchX;
    float touchStartX;

    /**
     * Turns a missing handler into false instead of an exception, so onVoteLinkClick can try its
     * next address.
     */
    private boolean startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView voteLink = findViewById(R.id.Link_to_vote);
        Button shareButton = findViewById(R.id.share_button);
        Button otherAppsButton = findViewById(R.id.other_apps_button);
        Button rateButton = findViewById(R.id.rate_button);
        Drawable img_share = b.a.k.a.a_2.d(this, R.drawable.ic_menu_share);
        Drawable img_other_apps = b.a.k.a.a_2.d(this, R.drawable.ic_shop_black_24dp);
        Drawable img_rate = b.a.k.a.a_2.d(this, R.drawable.ic_stars_black_24dp);
        // Each icon goes on the left side, with nothing on the other three sides.
        shareButton.setCompoundDrawablesWithIntrinsicBounds(img_share, null, null, null);
        otherAppsButton.setCompoundDrawablesWithIntrinsicBounds(img_other_apps, null, null, null);
        rateButton.setCompoundDrawablesWithIntrinsicBounds(img_rate, null, null, null);

        SpannableString voteText = new SpannableString(getString(R.string.Text_to_vote));
        // The link spans the whole vote text.
        voteText.setSpan(new URLSpan(getString(R.string.URL_to_vote)), 0, getString(R.string.Text_to_vote).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        voteLink.setText(voteText);
        // An empty Intent with RESULT_OK is the result a caller that started this screen for a
        // result receives.
        setResult(RESULT_OK, new Intent());
    }

    public void onRateButtonClick(View view) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.flashlight"));
        // resolveActivity returns null when no installed app opens market links, the case in which
        // startActivity would throw.
        if (rateIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(rateIntent);
        } else {
            Toast.makeText(this, R.string.error_missing_market, Toast.LENGTH_LONG).show();
        }
    }

    public void onShareButtonClick(View view) {
        // The shared text is send_message and URL_to_vote joined by one space.
        n.c(this).h(getString(R.string.send_message) + " " + getString(R.string.URL_to_vote)).i("text/plain").f(R.string.share_title).j();
    }

    // A swipe to the right closes the screen
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Events with more than one finger go straight to the superclass.
        if (touchEvent.getPointerCount() == 1) {
            switch (touchEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.touchStartX = (int) touchEvent.getX();
                    // Returning true for the down event keeps the following move and up events
                    // coming to this method.
                    return true;

                case MotionEvent.ACTION_UP:
                    return super.onTouchEvent(touchEvent);

                case MotionEvent.ACTION_MOVE:
                    this.lastTouchX = (int) touchEvent.getX();
                    // The finger must pass the start by more than 150: from 100, a move to 251
                    // closes the screen while 250 does not, and leftward moves never do.
                    if (this.touchStartX + 150.0F < this.lastTouchX) {
                        this.touchStartX = this.lastTouchX;
                        finish();
                    }
                    return true;

                default:
                    break;
            }
        }
        return super.onTouchEvent(touchEvent);
    }

    public void onVoteLinkClick(View view) {
        // One Intent is reused: Market_url first, then URL_to_vote, and a toast only when neither
        // opens.
        Intent linkIntent = new Intent(Intent.ACTION_VIEW);
        linkIntent.setData(Uri.parse(getString(R.string.Market_url)));
        if (!startActivitySafely(linkIntent)) {
            linkIntent.setData(Uri.parse(getString(R.string.URL_to_vote)));
            if (!startActivitySafely(linkIntent)) {
                Toast.makeText(this, R.string.Market_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openMarket(View view) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
        if (marketIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(marketIntent);
        } else {
            Toast.makeText(this, R.string.error_missing_market, Toast.LENGTH_LONG).show();
        }
    }

    public void blogView(View v) {
        Uri uri = Uri.parse(getString(R.string.blog_view_url));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void sendEmail(View v) {
        String recipient = "support@mail.example";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL takes a String array, even for a single address.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "flashlight");
        // A chooser titled Choose_email_client lets the user pick the mail app each time.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.Choose_email_client)));
    }
}
