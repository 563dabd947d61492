/*
 * Gson model for one chat answer, mapping the JSON keys ans, htmlanswer, nlpprob and ques onto
 * plain fields with getters and setters.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class ChatAnswer {
    @SerializedName("ans")
    String answer;

    @SerializedName("htmlanswer")
    String htmlAnswer;

    /**
     * A missing nlpprob key leaves this primitive at 0.0, not null, so an absent value cannot be
     * told apart from a real zero.
     */
    @SerializedName("nlpprob")
    float nlpProbability;

    @SerializedName("ques")
    String question;

    public String getAnswer() {
        return answer;
    }

    public String getHtmlAnswer() {
        return htmlAnswer;
    }

    public float getNlpProbability() {
        return nlpProbability;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setHtmlAnswer(String htmlAnswer) {
        this.htmlAnswer = htmlAnswer;
    }

    public void setNlpProbability(float nlpProbability) {
        this.nlpProbability = nlpProbability;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
