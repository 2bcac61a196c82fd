package com.ironsource.mediationsdk.adunit;

/** Stand-in for an IronSource ad unit event name. */
public class AdUnitEvent {
}
