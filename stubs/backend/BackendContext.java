package backend;

/** Stand-in for the transport runtime's backend context (a type the event store names). */
public class BackendContext {
}
