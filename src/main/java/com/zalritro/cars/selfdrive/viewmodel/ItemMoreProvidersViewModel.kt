/*
 * Pairs a name with an image URL string for one provider entry.
 */
package com.zalritro.cars.selfdrive.viewmodel

class ItemMoreProvidersViewModel(val name: String,
                                 val image_url: String)
