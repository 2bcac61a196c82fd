package z4;

/** Stand-in for a measurement event. */
public class q_2 {
}
