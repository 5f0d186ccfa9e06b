/*
 * Implements a three-position selector in which three text buttons sit over an indicator button
 * that slides between left, center and right. Tapping an unselected text button reads the current
 * position and plays one of four precomputed horizontal translations on the indicator. When that
 * animation ends, the indicator is re-anchored with RelativeLayout rules, the old and new buttons
 * are recolored, and the user listener receives a position from 1 to 3. mCurrentView and mLastView
 * hold the selection that all these paths share. Construction selects position 1 without animation
 * or user callback.
 */
package com.renvoro.health.customer100.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.renvoro.health.customer100.R;

public class TriStateToggleButton extends RelativeLayout{
    private Button mBtnMiddleChecked;
    private Button mBtnLeftText;
    private Button mBtnMiddleText;
    private Button mBtnRightText;

    @ColorInt
    private int mCheckedTextColor = Color.parseColor("#FFFFFFFF");
    @ColorInt
    private int mUncheckedTextColor = Color.parseColor("#FF666666");

    /**
     * One-step (half) and two-step (full) horizontal offsets, negative for left and positive for
     * right. Each object is shared by two transitions, so its listener is reassigned before every
     * start.
     */
    TranslateAnimation mLeftTranslateAnimation;
    TranslateAnimation mLeftMoreTranslateAnimation;
    TranslateAnimation mRightTranslateAnimation;
    TranslateAnimation mRightMoreTranslateAnimation;


    /**
     * Read only by initAnimation during construction, so changing it later does not affect the
     * animations already built.
     */
    int mDurationMillis = 250;

    /**
     * Ends a move to position 1. Clearing the animation before the layout change lets the
     * indicator's resting place come from its layout rules rather than from the translation
     * offset.
     */
    private Animation.AnimationListener mCheckedChangedAListener1 = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mBtnMiddleChecked.clearAnimation();
            mOnCheckedChangeListener.onCheckedChanged(1);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Same as the first listener, but for a move to position 2.
     */
    private Animation.AnimationListener mCheckedChangedAListener2 = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mBtnMiddleChecked.clearAnimation();
            mOnCheckedChangeListener.onCheckedChanged(2);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Same as the first listener, but for a move to position 3.
     */
    private Animation.AnimationListener mCheckedChangedAListener3 = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mBtnMiddleChecked.clearAnimation();
            mOnCheckedChangeListener.onCheckedChanged(3);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * The default does nothing, so the last step of mOnCheckedChangeListener can run before a
     * caller supplies a listener.
     */
    private OnCheckedChangeListener mUserOnCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(int pos) {

        }
    };

    /**
     * Finishes a transition. It recolors through mClickListener, then clears all three horizontal
     * rules before adding one, because RelativeLayout keeps rules added earlier and two anchors
     * would conflict. The user listener is called last, so it sees the updated state; a pos
     * outside 1..3 throws before it is reached.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(int pos) {
            if (pos == 1) {
                mClickListener.onClick(mBtnLeftText);
                LayoutParams params = (LayoutParams) mBtnMiddleChecked.getLayoutParams();
                params.removeRule(ALIGN_PARENT_LEFT);
                params.removeRule(CENTER_HORIZONTAL);
                params.removeRule(ALIGN_PARENT_RIGHT);
                params.addRule(ALIGN_PARENT_LEFT);
                mBtnMiddleChecked.setLayoutParams(params);
            } else if (pos == 2) {
                mClickListener.onClick(mBtnMiddleText);
                LayoutParams params = (LayoutParams) mBtnMiddleChecked.getLayoutParams();
                params.removeRule(ALIGN_PARENT_LEFT);
                params.removeRule(CENTER_HORIZONTAL);
                params.removeRule(ALIGN_PARENT_RIGHT);
                params.addRule(CENTER_HORIZONTAL);

                mBtnMiddleChecked.setLayoutParams(params);
            } else if (pos == 3) {
                mClickListener.onClick(mBtnRightText);
                LayoutParams params = (LayoutParams) mBtnMiddleChecked.getLayoutParams();
                params.removeRule(ALIGN_PARENT_LEFT);
                params.removeRule(CENTER_HORIZONTAL);
                params.removeRule(ALIGN_PARENT_RIGHT);
                params.addRule(ALIGN_PARENT_RIGHT);
                mBtnMiddleChecked.setLayoutParams(params);
            } else {
                throw new IllegalArgumentException("Does not exist pos : " + pos);
            }

            mUserOnCheckedChangeListener.onCheckedChanged(pos);
        }
    };

    /**
     * Every assignment sets both fields to the same button, so isLastChecked reports the current
     * position. Both stay null only until init selects position 1.
     */
    private Button mLastView = null;
    private Button mCurrentView = null;

    /**
     * Gives the previously current button the unchecked color, then points both fields at v and
     * gives it the checked color. On the first call nothing was selected, so there is nothing to
     * uncolor.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCurrentView == null) {
                mLastView = mCurrentView = (Button) v;
                setChecked(true);
            } else {
                setChecked(false);
                mLastView = (Button) v;
                mCurrentView = (Button) v;
                setChecked(true);
            }
        }
    };

    /**
     * Each constructor calls init after super(), by which point the field initializers for the
     * listeners, colors and duration have already run.
     */
    public TriStateToggleButton(Context context) {
        super(context);
        init(context);
    }


    public TriStateToggleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TriStateToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The half step is 160dp/2 − 60dp/2 and the full step is 160dp − 60dp, each converted
     * separately. At density 2.0, dip2px(160)=320 and dip2px(60)=120, giving 160 − 60 = 100px for
     * the half step and 200px for the full step.
     */
    private void initAnimation() {
        mLeftTranslateAnimation = new TranslateAnimation(0, -(dip2px(160) / 2 - dip2px(60) / 2),
                0, 0);
        mLeftTranslateAnimation.setDuration(mDurationMillis);
        mLeftTranslateAnimation.setRepeatCount(0);

        mLeftMoreTranslateAnimation = new TranslateAnimation(0, -(dip2px(160) - dip2px(60)),
                0, 0);
        mLeftMoreTranslateAnimation.setDuration(mDurationMillis);
        mLeftMoreTranslateAnimation.setRepeatCount(0);

        mRightTranslateAnimation = new TranslateAnimation(0, dip2px(160) / 2 - dip2px(60) / 2,
                0, 0);
        mRightTranslateAnimation.setDuration(mDurationMillis);
        mRightTranslateAnimation.setRepeatCount(0);

        mRightMoreTranslateAnimation = new TranslateAnimation(0, dip2px(160) - dip2px(60),
                0, 0);
        mRightMoreTranslateAnimation.setDuration(mDurationMillis);
        mRightMoreTranslateAnimation.setRepeatCount(0);
    }

    /**
     * Picks the end-of-animation listener that will report pos; anything outside 1..3 throws.
     */
    private Animation.AnimationListener getAListener(int pos) {
        Animation.AnimationListener result;

        if (pos == 1) {
            result = mCheckedChangedAListener1;
        } else if (pos == 2) {
            result = mCheckedChangedAListener2;
        } else if (pos == 3) {
            result = mCheckedChangedAListener3;
        } else {
            throw new IllegalArgumentException("Does not exist pos : " + pos);
        }

        return result;
    }

    /**
     * Only the six ordered pairs with different ends are handled; start equal to end passes the
     * range check but reaches the final else and throws. Each offset is relative to the current
     * anchor: 1→2 and 2→3 use the half step right, while 1→3 uses the full step right.
     */
    public void startAnimationAndCallback(int start, int end) {
        if (start <= 0 || start > 3
                || end <= 0 || end > 3) {
            throw new IllegalArgumentException("Is {start <= 0 || start > 3 " +
                    "|| end <= 0 || end > 3}; start : " + start + " end : " + end);
        }

        if (start == 1 && end == 2) {
            mRightTranslateAnimation.setAnimationListener(getAListener(end));
            mBtnMiddleChecked.startAnimation(mRightTranslateAnimation);
        } else if (start == 1 && end == 3) {
            mRightMoreTranslateAnimation.setAnimationListener(getAListener(end));
            mBtnMiddleChecked.startAnimation(mRightMoreTranslateAnimation);
        } else if (start == 2 && end == 1) {
            mLeftTranslateAnimation.setAnimationListener(getAListener(end));
            mBtnMiddleChecked.startAnimation(mLeftTranslateAnimation);
        } else if (start == 2 && end == 3) {
            mRightTranslateAnimation.setAnimationListener(getAListener(end));
            mBtnMiddleChecked.startAnimation(mRightTranslateAnimation);
        } else if (start == 3 && end == 2) {
            mLeftTranslateAnimation.setAnimationListener(getAListener(end));
            mBtnMiddleChecked.startAnimation(mLeftTranslateAnimation);
        } else if (start == 3 && end == 1) {
            mLeftMoreTranslateAnimation.setAnimationListener(getAListener(end));
            mBtnMiddleChecked.startAnimation(mLeftMoreTranslateAnimation);
        } else {
            throw new IllegalArgumentException("start : " + start + " end : " + end + " is error!");
        }
    }

    /**
     * Acts on mCurrentView, so mCurrentView must be set before this is called.
     */
    private void setChecked(boolean isChecked) {
        if (isChecked) {
            mCurrentView.setTextColor(mCheckedTextColor);
        } else {
            mCurrentView.setTextColor(mUncheckedTextColor);
        }
    }

    /**
     * Returns 1, 2 or 3 for the recorded button, or -1 when none is recorded or it matches none of
     * the three; startAnimationAndCallback rejects -1.
     */
    private int isLastChecked() {
        int pos = -1;

        if (mLastView != null) {
            if (mLastView.equals(mBtnLeftText)) {
                pos = 1;
            } else if (mLastView.equals(mBtnMiddleText)) {
                pos = 2;
            } else if (mLastView.equals(mBtnRightText)) {
                pos = 3;
            }
        }

        return pos;
    }

    /**
     * Order matters: the layout must be inflated before findViewById, and the buttons must be
     * found before setChecked(1) dereferences them and the indicator's layout params.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.z_widget_tri_state_toggle_button, this);

        mBtnMiddleChecked = ((Button) findViewById(R.id.btn_middle_checked));
        mBtnLeftText = ((Button) findViewById(R.id.btn_left_text));
        mBtnMiddleText = ((Button) findViewById(R.id.btn_middle_text));
        mBtnRightText = ((Button) findViewById(R.id.btn_right_text));

        initAnimation();
        setChecked(1);

        mBtnLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected button is skipped; otherwise start would equal end
                // and startAnimationAndCallback would throw.
                if (!isChecked(1)) {
                    int last = isLastChecked();
                    startAnimationAndCallback(last, 1);
                }
            }
        });
        // Same flow as the left button, with target position 2.
        mBtnMiddleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecked(2)) {
                    int last = isLastChecked();
                    startAnimationAndCallback(last, 2);
                }
            }
        });
        // Same flow as the left button, with target position 3.
        mBtnRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecked(3)) {
                    int last = isLastChecked();
                    startAnimationAndCallback(last, 3);
                }
            }
        });
    }

    /**
     * Repeats the layout steps of mOnCheckedChangeListener, but jumps straight to pos with no
     * animation and without notifying the user listener.
     */
    public void setChecked(int pos) {
        if (pos == 1) {
            mClickListener.onClick(mBtnLeftText);
            LayoutParams params = (LayoutParams) mBtnMiddleChecked.getLayoutParams();
            params.removeRule(ALIGN_PARENT_LEFT);
            params.removeRule(CENTER_HORIZONTAL);
            params.removeRule(ALIGN_PARENT_RIGHT);
            params.addRule(ALIGN_PARENT_LEFT);
            mBtnMiddleChecked.setLayoutParams(params);
        } else if (pos == 2) {
            mClickListener.onClick(mBtnMiddleText);
            LayoutParams params = (LayoutParams) mBtnMiddleChecked.getLayoutParams();
            params.removeRule(ALIGN_PARENT_LEFT);
            params.removeRule(CENTER_HORIZONTAL);
            params.removeRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_HORIZONTAL);

            mBtnMiddleChecked.setLayoutParams(params);
        } else if (pos == 3) {
            mClickListener.onClick(mBtnRightText);
            LayoutParams params = (LayoutParams) mBtnMiddleChecked.getLayoutParams();
            params.removeRule(ALIGN_PARENT_LEFT);
            params.removeRule(CENTER_HORIZONTAL);
            params.removeRule(ALIGN_PARENT_RIGHT);
            params.addRule(ALIGN_PARENT_RIGHT);
            mBtnMiddleChecked.setLayoutParams(params);
        } else {
            throw new IllegalArgumentException("Does not exist pos : " + pos);
        }
    }

    /**
     * While mCurrentView is null it returns false for any pos, even an out-of-range one; once a
     * button is current, an unknown pos throws.
     */
    public boolean isChecked(int pos) {
        boolean result = false;
        if (mCurrentView != null) {
            if (pos == 1) {
                if (mCurrentView.equals(mBtnLeftText)) {
                    result = true;
                }
            } else if (pos == 2) {
                if (mCurrentView.equals(mBtnMiddleText)) {
                    result = true;
                }
            } else if (pos == 3) {
                if (mCurrentView.equals(mBtnRightText)) {
                    result = true;
                }
            } else {
                throw new IllegalArgumentException("Does not exist pos : " + pos);
            }
        }
        return result;
    }

    private void setLeftOnClickListener(OnClickListener listener) {
        mBtnLeftText.setOnClickListener(listener);
    }

    private void setMiddleOnClickListener(OnClickListener listener) {
        mBtnMiddleText.setOnClickListener(listener);
    }

    private void setRightOnClickListener(OnClickListener listener) {
        mBtnRightText.setOnClickListener(listener);
    }

    public void setLeftText(String text) {
        mBtnLeftText.setText(text);
    }

    /**
     * setChecked(boolean) replaces this color whenever this button gains or loses the selection.
     */
    public void setLeftTextColor(@ColorInt int color) {
        mBtnLeftText.setTextColor(color);
    }

    public void setMiddleText(String text) {
        mBtnMiddleText.setText(text);
    }

    public void setMiddleTextColor(@ColorInt int color) {
        mBtnMiddleText.setTextColor(color);
    }

    public void setRightText(String text) {
        mBtnRightText.setText(text);
    }

    public void setRightTextColor(@ColorInt int color) {
        mBtnRightText.setTextColor(color);
    }

    /**
     * Replaces the default no-op listener. It is called only after an animated change has updated
     * the layout and colors.
     */
    public void setUserOnCheckedChangeListener(OnCheckedChangeListener userOnCheckedChangeListener) {
        mUserOnCheckedChangeListener = userOnCheckedChangeListener;
    }

    /**
     * Rounds to the nearest pixel. For example, at density 1.5, 60dp gives 90.5, which truncates
     * to 90.
     */
    private int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * pos is 1 for left, 2 for middle and 3 for right.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int pos);
    }
}
