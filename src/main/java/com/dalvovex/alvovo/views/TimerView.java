/*
 * TextView that draws a clock face. A background bitmap is stretched over the view, the time text
 * is drawn shifted down, and a hand bitmap is rotated by the minutes fraction. setTime stores
 * fractions in three ProgressRing objects and replaces the text with a styled HH:MM:SS string.
 * draw rotates the hand from the middle ring's progress. The drawables come from the
 * timerBackground and timerHand attributes.
 */
package com.dalvovex.alvovo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvovex.alvovo.Styleable;
import com.manalalalem.R;

import java.util.Locale;

public class TimerView extends TextView {

    private int backgroundResId;
    private int handResId;

    private ProgressRing outerRing;
    private ProgressRing middleRing;
    private ProgressRing innerRing;

    private Bitmap backgroundBitmap;
    private Bitmap handBitmap;
    private Paint ringPaint;

    public TimerView(Context context) {
        super(context);
        readAttributes(null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Runs from every constructor and sets up the paints, the rings, the bitmaps and the initial
     * 00:00:00 text.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The timerBackground and timerHand drawables; unset ones fall back to defaults.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.TimerView, 0, 0);

            try {
                backgroundResId = a.getResourceId(R.styleable.TimerView_timerBackground, R.drawable.timer_popup);
                handResId = a.getResourceId(R.styleable.TimerView_timerHand, R.drawable.hand);
            } finally {
                a.recycle();
            }
        }

        // Makes sure draw runs, since draw paints the bitmaps around the text.
        setWillNotDraw(false);

        // paint is the field declared below; its initialiser runs before this constructor code, so
        // it is already non-null here.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(0xFFEDF6FF);
        ringPaint.setStyle(Paint.Style.FILL);

        outerRing = new ProgressRing(Color.BLACK, 0.9f, 40);
        middleRing = new ProgressRing(Color.BLACK, 0.7f, 20);
        innerRing = new ProgressRing(Color.BLACK, 1.0f, 5);

        // Decoded once here and reused on every draw.
        handBitmap = BitmapFactory.decodeResource(getResources(), handResId);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);

        // The constructor progress values above are replaced with 0 before any draw.
        outerRing.progress = 0f;
        middleRing.progress = 0f;
        innerRing.progress = 0f;

        setTime(0, 0, 0);
    }

    /**
     * Hours go straight into the outer ring, while minutes and seconds become fractions of 60. For
     * example, setTime(1, 15, 30) gives progress values 1, 0.25 and 0.5 and the text 01:15:30.
     */
    public void setTime(float hours, float minutes, float seconds) {
        outerRing.progress = hours;
        middleRing.progress = minutes / 60f;
        innerRing.progress = seconds / 60f;

        text = buildTimeText(hours, minutes, seconds);
        setText(text, BufferType.SPANNABLE);
        invalidate();
    }

    public void reset() {
        outerRing.progress = 0f;
        middleRing.progress = 0f;
        innerRing.progress = 0f;
        setTime(0, 0, 0);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The ring rect is a square on the smaller canvas side, inset by 20 px. For example, a
        // 300×400 canvas gives 20..280, a width of 260 and a text shift of 39 px.
        int size = Math.min(canvas.getWidth(), canvas.getHeight());
        RectF rect = new RectF(20, 20, size - 20, size - 20);
        Rect drawRect = new Rect(0, 0, getWidth(), getHeight());

        canvas.drawBitmap(backgroundBitmap, null, drawRect, paint);
        // save and restore limit the text translation to super.draw, so the hand is placed in
        // unshifted coordinates.
        canvas.save();
        float textTransformPx = rect.width() * 0.15f;
        canvas.translate(0, textTransformPx);
        super.draw(canvas);

        canvas.restore();
        // In the example, this shrinks the square by 39 px on each side to 59..241, centred at
        // 150.
        rect.inset(textTransformPx, textTransformPx);

        // The hand spans the full inset width and is vertically centred at the bitmap's own
        // height, halved with integer division.
        RectF handRect = new RectF(rect.left, rect.centerY() - handBitmap.getHeight() / 2, rect.right, rect.centerY() + handBitmap.getHeight() / 2);
        // Progress 0.25 gives 90 - 90 = 0 degrees, and 0 gives -90; the cast truncates to whole
        // degrees.
        canvas.rotate((int)(middleRing.progress * 360) - 90, rect.centerX(), rect.centerY());
        canvas.drawBitmap(handBitmap, null, handRect, paint);
    }

    private CharSequence text = "";
    Paint paint = new Paint();
    private CharSequence buildTimeText(float hours, float minutes, float seconds) {
        // Locale.US keeps the digits ASCII. The spans use fixed offsets: 0-2 bold, 3-5 red, 6-8
        // half-size and grey. These offsets assume two-digit fields, which %02d gives for values
        // from 0 to 99.
        SpannableStringBuilder time = new SpannableStringBuilder(String.format(Locale.US, "%02d:%02d:%02d", (int)hours, (int)minutes, (int)seconds));
        time.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0 );
        time.setSpan(new ForegroundColorSpan(Color.RED), 3, 5, 0 );
        time.setSpan(new RelativeSizeSpan(0.5f), 6, 8, 0 );
        time.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0 );
        return time;
    }
}
