// Stand-in for the com.ms.banner library's click listener, in the form ServiceFragment overrides.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    /** list: the pages given to setPages; position: the clicked page in it. */
    void onBannerClick(List list, int position);
}
