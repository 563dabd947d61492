/*
 * Stores a worker result in the shared holder a: ListenableWorker.Result.a() once the run attempt
 * count plus one exceeds 3, otherwise whatever b.a() returns.
 */
package com.microsoft.clarity.n

import androidx.work.ListenableWorker

import com.microsoft.clarity.workers.BaseWorker

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class a_2(@JvmField val a: Ref.ObjectRef<Any?>, @JvmField val b: BaseWorker) : Lambda<Unit>(0),
	Function0<Unit> {
	override fun invoke() {
		val myLevel = b.getRunAttemptCount() + 1
		// For example, a run attempt count of 3 gives 4, which is over the limit.
		a.element = if (myLevel > 3) {
			ListenableWorker.Result.a()
		} else {
			b.a()
		}
	}
}
