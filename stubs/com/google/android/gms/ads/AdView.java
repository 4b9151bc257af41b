// Stand-in for the Google Mobile Ads SDK's banner view: a loaded banner shows as a solid placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // This only paints the view gray, where the SDK fetches and draws a banner.
        setBackgroundColor(Color.DKGRAY);
    }
}
