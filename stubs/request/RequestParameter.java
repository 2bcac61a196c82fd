package request;

/** Stand-in for a tracking request parameter. */
public class RequestParameter {
}
