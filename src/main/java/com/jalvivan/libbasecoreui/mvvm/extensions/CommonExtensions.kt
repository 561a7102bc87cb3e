/*
 * Kotlin helpers for views and strings: click listeners, visibility, null-or-empty checks in three
 * call styles, an editor-action hook and the body map for paged list requests.
 */
package com.jalvivan.libbasecoreui.mvvm.extensions

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.toVISIBLE() {
    visibility = View.VISIBLE
}

fun View.toGONE() {
    visibility = View.GONE
}

/** null or "" */
fun String?.empty() = isNullOrEmpty()

@JvmName("emptyOf")
fun empty(s: String?) = s.isNullOrEmpty()

val String?.empty get() = isNullOrEmpty()

fun String?.noEmpty() = !isNullOrEmpty()

/** Runs action on the keyboard's action key (once per press). */
fun EditText.enterActionListener(action: (EditText) -> Unit) =
    setOnEditorActionListener { _, _, event ->
        if (event == null || event.action == KeyEvent.ACTION_DOWN) action(this)
        // Returning true consumes every editor action, including the key-up presses where action
        // is not run.
        true
    }

/** The paged list body: {"pageNum", "pageSize", "param": {key: type, "name"?, "tags"?}}. */
fun mapFormRequest(
    type: String,
    pageNum: Int = 1,
    pageSize: Int = 10,
    name: String? = null,
    tags: String? = null,
    key: String = "type"
): Map<String, Any> {
    // Example: mapFormRequest("news", name = "a") gives pageNum 1, pageSize 10 and param {type:
    // news, name: a}; a null name or tags is left out.
    val param = mutableMapOf<String, Any>(key to type)
    name?.let { param["name"] = it }
    tags?.let { param["tags"] = it }
    return mapOf("pageNum" to pageNum, "pageSize" to pageSize, "param" to param)
}
