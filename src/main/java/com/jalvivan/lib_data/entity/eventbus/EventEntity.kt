package com.jalvivan.lib_data.entity.eventbus

/** An EventBus message; code is one of EventBusConstants. */
class EventEntity(val code: Int)
