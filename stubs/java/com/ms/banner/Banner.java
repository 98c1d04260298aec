// Stand-in for the com.ms.banner library's Banner view: the members the app calls (setPages, start,
// setOnBannerClickListener). Plain: pages are swiped one at a time; no auto-play, no indicator.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.List;

/**
 * Shows one page per item of the list given to setPages, each made by a holder from the creator,
 * in a horizontal pager; a click on a page reports the list and the page's position.
 */
public class Banner extends FrameLayout {
    private final RecyclerView mPager;
    private List mDatas;
    private HolderCreator mCreator;
    private OnBannerClickListener mListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mPager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(mPager);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setPages(List<?> datas, HolderCreator creator) {
        mDatas = datas;
        mCreator = creator;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the pages set by setPages, from the first. */
    public Banner start() {
        mPager.setAdapter(new PageAdapter());
        return this;
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final BannerViewHolder holder;

        PageHolder(View view, BannerViewHolder holder) {
            super(view);
            this.holder = holder;
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BannerViewHolder holder = mCreator.createViewHolder();
            View view = holder.createView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final PageHolder pageHolder = new PageHolder(view, holder);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(mDatas, pageHolder.getLayoutPosition());
                    }
                }
            });
            return pageHolder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull PageHolder pageHolder, int position) {
            pageHolder.holder.onBind(pageHolder.itemView.getContext(), position, mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
