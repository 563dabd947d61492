/*
 * A CabEvent that carries a single flag, isShowMenuItem, about menu item visibility.
 */
package com.zalritro.cars.home.activity

import com.zalritro.cars.commons.events.CabEvent

class MenuItemVisibilityEvent(val isShowMenuItem: Boolean) : CabEvent()
