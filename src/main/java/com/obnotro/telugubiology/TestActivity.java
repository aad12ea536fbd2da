package com.obnotro.telugubiology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the practice test whose asset file name comes in the "position" extra. Each tap on a choice
 * scores a point when it equals the entry's answer and moves on; after the last question
 * ScoreActivity gets the score as "tscore" and the same "position".
 */
public class TestActivity extends AppCompatActivity {

    ArrayList<Quetions> qList;
    String position = null;
    int index = 0;
    int score = 0;
    TextView qText;
    ListView listChoices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        position = getIntent().getExtras().getString("position");
        qText = (TextView) findViewById(R.id.qText);
        listChoices = (ListView) findViewById(R.id.listChoices);
        loadJSONIQ();
        showQuestion();

        listChoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int choice, long id) {
                Quetions q = qList.get(index);
                if (q.getChoices().get(choice).equals(q.getAnswer())) {
                    score++;
                }
                index++;
                if (index < qList.size()) {
                    showQuestion();
                } else {
                    Intent next = new Intent(TestActivity.this, ScoreActivity.class);
                    next.putExtra("tscore", score + "/" + qList.size());
                    next.putExtra("position", position);
                    startActivity(next);
                    finish();
                }
            }
        });
    }

    /**
     * Shows the question at index with its choices in the list.
     */
    void showQuestion() {
        Quetions q = qList.get(index);
        qText.setText((index + 1) + ". " + q.getQuestion());
        listChoices.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, q.getChoices()));
    }

    /**
     * Reads the asset named by position, which must hold an "iq" array of objects with "id", "q",
     * "answer" and "choices". Returns null if the file cannot be read, and the entries parsed so
     * far on a JSON error.
     */
    public ArrayList<Quetions> loadJSONIQ() {
        qList = new ArrayList<Quetions>();
        String json = null;
        try {
            InputStream is = getAssets().open(position);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        try {
            JSONObject obj = new JSONObject(json);
            JSONArray pSubTopJsonAry = obj.getJSONArray("iq");
            for (int i = 0; i < pSubTopJsonAry.length(); i++) {
                JSONObject pSubTopJsonObj = pSubTopJsonAry.getJSONObject(i);
                Quetions qu = new Quetions();
                pSubTopJsonObj.getString("id");
                qu.setQuestion(pSubTopJsonObj.getString("q"));
                qu.setAnswer(pSubTopJsonObj.getString("answer"));
                JSONArray choicesAry = pSubTopJsonObj.getJSONArray("choices");
                ArrayList<String> choices = new ArrayList<String>();
                for (int j = 0; j < choicesAry.length(); j++) {
                    choices.add(choicesAry.getString(j));
                }
                qu.setChoices(choices);
                qList.add(qu);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qList;
    }
}
