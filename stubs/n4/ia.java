package n4;

/** Stand-in for the Mobile Ads media player. */
public interface ia {
}
