package z4;

/** Stand-in for a measurement app record. */
public class e6_2 {
}
