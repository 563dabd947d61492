/*
 * Has no fields, so every instance carries the same empty content.
 */
package com.zalritro.cars.selfdrive.model.FilterWrappers

class ClearFilter
