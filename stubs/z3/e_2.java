package z3;

/** Stand-in for the GMS result of an API call. */
public interface e_2 {
}
