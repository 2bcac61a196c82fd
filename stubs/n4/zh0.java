package n4;

/** Stand-in for the Mobile Ads response info attached to an error. */
public class zh0 {
    public final nx0 response;

    public zh0(String responseId, String adapterClassName, nx0 response, String extras) {
        this.response = response;
    }
}
