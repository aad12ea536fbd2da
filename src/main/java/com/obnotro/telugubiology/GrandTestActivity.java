/*
 * Lists the practice tests read from the test.json asset and opens TestActivity with the chosen
 * test's file name. When online, onCreate shows a wait dialog, starts a one-second timer and loads
 * an interstitial ad. Each tick runs on the main thread and either shows the ad once it has loaded
 * or, on the eleventh tick, gives up and builds the list directly. When the ad was shown, closing
 * it builds the list instead. The timer, handler, dialog and tickCount are shared by startTimer,
 * its ticks and onDestroy; offline, a retry image restarts the activity.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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

public class GrandTestActivity extends AppCompatActivity {

    /**
     * Question texts only, which the adapter in IntializingWidgets binds to the ListView;
     * loadJSONIQ fills it and never clears it, so each call appends to it.
     */
    ArrayList qlistOnly = new ArrayList();
    TextView textview;
    ListView listQuestions;
    ArrayList<Quetions> qList;
    TextView qText, aText;
    RelativeLayout.LayoutParams layoutparams;
    ConnectionDetector detect_connection;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    ProgressDialog dialog;
    /**
     * Ticks run since startTimer reset it; it is compared against 10 to end the wait.
     */
    int tickCount = 0;
    Timer timer;
    Handler handler;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_q);
        ActionBar actionBar = getSupportActionBar();


        textview = new TextView(getApplicationContext());

        layoutparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("ప్రాక్టీస్ టెస్ట్స్");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(25);
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));


        detect_connection = new ConnectionDetector(GrandTestActivity.this);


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
                    super.onAdClosed();
                    setContentView(R.layout.activity_interview_q);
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
                // Finishing and starting again with the same intent reruns onCreate, and with it
                // the connectivity check.
                public void onClick(View v) {
                    Intent i = getIntent();
                    finish();
                    startActivity(i);
                }
            });

        }
    }

    /**
     * Loads the banner ad, reads the test list from assets and binds it to the animated ListView.
     * It runs on the main thread, from a timer tick or from onAdClosed, always after
     * setContentView has inflated the layout it looks up.
     */
    public void IntializingWidgets() {
        //adview
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        listQuestions = (ListView) findViewById(R.id.listQ);
        loadJSONIQ(); // loading json file

        //Animated Listview code
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, android.R.id.text1, qlistOnly) {
            // Position of the last row bound; it starts at -1 so the first rows all come in from
            // below.
            private int mLastPosition = -1;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) (view.findViewById(android.R.id.text1));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25); //to set the text size of the elements added in listview(dynamically added)

                // Rows bound at or after the last position start 500 pixels lower, and earlier
                // rows start 500 higher, so rows slide up when scrolling down and slide down when
                // scrolling up. For example, with mLastPosition 4, row 5 starts at +500 and row 3
                // at -500, each easing to 0 over 300 ms.
                view.setTranslationY(position >= mLastPosition ? 500 : -500);
                ViewPropertyAnimator animator = view.animate();
                animator.setInterpolator(new DecelerateInterpolator(1.f))
                        .translationY(0)
                        .setDuration(300)
                        .setListener(null);
                mLastPosition = position;


                return view;
            }
        };
        listQuestions.setAdapter(modeAdapter);

        listQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are 0-based and test files 1-based: position 0 opens test1.json
                // and position 26 opens test27.json; any later row leaves s1 null, which is passed
                // as the extra.
                Integer i = position + 1;
                Intent next = new Intent(GrandTestActivity.this, TestActivity.class);
                String s1 = null;

                if (i == 1) {
                    s1 = "test1.json";
                } else if (i == 2) {
                    s1 = "test2.json";
                } else if (i == 3) {
                    s1 = "test3.json";
                } else if (i == 4) {
                    s1 = "test4.json";
                } else if (i == 5) {
                    s1 = "test5.json";
                } else if (i == 6) {
                    s1 = "test6.json";
                } else if (i == 7) {
                    s1 = "test7.json";
                } else if (i == 8) {
                    s1 = "test8.json";
                } else if (i == 9) {
                    s1 = "test9.json";
                } else if (i == 10) {
                    s1 = "test10.json";
                } else if (i == 11) {
                    s1 = "test11.json";
                } else if (i == 12) {
                    s1 = "test12.json";
                } else if (i == 13) {
                    s1 = "test13.json";
                } else if (i == 14) {
                    s1 = "test14.json";
                } else if (i == 15) {
                    s1 = "test15.json";
                } else if (i == 16) {
                    s1 = "test16.json";
                } else if (i == 17) {
                    s1 = "test17.json";
                } else if (i == 18) {
                    s1 = "test18.json";
                } else if (i == 19) {
                    s1 = "test19.json";
                } else if (i == 20) {
                    s1 = "test20.json";
                } else if (i == 21) {
                    s1 = "test21.json";
                } else if (i == 22) {
                    s1 = "test22.json";
                } else if (i == 23) {
                    s1 = "test23.json";
                } else if (i == 24) {
                    s1 = "test24.json";
                } else if (i == 25) {
                    s1 = "test25.json";
                } else if (i == 26) {
                    s1 = "test26.json";
                } else if (i == 27) {
                    s1 = "test27.json";
                }

                next.putExtra("position", s1);
                startActivity(next);
            }
        });

    }


    /**
     * Rebuilds qList from the "iq" array of test.json, where each entry needs id, q and answer
     * strings, and returns it. On a read error it returns null and leaves qList empty. A missing
     * key throws JSONException, which ends the loop but keeps the entries parsed so far. Because q
     * is added to qlistOnly before answer is read, qlistOnly can then hold one more text than
     * qList.
     */
    public ArrayList<Quetions> loadJSONIQ() {
        //Arraylist of type questions
        qList = new ArrayList<Quetions>();
        String json = null;
        try {
            InputStream is = getAssets().open("test.json");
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
            JSONArray pSubTopJsonAry = obj.getJSONArray("iq");
            for (int i = 0; i < pSubTopJsonAry.length(); i++) {
                JSONObject pSubTopJsonObj = pSubTopJsonAry.getJSONObject(i);
                Quetions qu = new Quetions();
                // The value is not kept, but the call still requires each entry to have an id.
                pSubTopJsonObj.getString("id");
                qu.setQuestion(pSubTopJsonObj.getString("q"));
                qlistOnly.add(pSubTopJsonObj.getString("q")); //to get only questions..to display in ListView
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
     * tick 1 comes at 0 s and tick 11, the first with tickCount above 10, at about 10 s. The
     * Handler is created here on the main thread so the ticks it posts may touch views.
     */
    private void startTimer() {
        dialog = ProgressDialog.show(GrandTestActivity.this, null,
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
                        // A loaded ad is shown and the wait ends; the list is built later, in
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
                                // Timed out: the ad is given up and the list is built without it.
                                timer.cancel();

                            }
                            timer = null;
                            dialog.dismiss();
                            setContentView(R.layout.activity_interview_q);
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
