package n4;

/** Stand-in for the Mobile Ads exception that carries an error code and a cause. */
public class mx0 extends Exception {
    public final int a;
    public final tk b;

    public mx0(int code, tk cause) {
        this.a = code;
        this.b = cause;
    }
}
