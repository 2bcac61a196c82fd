package builder;

import java.util.LinkedHashMap;
import java.util.Map;

import request.RequestParameter;

/** Stand-in for the tracking request builder: named parameters; copy() gives an independent one. */
public class RequestBuilder {
    public final Map<String, RequestParameter> params = new LinkedHashMap<>();

    public RequestBuilder copy() {
        RequestBuilder copy = new RequestBuilder();
        copy.params.putAll(params);
        return copy;
    }

    public void put(String key, RequestParameter value) {
        params.put(key, value);
    }
}
