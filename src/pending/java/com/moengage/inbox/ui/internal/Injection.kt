/*
 * Lazily builds one shared InboxUiRepository over a local repository, using double-checked locking
 * so concurrent callers get the same instance.
 */
package com.moengage.inbox.ui.internal

import android.content.Context

import com.moengage.inbox.ui.internal.repository.LocalRepositoryImpl

object Injection{

    @Volatile
    private var repository: InboxUiRepository? = null

    fun getRepository(context: Context): InboxUiRepository {
        return repository ?: synchronized(InboxUiRepository::class.java) {
            // Only the first caller's context is kept, and later contexts are ignored.
            repository ?: InboxUiRepository(LocalRepositoryImpl(context)).also {
                repository = it
            }
        }
    }
}
