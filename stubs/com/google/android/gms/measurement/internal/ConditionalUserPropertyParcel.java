package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement conditional user property: its app id and the user property. */
public class ConditionalUserPropertyParcel {
    public final String appId;
    public final UserAttributeParcel userProperty;

    public ConditionalUserPropertyParcel(String appId, String origin, UserAttributeParcel property, long creationTimestamp, boolean active,
               String triggerEventName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent,
               long timeToLive, EventParcel expiredEvent) {
        this.appId = appId;
        this.userProperty = property;
    }
}
