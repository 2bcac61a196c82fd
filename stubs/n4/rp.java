package n4;

/** Stand-in for a Mobile Ads flag: a typed key with a default value. */
public final class rp<T> {
    public final T defaultValue;

    public rp(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
