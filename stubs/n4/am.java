package n4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Mobile Ads client singleton; c is its flag store. */
public class am {
    public static final am d = new am();

    public final Flags c = new Flags();

    /** Flag values set at run time; an unset flag reads as its default. */
    public static class Flags {
        public final Map<rp<?>, Object> values = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T a(rp<T> flag) {
            Object value = values.get(flag);
            return value != null ? (T) value : flag.defaultValue;
        }
    }
}
