package n4;

/** Stand-in for the Mobile Ads error: code, message, domain, cause and response info. */
public class tk {
    public final int a;
    public final String b;
    public final String c_4;
    public tk d;
    public zh0 e;

    public tk(int code, String message, String domain, tk cause, zh0 responseInfo) {
        this.a = code;
        this.b = message;
        this.c_4 = domain;
        this.d = cause;
        this.e = responseInfo;
    }
}
