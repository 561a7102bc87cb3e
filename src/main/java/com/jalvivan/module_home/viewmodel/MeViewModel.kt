/*
 * Declares no members of its own; BaseViewModel supplies all behaviour.
 */
package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

class MeViewModel : BaseViewModel()
