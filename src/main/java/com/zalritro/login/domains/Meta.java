/*
 * Plain holder for five values with getters and setters: a count, a creation time string, a status
 * string, an integer time taken and a uid. There is no logic or annotation, and only the default
 * constructor, so the ints start at 0 and the strings at null.
 */
package com.zalritro.login.domains;

public class Meta {

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }

    public int getTimeTaken() {
        return timeTaken;
    }

    public String getUid() {
        return uid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeTaken(int timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private int count;
    private String createdAt;
    private String status;
    private int timeTaken;
    private String uid;
}
