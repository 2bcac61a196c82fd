package backend;

/** Stand-in for the transport runtime's backend type. */
public class BackendContext {
}
