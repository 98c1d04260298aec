/*
 * Connects SearchActivity's bound fields and click handler to views found under a root view, and
 * undoes this in unbind. The constructor sets up the base binding first, then looks up each view
 * by id, failing if a view is missing or has the wrong type. It then attaches debounced click
 * listeners that forward to onViewClicked. unbind clears the fields and detaches the listeners
 * before tearing down the base binding.
 */
package com.xm.xinda.service.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

public class SearchActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    private SearchActivity target;

    private View ivBlackView;
    private View tvSearchView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The window's decor view is used as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mNetSearch = Utils.findRequiredViewAsType(source, R.id.net_search, "field 'mNetSearch'", NoEmojiEdittextView.class);
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);

        View view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
        // The clicked views are kept so that unbind can detach their listeners later.
        ivBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // unbind works only once, because target is nulled on the first call and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNetSearch = null;
        target.mRvSearch = null;
        target.mLlTop = null;

        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

        // The base binding is torn down last, after this class has released its own fields.
        super.unbind();
    }
}
