/*
 * An immutable event holding nullable up and down strings with an integer type.
 */
package com.jalvivan.module_home.event

class AdjustmentEvent(val up: String?, val down: String?, val type: Int)
