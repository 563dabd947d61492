/*
 * Combines GstDetailsSubmitListener and GstRemoveListener so that one type can implement both.
 */
package com.zalritro.cars.gstwrapper

import com.zalritro.login.gst.GstDetailsSubmitListener
import com.zalritro.login.gst.GstRemoveListener

interface GstInteractions: GstDetailsSubmitListener, GstRemoveListener
