/*
 * Shows one short-cut explanation page chosen by the "id" extra, with a banner ad, behind the same
 * wait-for-interstitial flow as the score screen. When online, a progress dialog and a one-second
 * timer poll the full-screen ad, and IntializingWidgets builds the page once the ad closes or
 * after eleven ticks. IntializingWidgets also reads sh.json through loadJSONIQ, which fills qList,
 * and takes the entry at the given index. When offline, a retry screen restarts the activity with
 * the same intent, and onDestroy stops the timer and any pending ticks.
 */
package com.obnotro.telugubiology;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharCutViewActivity extends AppCompatActivity {
    TextView qText,aText;
    WebView webViewHtml;
    /**
     * Receives loadJSONIQ's return value; the question itself is read from qList, which the same
     * call fills.
     */
    ArrayList<Quetions> aList;
    ArrayList<Quetions> qList;
    Quetions question;
    ArrayList qlistOnly = new ArrayList();
    /**
     * Zero-based position from the "id" extra; it selects both the sh.json entry and the page
     * shart/(index+1).html.
     */
    int index;
    ImageButton pQuestion,nQuestion;
    Timer timer;
    Handler handler;
    ProgressDialog dialog;
    int tickCount = 0;
    ConnectionDetector detect_connection;
    InterstitialAd mInterstitialAd;
    private AdView mAdView;
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the connectivity check, so it sits behind the progress dialog
        // until the ad flow or the retry screen replaces it.
        setContentView(R.layout.activity_interview_a);
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the key is absent, which selects the first page; a missing bundle
        // throws here.
        index= bundle.getInt("id");

        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());
        layoutparams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("జీవశాస్త్రం తెలుగులో");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(20);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));

        detect_connection = new ConnectionDetector(this);
        boolean isConnected = detect_connection.isConnectingToInternet();
        if (isConnected) {

            // Ticks are posted to the main thread and cannot run before onCreate returns, so
            // mInterstitialAd is assigned before the first isLoaded check.
            startTimer();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    super.onAdClosed();
                    // The layout is set again so that IntializingWidgets finds fresh views for the
                    // page and the banner.
                    setContentView(R.layout.activity_interview_a);
                    IntializingWidgets();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load does nothing more here; the timer's timeout branch then builds
                    // the page.
                    super.onAdFailedToLoad(i);
                }
            });
        }else{
            setContentView(R.layout.net);
            ImageView netImg =(ImageView)findViewById(R.id.netImg);
            netImg.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {
                    // Restarting with the same intent keeps the id extra and repeats the
                    // connectivity check.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            });
        }



    }

    /**
     * Must run after setContentView(R.layout.activity_interview_a), whose views it looks up.
     */
    public void IntializingWidgets() {
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // loadJSONIQ rebuilds qList as a side effect, so index must be below the number of entries
        // read, or the get below throws IndexOutOfBoundsException.
        aList = loadJSONIQ();
        question = qList.get(index);
        webViewHtml = (WebView)findViewById(R.id.webviewId);
        webViewHtml.getSettings().setJavaScriptEnabled(true);
        // Indices 0 to 16 load shart/1.html to shart/17.html, one above the index; for example,
        // index 4 loads 5.html. Other values leave the WebView empty.
        if(index == 0){
            webViewHtml.loadUrl("file:///android_asset/shart/1.html");
        }else if(index == 1){
            webViewHtml.loadUrl("file:///android_asset/shart/2.html");
        }
        else if(index == 2){
            webViewHtml.loadUrl("file:///android_asset/shart/3.html");
        }
        else if(index == 3){
            webViewHtml.loadUrl("file:///android_asset/shart/4.html");
        }
        else if(index == 4){
            webViewHtml.loadUrl("file:///android_asset/shart/5.html");
        }
        else if(index == 5){
            webViewHtml.loadUrl("file:///android_asset/shart/6.html");
        }
        else if(index == 6){
            webViewHtml.loadUrl("file:///android_asset/shart/7.html");
        }
        else if(index == 7){
            webViewHtml.loadUrl("file:///android_asset/shart/8.html");
        }else if(index == 8){
            webViewHtml.loadUrl("file:///android_asset/shart/9.html");
        }else if(index == 9){
            webViewHtml.loadUrl("file:///android_asset/shart/10.html");
        }else if(index == 10){
            webViewHtml.loadUrl("file:///android_asset/shart/11.html");
        }else if(index == 11){
            webViewHtml.loadUrl("file:///android_asset/shart/12.html");
        }else if(index == 12){
            webViewHtml.loadUrl("file:///android_asset/shart/13.html");
        }else if(index == 13){
            webViewHtml.loadUrl("file:///android_asset/shart/14.html");
        }else if(index == 14){
            webViewHtml.loadUrl("file:///android_asset/shart/15.html");
        }else if(index == 15){
            webViewHtml.loadUrl("file:///android_asset/shart/16.html");
        }else if(index == 16){
            webViewHtml.loadUrl("file:///android_asset/shart/17.html");
        }

    }
    /**
     * Reads assets/sh.json and turns each element of its "iq" array into a Quetions holding the
     * "q" text and the "answer"; qList is replaced with a new list at the start of every call.
     */
    public ArrayList<Quetions> loadJSONIQ() {
        Quetions quetions;
        qList = new ArrayList<Quetions>();
        String json = null;
        try {

            InputStream is = getAssets().open("sh.json");

            // The buffer is sized by available() and filled in one read, then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read error the method returns null, although qList has already been reset to an
            // empty list.
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("iq");

            // Each entry needs id, q and answer; a missing key or a malformed element throws
            // JSONException, which ends the loop and keeps the entries added before it.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                quetions = new Quetions();
                // Reading "id" only requires the key to exist; its value is discarded.
                jo_inside.getString("id");
                quetions.setQuestion(jo_inside.getString("q"));
                quetions.setAnswer(jo_inside.getString("answer"));

                qList.add(quetions);

            }
        }catch (JSONException ex) {
            ex.printStackTrace();

        }

        return qList;
    }

    private void startTimer() {
        // The non-cancelable dialog holds the user until the ad shows or about ten seconds pass.
        dialog = ProgressDialog.show(this, null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        timer.schedule(new TimerTask() {
            public void run() {
                // Work is moved from the timer thread to the main thread, where the ad and views
                // may be used.
                handler.post(new Runnable() {
                    public void run() {
                        tickCount++;

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                dialog.dismiss();
                            }

                        }

                        else if (tickCount > 10) {
                            // After eleven ticks without a loaded ad, the page is built here,
                            // because onAdClosed only fires for an ad that was shown.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
                            dialog.dismiss();
                            setContentView(R.layout.activity_interview_a);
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
            // A null token removes every pending tick, including one posted just before the timer
            // was cancelled.
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
