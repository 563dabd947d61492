/*
 * Top-level short lowercase string codes; all are three letters except VILL, which has four.
 */
package com.zalritro.appcommons.utils

const val FLI: String = "fli"
const val HOT: String = "hot"
const val HOL: String = "hol"
const val MON: String = "mon"
const val CAB: String = "cab"
const val BUS: String = "bus"
const val TRA: String = "tra"
const val ACT: String = "act"
const val VILL: String = "vill"
