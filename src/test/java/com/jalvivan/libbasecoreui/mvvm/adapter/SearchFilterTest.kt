/*
 * Checks the RecyclerView search-filter extension. Before setFilterUp, the adapter lookup throws.
 * Afterwards, filtering by name matches substrings case-insensitively, and a key that matches
 * nothing, or an empty key, shows the full list.
 */
package com.jalvivan.libbasecoreui.mvvm.adapter

import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.libbasecoreui.mvvm.extensions.*
import com.jalvivan.moduledev.waitUntil
import com.wellemex.libdatarepository.bean.ResExtBean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {
    @Test
    fun filterByName() {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        assertThrows(NullPointerException::class.java) { rv.getSearchFilterAdapter() }
        val all = listOf("Road Bike", "MTB bike", "Car")
        val a = rv.setFilterUp {}
        a.setModels(all.map { ResExtBean().apply { name = it } })
        // Filtering completes asynchronously, so shown waits for the completion callback before
        // reading the adapter's current items.
        fun shown(k: String): List<String> {
            var done = false
            rv.getSearchFilterAdapter().filter.filter(k) { done = true }
            waitUntil { done }
            return (0 until a.itemCount).map { a.getModel<ResExtBean>(it).name }
        }
        // BIKE matches inside "Road Bike" and "MTB bike" but not "Car".
        assertEquals(all.take(2), shown("BIKE"))
        assertEquals(listOf("Car"), shown("car"))
        assertEquals(all, shown("zzz"))
        assertEquals(all, shown(""))
    }
}
