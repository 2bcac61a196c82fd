package n4;

/** Stand-in for a Mobile Ads signal receiver. */
public interface io0 {
    void i(hp0 value);
}
