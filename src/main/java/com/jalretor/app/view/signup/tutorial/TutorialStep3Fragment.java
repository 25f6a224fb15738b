/*
 * Moves a car image along a vector path once the tutorial step starts, turning it toward its
 * direction of travel. onCreate parses the path and scales it by screen density. onCreateView
 * hands the path to a PathView and builds a 0..1 animator, and a global layout callback then
 * centres the car and places the two markers around the path. start posts the car animation once
 * per view, and onDestroyView cancels the animator and pending posts and clears started.
 */
package com.jalretor.app.view.signup.tutorial;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.larvalabs.svgandroid.SVGParser;
import com.jalretor.app.R;
import com.jalretor.app.utils.MapUtils;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.view.base.PathView;

public class TutorialStep3Fragment extends Fragment implements TutorialFragment.AnimFragment {

    @Bind(R.id.pathCar)         ImageView pathCar;
    @Bind(R.id.topLeftMarker)   ImageView topLeftMarker;
    @Bind(R.id.bottomRightMarker) ImageView bottomRightMarker;
    @Bind(R.id.pathContainer)   FrameLayout pathContainer;
    @Bind(R.id.pathView)        PathView pathView;

    private ValueAnimator carAnimator;
    private Path path;
    private boolean started;
    private final String carPathData = "";
    private Handler handler = new Handler();

    //<editor-fold desc="Implementation callbacks">
    private void positionMarkers() {
        // Runs after layout, since sizes are zero before then; both markers are shifted by half
        // the top-left marker's width.
        final int markerHalfWidth = topLeftMarker.getWidth() / 2;
        // Moves the car left and up by half its size so its centre sits where its top-left corner
        // was laid out, then reveals it.
        pathCar.setX(pathCar.getX() - pathCar.getWidth() / 2);
        pathCar.setY(pathCar.getY() - pathCar.getHeight() / 2);
        pathCar.setVisibility(View.VISIBLE);

        // Centres the top-left marker on the container's left edge and on pathView's top. The
        // bottom-right one moves right by the same half width and centres on pathView's bottom
        // edge.
        topLeftMarker.setX(-markerHalfWidth);
        topLeftMarker.setY(pathView.getY() - markerHalfWidth);

        bottomRightMarker.setX(bottomRightMarker.getX() + markerHalfWidth);
        bottomRightMarker.setY( pathView.getY() + pathView.getHeight() - markerHalfWidth);
    }

    void startCarAnimation() {
        // Adds a new update listener on each call; the started flag and a fresh animator per view
        // keep it to one.
        carAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float fraction;
            private double angle;
            // Measures the path as an open contour, so a fraction of 0.5 lands at half its length.
            private final PathMeasure pathMeasure = new PathMeasure(path, false);
            private final float[] position = new float[2];
            private final float[] previousPosition = new float[2];
            // Path points start at pathView's top, so its Y is added, and half the car's size is
            // subtracted to centre the car. For pathView at y 100 and a car 40 tall, a point at y
            // 50 gives 50 + (100 - 20) = 130 for the car's top.
            final float carOffsetY = pathView.getY() - pathCar.getHeight() / 2;
            final float carOffsetX = pathCar.getWidth() / 2;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                fraction = valueAnimator.getAnimatedFraction();
                pathMeasure.getPosTan(pathMeasure.getLength() * fraction, position, null);

                // Heading runs from the previous frame's point to this one, and on the first frame
                // the previous point is (0,0). The rotation is that angle minus 90 degrees.
                angle = MapUtils.getAngle(previousPosition[0], previousPosition[1],
                        position[0], position[1]);
                // noinspection SuspiciousNameCombination
                pathCar.setRotation((float) angle - 90);

                pathCar.setX(position[0] - carOffsetX);
                pathCar.setY(position[1] + carOffsetY);
                previousPosition[0] = position[0];
                previousPosition[1] = position[1];
            }
        });

        // The car crosses the whole path once in 3000 ms with ValueAnimator's default
        // interpolator.
        carAnimator.setDuration(3000);
        carAnimator.start();
    }
    //</editor-fold>

    //<editor-fold desc="Callbacks from layout observer">
    void onPathLaidOut() {
        positionMarkers();
    }
    //</editor-fold>

    //<editor-fold desc="Fragment Lifecycle callbacks">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = SVGParser.parsePath(carPathData);

        // scale the path with the screen density
        Matrix matrix = new Matrix();
        // Scale is density minus one, floored at 0.5. Density 3.0 gives 2.0, 2.0 gives 1.0, and
        // 1.5 or 1.0 gives 0.5.
        float scale = Math.max(0.5f, getResources().getDisplayMetrics().density - 1);
        matrix.setScale(scale, scale);
        path.transform(matrix);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorialstep3, null);
        ButterKnife.bind(this, view);
        // Car and markers are placed only after this layout pass gives the views real sizes.
        ViewUtils.runOnGlobalLayout(view, new Runnable() {
            @Override
            public void run() {
                onPathLaidOut();
            }
        });

        // A new animator for each view, so one cancelled in onDestroyView is never restarted.
        carAnimator = ValueAnimator.ofFloat(0f, 1f);
        pathView.setPath(path);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        carAnimator.cancel();
        // Clearing started together with the pending posts lets start run again on a recreated
        // view.
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
    //</editor-fold>

    //<editor-fold desc="AnimFragment implementation">
    @Override
    public void start() {
        if (!started) {
            started = true;

            // Posting defers startCarAnimation to a later Handler turn instead of running it
            // inside start.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startCarAnimation();
                }
            });
        }
    }
    //</editor-fold>
}
