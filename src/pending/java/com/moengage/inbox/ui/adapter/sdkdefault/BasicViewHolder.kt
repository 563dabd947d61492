/*
 * Binds one inbox message into a row that shows its title, message text and received date,
 * coloured by whether the message was clicked. A tap sends the position and message to the list
 * adapter and repaints the row in the clicked colour straight away, without waiting for a rebind.
 */
package com.moengage.inbox.ui.adapter.sdkdefault

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.moengage.inbox.ui.internal.getDate

class BasicViewHolder(val view: View) : ViewHolder(view) {

    private val tag = "InboxUi_1.0.00_BasicViewHolder"

    private val messageView: TextView = view.findViewById(R.id.moeMessage)
    private val dateView: TextView = view.findViewById(R.id.moeDate)
    private val titleView: TextView = view.findViewById(R.id.moeTitle)

    fun onBind(position: Int, inboxMessage: InboxMessage, inboxListAdapter: InboxListAdapter) {
        try {
            Logger.v("$tag onBind() : ")

            // Both branches set a colour, so a reused view never keeps the colour of the message
            // it showed before.
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    if (inboxMessage.isClicked) {
                        R.color.moe_inbox_item_clicked
                    } else {
                        R.color.moe_inbox_item_unclicked
                    }
                )
            )

            titleView.text = inboxMessage.textContent.title
            messageView.text = inboxMessage.textContent.message
            dateView.text = getDate(inboxMessage.receivedTime)
            // The click handler keeps the position and message from this bind, and a later bind
            // replaces it.
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.moe_inbox_item_clicked
                    )
                )
            }

        } catch (e: Exception) {
            Logger.e("$tag onBind(): ", e)
        }
    }
}
