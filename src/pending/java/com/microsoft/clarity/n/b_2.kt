/*
 * Handles an exception by storing ListenableWorker.Result.b() in holder a, then passing the
 * exception to b.a.
 */
package com.microsoft.clarity.n

import androidx.work.ListenableWorker

import com.microsoft.clarity.workers.BaseWorker

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class b_2(@JvmField val a: Ref.ObjectRef<Any?>, @JvmField val b: BaseWorker) : Lambda<Unit>(1),
	Function1<Exception, Unit> {
	override fun invoke(exc: Exception) {
		a.element = ListenableWorker.Result.b()
		b.a(exc)
	}
}
