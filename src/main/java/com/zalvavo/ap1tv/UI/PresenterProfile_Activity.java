/*
 * Fills a presenter's profile screen entirely from intent extras. The name and description go
 * straight into text views, and Glide loads the photo. setUpLink then wires each of the three
 * social buttons, hiding any whose link is missing.
 */
package com.zalvavo.ap1tv.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavo.ap1tv.R;

/**
 * Profile of a presenter or board member, with a button for each social link given.
 */
public class PresenterProfile_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presenter_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.presenterName)).setText(intent.getStringExtra("presenterName"));
        ((TextView) findViewById(R.id.presenterDesc)).setText(intent.getStringExtra("presenterDesc"));
        // The avatar drawable is shown while the image loads and again if loading fails.
        Glide.with(this).load(intent.getStringExtra("presenterImage")).placeholder(R.drawable.avatar)
                .error(R.drawable.avatar).into((ImageView) findViewById(R.id.presenterImage));

        // Extra keys, including the spelling "presenterTweeter", must match the keys the caller
        // puts in the intent.
        setUpLink(R.id.btnFacebook, intent.getStringExtra("presenterFB"));
        setUpLink(R.id.btnInstagram, intent.getStringExtra("presenterInsta"));
        setUpLink(R.id.btnTwitter, intent.getStringExtra("presenterTweeter"));
    }

    /**
     * Shows the button only for a non-empty link, which it opens in a browser or app.
     */
    private void setUpLink(int buttonId, final String link) {
        View button = findViewById(buttonId);
        // A whitespace-only link counts as empty, so " " hides the button just as null does.
        if (link == null || link.trim().isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        // Made visible explicitly so the result does not depend on the layout's default
        // visibility.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed again because the captured value is the raw extra; ACTION_VIEW lets the
                // system choose a browser or an app that handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Runs after finish so closing uses the slide-to-right animation.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
