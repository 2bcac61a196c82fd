package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

/** Stand-in for the IronSource ad unit event handler: sends an event (b); a_2 is an event's code pair. */
public abstract class d_2 {
    public abstract void b(b_2 event, Map<String, Object> params, long time);

    public class a_2 {
        public final int code;
        public final int subCode;

        public a_2(int code, int subCode) {
            this.code = code;
            this.subCode = subCode;
        }
    }
}
