package listeners;

/** Stand-in for the Mobile Ads custom event listener. */
public interface CustomEventListener {
}
