// Stand-in for the map vendor's search SDK (com.amap.api.services): input tips. The app sets no
// listener on it, so a request has no one to hand its tips to, as with the vendor's SDK.
package com.amap.api.services.help;

import android.content.Context;

public class Inputtips {

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void requestInputtipsAsyn() {
    }
}
