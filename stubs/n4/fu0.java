package n4;

/** Stand-in for the Mobile Ads exception that carries an error code and an optional message. */
public class fu0 extends Exception {
    public final int a;

    public fu0(int code, String message) {
        super(message);
        this.a = code;
    }
}
