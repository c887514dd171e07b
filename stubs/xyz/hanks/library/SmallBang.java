// stand-in for SmallBang (xyz.hanks.library, not served by any registry): a "like" burst drawn on a full-window overlay
package xyz.hanks.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SmallBang extends View {
    private static final int[] DOT_COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF00A699, 0xFF7B0051};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float centerX, centerY, radius, progress;

    public SmallBang(Context context) {
        this(context, null);
    }

    public SmallBang(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches a transparent overlay over the whole window of the activity and returns it. */
    public static SmallBang attach2Window(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SmallBang view = new SmallBang(activity);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Plays the burst around v (about 600 ms) and scales v from 0.6 up to 1. */
    public void bang(final View v) {
        if (animator != null) {
            animator.cancel();
        }
        int[] target = new int[2];
        int[] self = new int[2];
        v.getLocationInWindow(target);
        getLocationInWindow(self);
        centerX = target[0] - self[0] + v.getWidth() / 2f;
        centerY = target[1] - self[1] + v.getHeight() / 2f;
        radius = Math.max(v.getWidth(), v.getHeight()) / 2f;
        v.setScaleX(0.6f);
        v.setScaleY(0.6f);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                v.setScaleX(0.6f + 0.4f * progress);
                v.setScaleY(0.6f + 0.4f * progress);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setScaleX(1f);
                v.setScaleY(1f);
                progress = 1f;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null || progress >= 1f) {
            return;
        }
        int alpha = (int) (255 * (1f - progress));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 4f * (1f - progress) + 1f);
        paint.setColor(Color.argb(alpha, 0xFF, 0x5A, 0x5F));
        canvas.drawCircle(centerX, centerY, radius * (0.6f + progress), paint);
        paint.setStyle(Paint.Style.FILL);
        for (int k = 0; k < 8; k++) {
            double angle = Math.PI / 4 * k;
            float distance = radius * (0.8f + 1.2f * progress);
            paint.setColor(DOT_COLORS[k % DOT_COLORS.length]);
            paint.setAlpha(alpha);
            canvas.drawCircle(centerX + (float) (Math.cos(angle) * distance),
                    centerY + (float) (Math.sin(angle) * distance), radius / 8f + 1f, paint);
        }
    }
}
