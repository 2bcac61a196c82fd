package y3;

/** Stand-in for GMS ConnectionResult. */
public class b_2 {
}
