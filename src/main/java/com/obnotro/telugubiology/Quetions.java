package com.obnotro.telugubiology;

import java.util.ArrayList;

/**
 * One entry of an "iq" array in the JSON assets: its question text and answer, and in a practice
 * test also its choices.
 */
public class Quetions {

    private String question;
    private String answer;
    private ArrayList<String> choices;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public ArrayList<String> getChoices() {
        return choices;
    }

    public void setChoices(ArrayList<String> choices) {
        this.choices = choices;
    }
}
