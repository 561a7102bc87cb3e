package com.jalvivan.module_home.event

/** Switches the main screen to tab tabPosition. */
class MainTabEvent(val tabPosition: Int)
