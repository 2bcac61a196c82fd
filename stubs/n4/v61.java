package n4;

/** Stand-in for a Mobile Ads ad loader: its request (d) whose listener (d) takes the error. */
public class v61 {
    public Request d;

    public static class Request {
        public Listener d;
    }

    public interface Listener {
        void c(com.google.android.gms.internal.ads.AdErrorParcel error);
    }
}
