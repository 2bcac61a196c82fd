package z4;

/** Stand-in for the measurement conditional user property: its app id (a) and the property (c_4). */
public class b_2 {
    public final String a;
    public final z5_2 c_4;

    public b_2(String appId, String origin, z5_2 property, long creationTimestamp, boolean active,
               String triggerEventName, q_2 timedOutEvent, long triggerTimeout, q_2 triggeredEvent,
               long timeToLive, q_2 expiredEvent) {
        this.a = appId;
        this.c_4 = property;
    }
}
