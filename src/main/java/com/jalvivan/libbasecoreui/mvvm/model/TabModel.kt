/*
 * Data for one bottom tab: its title and its icons for the normal and checked states.
 */
package com.jalvivan.libbasecoreui.mvvm.model

import android.graphics.drawable.Drawable

class TabModel(val title: String, val normalIcon: Drawable?, val checkedIcon: Drawable?)
