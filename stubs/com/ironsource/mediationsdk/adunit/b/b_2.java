package com.ironsource.mediationsdk.adunit.b;

/** Stand-in for an IronSource ad unit event name. */
public class b_2 {
}
