/*
 * Holds one refund mode as Gson reads it from JSON: the mode, a message and a list of sub-text
 * lines.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundModeList {
       @SerializedName("mode")
       private String mode;
       @SerializedName("message")
       private String message;
       /**
        * Has no initializer, so the list stays null when the JSON omits "subText", and callers
        * check for null before iterating.
        */
       @SerializedName("subText")
       private List<String> subText;

       public String getMessage() {
         return message;
     }

       public String getMode() {
         return mode;
     }

       public List<String> getSubText() {
         return subText;
     }

       public void setMessage(String message) {
         this.message = message;
     }

       public void setMode(String mode) {
         this.mode = mode;
     }

       public void setSubText(List<String> subText) {
         this.subText = subText;
     }
   }
