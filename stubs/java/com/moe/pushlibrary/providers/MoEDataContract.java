// Stand-in for the old MoEngage SDK's inbox contract (com.moe.pushlibrary.providers.
// MoEDataContract), which no package registry serves. It names the message table's content URI
// and columns; no provider is registered for that URI, so queries on it find no messages.
package com.moe.pushlibrary.providers;

import android.content.Context;
import android.net.Uri;

public final class MoEDataContract {

    private MoEDataContract() {
    }

    public static final class MessageEntity {
        /** Row id, payload, time received (ms) and the read flag ("1" once clicked). */
        public static final String[] PROJECTION = {"_id", "msg", "gtime", "msgclicked"};

        private MessageEntity() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.parse("content://" + context.getPackageName() + ".moengage.provider/messages");
        }
    }
}
