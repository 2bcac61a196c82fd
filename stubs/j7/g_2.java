package j7;

/** Stand-in for the messenger IPC failure: an error code and a message. */
public class g_2 extends Exception {
    public final int code;

    public g_2(int code, String message) {
        super(message);
        this.code = code;
    }
}
