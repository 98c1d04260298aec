// Stand-in for the com.ms.banner library's page holder (the form the app's BannerAdapter implements).
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    /** The page's view; the banner sizes it to fill the banner. */
    View createView(Context context);

    /** Shows the page's item in the view made by createView. */
    void onBind(Context context, int position, T data);
}
