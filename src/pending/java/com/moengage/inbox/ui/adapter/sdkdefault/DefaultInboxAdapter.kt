/*
 * Default adapter that inflates one row layout per item and leaves binding to BasicViewHolder.
 * Every position reports the same view type, so there is only one kind of holder.
 */
package com.moengage.inbox.ui.adapter.sdkdefault

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder

class DefaultInboxAdapter : InboxAdapter() {

    private val tag = "InboxUi_1.0.00_DefaultInboxAdapter"

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        // The cast to BasicViewHolder holds because onCreateViewHolder creates only that type.
        Logger.d("$tag onBindViewHolder() : ")
        (viewHolder as BasicViewHolder).onBind(position, inboxMessage, inboxListAdapter)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        Logger.d("$tag onCreateViewHolder() : ")
        // The parent is passed so layout params resolve, and attachToRoot is false because the
        // list attaches the view itself.
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.moe_inbox_item_view, viewGroup, false)
        return BasicViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int {
        return 1001
    }
}
