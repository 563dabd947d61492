/*
 * Supplies header texts and a table of price slabs for a cancellation protection screen. Default
 * texts come from field initializers, and the constructor adds two slabs. Fields map to JSON keys
 * through Gson @SerializedName, and the class implements Serializable for Java serialization.
 * Every value can be replaced through its setter.
 */
package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YatraCancellationPolicySlabs implements Serializable {

    /**
     * The defaults hold until a setter or deserialization overwrites them.
     */
    @SerializedName("header")
    String header = "Yatra Cancellation Protection";

    @SerializedName("text1")
    String text1 = "Zero cancellation fee on your ticket when you cancle";

    @SerializedName("text2")
    String text2 = "Pay additional 99 per person";

    @SerializedName("subheader")
    String subheader = "below are the slabs for your cancellation protection program";

    @SerializedName("slabs")
    List<SlabAmountPojo> slabs;

    /**
     * An inner class rather than a static one, so each slab keeps a hidden reference to its
     * enclosing object. It is created as outer.new SlabAmountPojo(...) and is serialized together
     * with that enclosing object.
     */
    public class SlabAmountPojo implements Serializable {
        @SerializedName("slabrange")
        String slabrange;

        @SerializedName("amount")
        String amount;

        public SlabAmountPojo(String slabrange, String amount) {
            this.slabrange = slabrange;
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public String getSlabrange() {
            return slabrange;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSlabrange(String slabrange) {
            this.slabrange = slabrange;
        }
    }

    /**
     * Starts with two slabs, range "1000-2000" at "199" and range "2000-3000" at "299", with both
     * ranges and amounts stored as text.
     */
    public YatraCancellationPolicySlabs() {
        slabs = new ArrayList<>();
        slabs.clear();

        slabs.add(new SlabAmountPojo("1000-2000", "199"));
        slabs.add(new SlabAmountPojo("2000-3000", "299"));
    }

    public String getHeader() {
        return header;
    }

    public List<SlabAmountPojo> getSlabs() {
        return slabs;
    }

    public String getSubheader() {
        return subheader;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Replaces the whole list, discarding the two default slabs.
     */
    public void setSlabs(List<SlabAmountPojo> slabs) {
        this.slabs = slabs;
    }

    public void setSubheader(String subheader) {
        this.subheader = subheader;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
