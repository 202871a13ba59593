package com.template.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs [block] off the main thread; it is cancelled when the screen is destroyed.
 */
fun <T> LifecycleOwner.load(block: () -> T): Deferred<T> = lifecycleScope.async(Dispatchers.IO) { block() }

/**
 * Hands the result to [block] on the main thread. Nothing runs if the load was cancelled.
 */
infix fun <T> Deferred<T>.then(block: (T) -> Unit) = MainScope().launch { block(await()) }
