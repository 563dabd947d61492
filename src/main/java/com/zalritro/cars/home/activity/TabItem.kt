package com.zalritro.cars.home.activity

import androidx.fragment.app.Fragment

/** One tab of the cab home: the page's fragment and the title shown on its tab. */
data class TabItem(val fragment: Fragment, val title: String)
