package callbacks;

/** Stand-in for the SDK callback marker interface. */
public interface Callback {
}
