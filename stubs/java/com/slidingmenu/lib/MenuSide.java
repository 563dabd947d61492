// Stand-in for the SlidingMenu library's menu side (package com.slidingmenu.lib), a library that
// no package registry serves: which edge a menu slides in from.
package com.slidingmenu.lib;

public enum MenuSide {
    LEFT,
    RIGHT
}
