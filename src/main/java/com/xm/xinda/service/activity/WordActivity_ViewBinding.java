/*
 * Binds WordActivity's mLlWord to the ll_word view, found in the given view or, with the
 * one-argument constructor, in the window's decor view. unbind clears the field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.xm.xinda.service.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class WordActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private WordActivity target;

  public WordActivity_ViewBinding(WordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordActivity_ViewBinding(WordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLlWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'mLlWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWord = null;

    super.unbind();
  }
}
