package com.jalvivan.libbasecoreui.mvvm.utils

/** A new repository of type T through its no-argument constructor, private or not. */
inline fun <reified T> createRepository(): T =
    T::class.java.getDeclaredConstructor().run { isAccessible = true; newInstance() }
