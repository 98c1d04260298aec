/*
 * Strips emoji from text entered into the field by appending EmojiFilter to its input filters. The
 * filter walks the inserted text by code point, drops each one isEmoji matches and keeps the rest
 * in order.
 */
package com.xm.xinda.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 描述    不能输入表情的输入框：输入（含粘贴）中的表情字符被去掉，其余照常
 */
public class NoEmojiEdittextView extends AppCompatEditText {

    public NoEmojiEdittextView(Context context) {
        super(context);
        init();
    }

    public NoEmojiEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoEmojiEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 保留布局里设的过滤器（如 maxLength），再加上表情过滤
        InputFilter[] old = getFilters();
        // Earlier filters keep their order, with the emoji filter placed last.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean removed = false;
            int i = start;
            while (i < end) {
                // Steps by code point so a surrogate pair is judged as one character: U+1F600
                // occupies two chars, count is 2, and both are dropped together.
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    removed = true;
                } else {
                    sb.append(source, i, i + count);
                }
                i += count;
            }
            // null：原样接受
            return removed ? sb : null;
        }
    }

    /**
     * All ranges are inclusive. Because variation selectors and the joiner are removed too, a
     * keycap such as "1" + U+FE0F + U+20E3 reduces to "1".
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) // 表情、符号与象形文字等
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)  // 杂项技术符号（⌚ ⏰ 等）
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // 箭头、星形等（⭐ ⬆ 等）
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || codePoint == 0x200D                           // 表情连接符
                || codePoint == 0x20E3;                          // 组合用方框（键帽）
    }
}
