package request;

import builder.RequestBuilder;

/** Stand-in for the tracking request factory. */
public interface RequestFactory {
    RequestBuilder buildRequest(RequestParameter parameter);
}
