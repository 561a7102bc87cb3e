/*
 * Declares a view model with no members beyond those BaseViewModel provides.
 */
package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

class HomeViewModel : BaseViewModel()
