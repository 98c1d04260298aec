// Stand-in for the com.ms.banner library's page holder creator (the form the app's BannerAdapter implements).
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    /** A new holder for one page. */
    VH createViewHolder();
}
