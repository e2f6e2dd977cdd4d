// Stand-in for the ads SDK's ad listener (the SDK can't be had here): d() is called once an ad
// has loaded.
package com.google.android.gms.ads;

public class a_2 {
    public void d() {
    }
}
