/*
 * Builds styled text step by step. create returns a new builder; addSection and
 * addForeColorSection append to one SpannableStringBuilder and return the builder so calls can be
 * chained; showIn hands the collected text to a TextView.
 */
package com.wb.baselib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Builds a text from plain and coloured sections. */
public class SpanUtil {
    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();

        public SpanBuilder addSection(String section) {
            text.append(section);
            return this;
        }

        public SpanBuilder addForeColorSection(String section, int color) {
            // The span covers only the characters just appended. For example, after "ab",
            // appending "cd" colours positions 2 to 4, and EXCLUSIVE_EXCLUSIVE keeps later
            // sections uncoloured.
            int start = text.length();
            text.append(section);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void showIn(TextView tv) {
            tv.setText(text);
        }
    }
}
