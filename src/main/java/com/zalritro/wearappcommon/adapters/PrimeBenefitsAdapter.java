package com.zalritro.wearappcommon.adapters;

public class PrimeBenefitsAdapter {
}
