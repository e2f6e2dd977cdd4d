// Stand-in for the ads SDK's request builder (the SDK can't be had here): a() builds the request.
package com.google.android.gms.ads;

public class d_2 {
    public Request a() {
        return new Request();
    }

    /**
     * A built ad request; the stand-in asks nothing of it.
     */
    public static class Request {
    }
}
