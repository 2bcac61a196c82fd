package n4;

/** Stand-in for a Mobile Ads video event listener. */
public interface s22 {
    void a(jc0 event);

    void A(String value);
}
