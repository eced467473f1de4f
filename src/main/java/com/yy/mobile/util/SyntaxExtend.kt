/*
 * Collects extension helpers: Boolean-conditional returns, list builders that insert extra
 * elements between or around items, and an exception-catching wrapper. It also has unit
 * conversions based on system display metrics, chained View visibility setters, and shortcuts for
 * ViewModel lazies and LiveData observers. The conditional visibility helpers build on so and fall
 * back through the elvis operator when it yields null.
 */
package com.yy.mobile.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import tv.athena.klog.api.KLog

/**
 * 句法拓展，用于对不同或类似业务按照语法划分不同拓展所用
 */
@DslMarker
annotation class SyntaxExtend

@SyntaxExtend
fun <T> Boolean?.so(value: T): T? {
    // Only true returns the value; both false and null give null.
    if (this == true) return value
    return null
}

@SyntaxExtend
fun <T> Boolean?.so(block: () -> T): T? {
    if (this == true) return block()
    return null
}

@SyntaxExtend
fun <T> Iterable<T>.gap(
        first: (() -> T?)? = null,
        last: (() -> T?)? = null,
        element: () -> T
): List<T> {
    // For [a, b, c] this yields first, a, sep, b, sep, c, last. element() is called once per gap,
    // so twice for three items, and a null from first or last is skipped.
    val newList = ArrayList<T>(collectionSizeOrDefault(10))
    first?.invoke()?.let { newList.add(it) }
    forEachIndexed { index, item ->
        if (index != 0) newList.add(element())
        newList.add(item)
    }
    last?.invoke()?.let { newList.add(it) }

    return newList
}

@SyntaxExtend
fun <T> Iterable<T>.gap(
        insertBefore: (Int, T) -> T?,
        insertAfter: (Int, T) -> T?
): List<T> {
    val list = ArrayList<T>(collectionSizeOrDefault(10))
    // For each item, the non-null before and after results surround it, for example [x0, a, y0,
    // x1, b, y1].
    forEachIndexed { index, item ->
        insertBefore(index, item)?.let { list.add(it) }
        list.add(item)
        insertAfter(index, item)?.let { list.add(it) }
    }

    return list
}

/**
 * The size serves only as an initial capacity hint, so non-collection iterables just take the
 * default.
 */
fun <T> Iterable<T>.collectionSizeOrDefault(defaultSize: Int): Int = if (this is Collection<*>) this.size else defaultSize

/**
 * Runs [block]; a caught exception goes to [afterCatch] unless [ignore] is set
 * and the exception is not an instance of it, in which case it is rethrown.
 * By default the exception is logged and null is returned.
 */
@SyntaxExtend
fun <T> Try(
        afterCatch: (Exception) -> T? = {
            KLog.e("UnHandleException", { it.message }, it)
            null
        },
        ignore: Class<out Exception>? = null,
        block: () -> T
): T? {
    // Only Exception subclasses are caught; Errors propagate without reaching afterCatch.
    return try {
        block()
    } catch (e: Exception) {
        if (ignore?.isInstance(e) != false) afterCatch(e) else throw e
    }
}

/**
 * At density 2.0, 10.dpToPx is 20f and 20.pxToDp is 10f.
 */
@SyntaxExtend
inline val Number.dpToPx: Float
    get() = this.toFloat() * displayMetrics.density

@SyntaxExtend
inline val Number.pxToDp: Float
    get() = this.toFloat() / displayMetrics.density

@SyntaxExtend
inline val Number.spToPx: Float
    get() = this.toFloat() * displayMetrics.scaledDensity

@SyntaxExtend
inline val Number.pxToSp: Float
    get() = this.toFloat() / displayMetrics.scaledDensity

/**
 * Reads the system resources, so values reflect the device display rather than any app-level
 * configuration.
 */
inline val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

@SyntaxExtend
inline fun <T : View> T.visible(): T = apply {
    visibility = View.VISIBLE
}

@SyntaxExtend
inline fun <T : View> T.gone(): T = apply {
    visibility = View.GONE
}

@SyntaxExtend
inline fun <T : View> T.invisible(): T = apply {
    visibility = View.INVISIBLE
}

/**
 * Null counts as not true, so visibleIf(null) sets GONE, while invisibleIf(null) and goneIf(null)
 * make the view visible.
 */
@SyntaxExtend
inline fun <T : View> T.visibleIf(visible: Boolean?): T = visible.so { visible() } ?: gone()

@SyntaxExtend
inline fun <T : View> T.invisibleIf(invisible: Boolean?): T = invisible.so { invisible() } ?: visible()

@SyntaxExtend
inline fun <T : View> T.goneIf(gone: Boolean?): T = gone.so { gone() } ?: visible()

/**
 * Uses the activity's default factory when no producer is given; the ViewModel is fetched from the
 * store on first access.
 */
@SyntaxExtend
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = ViewModelLazy(VM::class, { viewModelStore }, factoryProducer ?: { defaultViewModelProviderFactory })

@SyntaxExtend
@MainThread
inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline onChange: (t: T) -> Unit): Observer<T> {
    // Returns the wrapping Observer so callers can later pass it to removeObserver.
    return Observer<T> { t -> onChange.invoke(t) }.also { observe(owner, it) }
}
