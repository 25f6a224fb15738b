// Stand-in for Leonids' ParticleSystem (com.plattysoft.leonids, not served here): a small particle
// renderer. Particles of one drawable leave the centre of the emitter view at a random speed and
// angle, live timeToLive ms and change through the modifiers; they are drawn by a view added over
// the parent view and updated each frame on the main looper.
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private static final long FRAME_MS = 16;

    private final ViewGroup parent;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private final List<Particle> active = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private int rotationMin, rotationMax;
    private View field;
    private float emitX, emitY;
    private int particlesPerSecond;
    private long emitStart;
    private long emitted;
    private boolean emitting;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive, int parentViewId) {
        this.parent = (ViewGroup) activity.findViewById(parentViewId);
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableResId, activity.getTheme()).mutate();
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.round(8 * density);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.round(8 * density);
        drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
    }

    /** Speeds in dp per millisecond, angles in degrees (0 = right, 90 = down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin * density;
        this.speedMax = speedMax * density;
        this.angleMin = minAngle;
        this.angleMax = maxAngle;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.rotationMin = minAngle;
        this.rotationMax = maxAngle;
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /** Emits particlesPerSecond particles from the centre of the emitter until stopEmitting. */
    public void emit(View emitter, int particlesPerSecond) {
        int[] parentAt = new int[2];
        int[] emitterAt = new int[2];
        parent.getLocationInWindow(parentAt);
        emitter.getLocationInWindow(emitterAt);
        emitX = emitterAt[0] - parentAt[0] + emitter.getWidth() / 2f;
        emitY = emitterAt[1] - parentAt[1] + emitter.getHeight() / 2f;
        this.particlesPerSecond = particlesPerSecond;
        emitStart = SystemClock.uptimeMillis();
        emitted = 0;
        emitting = true;
        if (field == null) {
            field = new ParticleField();
            parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    /** Stops making particles; the ones alive live out their time. */
    public void stopEmitting() {
        emitting = false;
    }

    private void update() {
        long now = SystemClock.uptimeMillis();
        if (emitting) {
            long due = (now - emitStart) * particlesPerSecond / 1000 + 1;
            for (; emitted < due && active.size() < maxParticles; emitted++) {
                active.add(newParticle(now));
            }
            emitted = Math.max(emitted, due);
        }
        for (Iterator<Particle> it = active.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            long age = now - p.startTime;
            if (age > timeToLive) {
                it.remove();
                continue;
            }
            p.mCurrentX = p.startX + p.mSpeedX * age;
            p.mCurrentY = p.startY + p.mSpeedY * age;
            for (ParticleModifier modifier : modifiers) {
                modifier.apply(p, age);
            }
        }
        field.invalidate();
        if (emitting || !active.isEmpty()) {
            handler.postDelayed(frame, FRAME_MS);
        } else {
            parent.removeView(field);
            field = null;
        }
    }

    private Particle newParticle(long now) {
        Particle p = new Particle();
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
        p.mSpeedX = (float) (speed * Math.cos(angle));
        p.mSpeedY = (float) (speed * Math.sin(angle));
        p.mInitialRotation = rotationMin + random.nextInt(rotationMax - rotationMin + 1);
        p.startX = p.mCurrentX = emitX;
        p.startY = p.mCurrentY = emitY;
        p.startTime = now;
        return p;
    }

    private final class ParticleField extends View {
        ParticleField() {
            super(parent.getContext());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Particle p : active) {
                canvas.save();
                canvas.translate(p.mCurrentX, p.mCurrentY);
                canvas.rotate(p.mInitialRotation);
                canvas.scale(p.mScale, p.mScale);
                drawable.setAlpha(p.mAlpha);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
