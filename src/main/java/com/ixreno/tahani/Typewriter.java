/*
 * Reveals text progressively. animateText stores the full text and schedules characterAdder, and
 * each run of characterAdder shows one more character and reposts itself until the whole text is
 * visible. mText and mIndex are shared between the two, and the Handler created with the view runs
 * every step on that view's thread.
 */
package com.ixreno.tahani;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text out one character at a time.
 */
public class Typewriter extends TextView {

    /**
     * Milliseconds between characters, so a 30-character text finishes after about 1.8 seconds.
     */
    private static final long DELAY = 60;

    private CharSequence mText;
    private int mIndex;
    private final Handler mHandler = new Handler();

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Pre-increment means the first run shows one character. For "abc" the runs show "a",
            // "ab" and "abc", and then 3 < 3 stops the chain.
            setText(mText.subSequence(0, ++mIndex));
            if (mIndex < mText.length()) {
                mHandler.postDelayed(characterAdder, DELAY);
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts typing text; a call while another text is still typing replaces it.
     */
    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        // Dropping any pending step stops an old chain from mixing its characters into the new
        // text.
        mHandler.removeCallbacks(characterAdder);
        // Empty text posts nothing, since subSequence(0, 1) on it would fail.
        if (text.length() > 0) {
            mHandler.postDelayed(characterAdder, DELAY);
        }
    }
}
