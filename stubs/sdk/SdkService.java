package sdk;

/** Stand-in for the SDK service a config belongs to. */
public class SdkService {
}
