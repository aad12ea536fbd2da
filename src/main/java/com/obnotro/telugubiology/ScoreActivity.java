/*
 * Shows a test result screen: the score from the extras becomes the centred action-bar title, and
 * the extras' position picks a bundled HTML explanation for a WebView. When online, onCreate
 * starts a one-second polling timer under a progress dialog and loads a full-screen ad. The score
 * layout is built by IntializingWidgets, which runs either when the ad closes or when polling
 * gives up after eleven ticks. When offline, a retry screen is shown instead, and tapping its
 * image restarts the activity with the same intent. onDestroy stops the polling so that no tick
 * lands after the screen is gone.
 */
package com.obnotro.telugubiology;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class ScoreActivity extends AppCompatActivity {
    ProgressDialog dialog;
    WebView webView;
    TextView tScore;
    ImageButton nextTest,share,star;
    Timer timer;
    Handler handler;
    /**
     * Counts the timer ticks handled since startTimer reset it; once it passes 10, polling stops
     * and the screen is built without the ad.
     */
    int tickCount = 0;
    /**
     * Title text taken from the "tscore" extra and shown only in the action bar.
     */
    String  textScore = null;
    /**
     * The "position" extra, a test file name such as test3.json, used to choose the explanation
     * page.
     */
    String  position = null;
    Button toGridButton;
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    ConnectionDetector detect_connection;
    InterstitialAd mInterstitialAd;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras; without a bundle this line throws, and without a
        // position the comparisons in IntializingWidgets throw.
        Bundle bundle = getIntent().getExtras();
        textScore= bundle.getString("tscore");
        position= bundle.getString("position");

        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());
        // The custom title view spans the bar's full width, so centre gravity puts the score in
        // the middle of the action bar.
        layoutparams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText(textScore);
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(30);
        // Showing only the custom view replaces the default title with the score text.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d4dff")));

        detect_connection = new ConnectionDetector(this);
        boolean isConnected = detect_connection.isConnectingToInternet();
        if (isConnected) {
            // The timer starts before the ad object exists, but each tick is posted to a
            // main-thread handler and cannot run until onCreate returns, by which time
            // mInterstitialAd is assigned.
            startTimer();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    setContentView(R.layout.activity_score);
                    IntializingWidgets();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
        }else{
            setContentView(R.layout.net);
            ImageView netImg =(ImageView)findViewById(R.id.netImg);
            netImg.setOnClickListener( new View.OnClickListener() {
                // Restarting with the same intent keeps the score and position extras and runs the
                // connectivity check again.
                public void onClick(View v) {
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            });
        }

    }
    /**
     * Must run after setContentView(R.layout.activity_score), because every view it looks up
     * belongs to that layout.
     */
    public void IntializingWidgets(){
        webView= (WebView) findViewById(R.id.explanationId);
        webView.getSettings().setJavaScriptEnabled(true);

        // Maps testN.json to exp/testN.html for N from 1 to 27; for example, test12.json loads
        // exp/test12.html. Any other value leaves the WebView empty.
        if(position.equals("test1.json")){
            webView.loadUrl("file:///android_asset/exp/test1.html");
        }else if(position.equals("test2.json")){
            webView.loadUrl("file:///android_asset/exp/test2.html");
        }else if(position.equals("test3.json")){
            webView.loadUrl("file:///android_asset/exp/test3.html");
        }else if(position.equals("test4.json")){
            webView.loadUrl("file:///android_asset/exp/test4.html");
        }else if(position.equals("test5.json")){
            webView.loadUrl("file:///android_asset/exp/test5.html");
        }else if(position.equals("test6.json")){
            webView.loadUrl("file:///android_asset/exp/test6.html");
        }else if(position.equals("test7.json")){
            webView.loadUrl("file:///android_asset/exp/test7.html");
        }else if(position.equals("test8.json")){
            webView.loadUrl("file:///android_asset/exp/test8.html");
        }else if(position.equals("test9.json")){
            webView.loadUrl("file:///android_asset/exp/test9.html");
        }else if(position.equals("test10.json")){
            webView.loadUrl("file:///android_asset/exp/test10.html");
        }else if(position.equals("test11.json")){
            webView.loadUrl("file:///android_asset/exp/test11.html");
        }else if(position.equals("test12.json")){
            webView.loadUrl("file:///android_asset/exp/test12.html");
        }else if(position.equals("test13.json")){
            webView.loadUrl("file:///android_asset/exp/test13.html");
        }else if(position.equals("test14.json")){
            webView.loadUrl("file:///android_asset/exp/test14.html");
        }else if(position.equals("test15.json")){
            webView.loadUrl("file:///android_asset/exp/test15.html");
        }else if(position.equals("test16.json")){
            webView.loadUrl("file:///android_asset/exp/test16.html");
        }else if(position.equals("test17.json")){
            webView.loadUrl("file:///android_asset/exp/test17.html");
        }else if(position.equals("test18.json")){
            webView.loadUrl("file:///android_asset/exp/test18.html");
        }else if(position.equals("test19.json")){
            webView.loadUrl("file:///android_asset/exp/test19.html");
        }else if(position.equals("test20.json")){
            webView.loadUrl("file:///android_asset/exp/test20.html");
        }else if(position.equals("test21.json")){
            webView.loadUrl("file:///android_asset/exp/test21.html");
        }else if(position.equals("test22.json")){
            webView.loadUrl("file:///android_asset/exp/test22.html");
        }else if(position.equals("test23.json")){
            webView.loadUrl("file:///android_asset/exp/test23.html");
        }else if(position.equals("test24.json")){
            webView.loadUrl("file:///android_asset/exp/test24.html");
        }else if(position.equals("test25.json")){
            webView.loadUrl("file:///android_asset/exp/test25.html");
        }else if(position.equals("test26.json")){
            webView.loadUrl("file:///android_asset/exp/test26.html");
        }else if(position.equals("test27.json")){
            webView.loadUrl("file:///android_asset/exp/test27.html");
        }
        tScore =(TextView)findViewById(R.id.tSocre);

        nextTest= (ImageButton)findViewById(R.id.nextQuestion);
        share= (ImageButton)findViewById(R.id.shareId);
        star= (ImageButton)findViewById(R.id.starId);


        // Offers a plain-text message containing the app's store link through a chooser; any
        // exception thrown while building or starting it is caught and ignored.
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n I am preparing for my Government job exams using Arthemetic telugu app download it by clicking\n\n"+"https://play.google.com/store/apps/details?id=com.obnotro.telugubiology"
                            +
                            "\n\nRead yourself and Test your self");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
                catch (Exception e)
                {
                }
            }
        });

        star.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tries the store app's market scheme first; if no activity handles it, the catch
                // opens the same store page over HTTP in whatever app handles web links.
                Uri uri = Uri.parse("market://details?id=com.obnotro.telugubiology");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
                // These flags open the store page as a separate task and document entry and keep
                // it out of the activity history.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.obnotro.telugubiology")));
                }
            }
        });
        // A new banner request is made each time the widgets are initialised, whether after the ad
        // or after the timeout.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        nextTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, if GrandTestActivity is already in this task's back stack, the
                // activities above it, this one included, are finished instead of another copy
                // being stacked on top.
                Intent intent = new Intent (ScoreActivity.this,GrandTestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }


    private void startTimer() {
        // The final false makes the dialog non-cancelable, so the user waits until the ad shows or
        // the timer gives up.
        dialog = ProgressDialog.show(this, null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        // TimerTask runs on the timer's own thread, so each tick only posts work to the
        // main-thread handler, where the ad and views may be touched.
        timer.schedule(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        tickCount++;

                        // Ticks fire at about 0, 1, 2… seconds, and tickCount reaches 11 on the
                        // tick at about ten seconds. An ad loaded before then is shown, and the
                        // layout is built later in onAdClosed; otherwise the timeout branch builds
                        // it.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                dialog.dismiss();
                            }

                        }

                        else if (tickCount > 10) {
                            // On timeout the layout is built here, because onAdClosed only fires
                            // for an ad that was shown.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // A null timer marks polling as finished; the loaded-ad branch and
                            // onDestroy both check for null before cancelling.
                            timer = null;
                            dialog.dismiss();
                            setContentView(R.layout.activity_score);
                            IntializingWidgets();
                        }

                    }
                });
            }

        }, 0, 1000);
    }

    /**
     * Stops the wait when the screen goes away, e.g. on rotation, so that no tick reaches this
     * destroyed activity and its dialog does not leak.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            // A null token clears every queued runnable on this handler; cancelling the timer
            // alone would not remove a tick it had already posted.
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
