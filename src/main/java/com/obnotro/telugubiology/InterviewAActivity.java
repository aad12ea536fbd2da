/*
 * Shows the reading page for one topic as a bundled HTML asset in a WebView, choosing the topic by
 * the int "id" extra. Start-up matches the practice-test screen. When online, a one-second timer
 * with a wait dialog waits for an interstitial ad, and the page is built after the ad closes or on
 * the eleventh tick. Offline, a retry image restarts the activity. The timer, handler, dialog and
 * tickCount are shared by startTimer, its ticks and onDestroy.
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
import android.view.ViewGroup;
import android.webkit.WebSettings;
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

public class InterviewAActivity extends AppCompatActivity {

    ArrayList <Quetions> qList;
    ArrayList<Quetions> aList;
    /**
     * Zero-based topic index read from the "id" extra; only 0 to 14 have a page.
     */
    int p;
    ImageButton pQuestion,nQuestion;
TextView qText,aText,textview;
Quetions q;
    ArrayList qlistOnly = new ArrayList();
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    ProgressDialog dialog;
    int tickCount=0;
    Timer timer;
    Handler handler;
    RelativeLayout.LayoutParams layoutparams;

    ConnectionDetector detect_connection;
    WebView webViewHtml;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_a);
        //intializing the selected listquestion item position value in to variable 'p'
        p = getIntent().getExtras().getInt("id");
        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());

        layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("జీవశాస్త్రం తెలుగులో");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(20);
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));


        detect_connection = new ConnectionDetector(InterviewAActivity.this);


        if (detect_connection.isConnectingToInternet()) {
            // startTimer runs before mInterstitialAd is assigned below, but its first tick is
            // posted to this main thread and cannot run until onCreate returns, by which time the
            // ad object exists.
            startTimer();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // When the ad was shown, the timer was cancelled without building the page, so
                    // the page is built here once the user closes the ad.
                    super.onAdClosed();
                    setContentView(R.layout.activity_interview_a);
                    IntializingWidgets();

                }
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
        } else {
            setContentView(R.layout.net);
            ImageView netImg = (ImageView) findViewById(R.id.netImg);
            netImg.setOnClickListener(new View.OnClickListener() {
                // Finishing and starting again with the same intent reruns onCreate and its
                // connectivity check.
                public void onClick(View v) {
                    Intent i = getIntent();
                    finish();
                    startActivity(i);
                }
            });

        }

    }

    /**
     * Loads the banner, parses iq.json and loads page p+1 from assets. qList.get(p) throws
     * IndexOutOfBoundsException unless p is below the number of parsed entries, and qList is empty
     * after a read error, so iq.json must hold more than p entries for the page to load. It must
     * run after setContentView(R.layout.activity_interview_a), because it looks up that layout's
     * views.
     */
    public void  IntializingWidgets(){
        //adview
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //geting data from json file
        aList=loadJSONIQ();
        //picking the question at the position given from the listView
        q=qList.get(p);


        webViewHtml = (WebView) findViewById(R.id.webviewId);
        WebSettings webSettings = webViewHtml.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Page file names are 1-based: p 0 loads 1.html and p 14 loads 15.html; any other p leaves
        // the WebView with no page loaded.
        if(p==0){
            webViewHtml.loadUrl("file:///android_asset/1.html");
        }
        else if(p==1){
            webViewHtml.loadUrl("file:///android_asset/2.html");
        }
        else if(p==2){
            webViewHtml.loadUrl("file:///android_asset/3.html");
        }
        else if(p==3){
            webViewHtml.loadUrl("file:///android_asset/4.html");
        }
        else if(p==4){
            webViewHtml.loadUrl("file:///android_asset/5.html");
        }
        else if(p==5){
            webViewHtml.loadUrl("file:///android_asset/6.html");
        }
        else if(p==6){
            webViewHtml.loadUrl("file:///android_asset/7.html");
        }
        else if(p==7){
            webViewHtml.loadUrl("file:///android_asset/8.html");
        }
        else if(p==8){
            webViewHtml.loadUrl("file:///android_asset/9.html");
        }
        else if(p==9){
            webViewHtml.loadUrl("file:///android_asset/10.html");
        }else if(p==10){
            webViewHtml.loadUrl("file:///android_asset/11.html");
        }else if(p==11){
            webViewHtml.loadUrl("file:///android_asset/12.html");
        } else if(p==12){
            webViewHtml.loadUrl("file:///android_asset/13.html");
        }
        else if(p==13){
            webViewHtml.loadUrl("file:///android_asset/14.html");
        }else if(p==14){
            webViewHtml.loadUrl("file:///android_asset/15.html");
        }

    }
    /**
     * Rebuilds qList from the "iq" array of the iq.json asset and returns it; each entry needs id,
     * q and answer strings. On a read error it returns null and leaves qList empty. A missing key
     * throws JSONException, which ends the loop but keeps the entries parsed so far.
     */
    public ArrayList<Quetions> loadJSONIQ() {
        //Arraylist of type questions
        qList= new ArrayList<Quetions>();
        String json = null;
        try {
            InputStream is = getAssets().open("iq.json");
            // available() is taken as the whole asset size, and a single read fills the buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        //conversion in to arraylist

        try {
            JSONObject obj = new JSONObject(json);
            JSONArray pSubTopJsonAry =   obj.getJSONArray("iq");
            for  (int i = 0; i < pSubTopJsonAry.length(); i++) {
                JSONObject pSubTopJsonObj = pSubTopJsonAry.getJSONObject(i);
                Quetions qu=new Quetions();
                // The value is not kept, but the call still requires each entry to have an id.
                pSubTopJsonObj.getString("id");
                qu.setQuestion(pSubTopJsonObj.getString("q"));
                qu.setAnswer(pSubTopJsonObj.getString("answer"));

                //add the topics in to arraylist
                qList.add(qu);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //return arraylist
        return qList;
    }
    /**
     * Shows a wait dialog that cannot be cancelled and ticks every second starting at once, so
     * tick 11, the first with tickCount above 10, comes at about 10 s. The Handler is created here
     * on the main thread so posted ticks may touch views.
     */
    private void startTimer() {
        dialog = ProgressDialog.show(InterviewAActivity.this, null,
                "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        tickCount++;
                        // A loaded ad is shown and the wait ends; the page is built later, in
                        // onAdClosed.
                        if (mInterstitialAd.isLoaded()) {
                            //stop timer
                            mInterstitialAd.show();
                            if (timer != null) {

                                timer.cancel();
                                timer = null;
                                dialog.dismiss();


                            }

                        }

                        else if (tickCount > 10) {
                            //stop timer
                            if (timer != null) {
                                // Timed out: the ad is given up and the page is built without it.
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
            // cancel() only stops future ticks; this also drops a tick already posted to the main
            // thread but not yet run.
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
