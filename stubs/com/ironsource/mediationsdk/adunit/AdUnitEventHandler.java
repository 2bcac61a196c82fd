package com.ironsource.mediationsdk.adunit;

import java.util.Map;

/** Stand-in for the IronSource ad unit event handler: sends an event; EventCode is an event's code pair. */
public abstract class AdUnitEventHandler {
    public abstract void sendEvent(AdUnitEvent event, Map<String, Object> params, long time);

    public class EventCode {
        public final int code;
        public final int subCode;

        public EventCode(int code, int subCode) {
            this.code = code;
            this.subCode = subCode;
        }
    }
}
