// Stand-in for Google's ads SDK (not rebuilt here): a banner or native ad view that shows a plain "Ad" label once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
