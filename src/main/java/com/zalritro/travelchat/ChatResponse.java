/*
 * Gson model of a chat reply: an answers list under ansList, the query text under mainQuery and
 * earlier turns under previousConv, both lists holding ChatAnswer items.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatResponse {
    /**
     * An absent key leaves a list null rather than empty, so callers must check before iterating
     * either list.
     */
    @SerializedName("ansList")
    ArrayList<ChatAnswer> answers;

    @SerializedName("mainQuery")
    String mainQuery;

    @SerializedName("previousConv")
    ArrayList<ChatAnswer> previousConversation;

    public ArrayList<ChatAnswer> getAnswers() {
        return answers;
    }

    public String getMainQuery() {
        return mainQuery;
    }

    public ArrayList<ChatAnswer> getPreviousConversation() {
        return previousConversation;
    }

    public void setAnswers(ArrayList<ChatAnswer> answers) {
        this.answers = answers;
    }

    public void setMainQuery(String mainQuery) {
        this.mainQuery = mainQuery;
    }

    public void setPreviousConversation(ArrayList<ChatAnswer> previousConversation) {
        this.previousConversation = previousConversation;
    }
}
