package n4;

/** Stand-in for the Mobile Ads video view listener. */
public interface v70 extends kx {
}
