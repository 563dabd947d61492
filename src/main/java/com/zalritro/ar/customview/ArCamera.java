/*
 * Keeps a Camera preview bound to a SurfaceView's holder and a perspective matrix matched to the
 * preview's aspect ratio. setCamera and the surface callbacks can arrive in either order.
 * surfaceReady records whether the surface exists: setCamera starts the preview itself only when
 * it does, and otherwise surfaceCreated attaches the holder and surfaceChanged starts the preview.
 * Both setCamera and surfaceChanged rebuild the matrix. The view has no children and measures to
 * what its parent allows.
 */
package com.zalritro.ar.customview;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

import app.logging.DebugLog;

/**
 * The camera side of the AR view: it shows the camera preview on the activity's surface (the
 * surface is added to the screen by ArActivity, this view sits over it) and gives the camera's
 * projection matrix, which ArActivity combines with the device rotation to place the hotels'
 * markers over the preview.
 */
public class ArCamera extends ViewGroup implements SurfaceHolder.Callback {

    /**
     * The frustum's sides scale with Z_NEAR, so the vertical field of view stays 90 degrees
     * whatever Z_NEAR is; these two only set the depth range.
     */
    private static final float Z_NEAR = 0.5f;
    private static final float Z_FAR = 10000f;

    private final Activity activity;
    private final SurfaceHolder surfaceHolder;
    /**
     * Starts as identity, so a caller never reads zeros before a camera is set.
     * getProjectionMatrix returns this same array, so callers see later rebuilds and share writes.
     */
    private final float[] projectionMatrix = new float[16];
    private Camera camera;
    private boolean surfaceReady;

    public ArCamera(Context context, SurfaceView surfaceView) {
        super(context);
        this.activity = (Activity) context;
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    /** The opened camera (null once it is released). */
    public void setCamera(Camera camera) {
        this.camera = camera;
        // A null camera is only recorded; the preview is not stopped here.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> focusModes = params.getSupportedFocusModes();
            // Continuous-picture focus is set only when the camera lists it, because unsupported
            // parameter values make setParameters throw.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            camera.setDisplayOrientation(displayOrientation());
            // Without a surface, the holder is attached later in surfaceCreated and the preview is
            // started in surfaceChanged.
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            // Failures are logged rather than thrown, and the matrix is still rebuilt below.
            DebugLog.error(e.getMessage());
        }
        generateProjectionMatrix();
        requestLayout();
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    private int displayOrientation() {
        // A fixed table rather than the camera's own mounting info. ROTATION_0 gives 90,
        // ROTATION_90 gives 0, ROTATION_180 gives 270 and ROTATION_270 gives 180.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }

    /** A perspective for the preview's aspect ratio (portrait: the preview's height over width). */
    private void generateProjectionMatrix() {
        float ratio = 1f;
        if (camera != null) {
            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                if (size != null && size.width > 0 && size.height > 0) {
                    // An orientation of 90 or 270 means the sensor's width runs vertically on
                    // screen. For example, a 1920x1080 preview at orientation 90 gives a ratio of
                    // 1080/1920 = 0.5625.
                    boolean portrait = displayOrientation() % 180 != 0;
                    ratio = portrait ? (float) size.height / size.width : (float) size.width / size.height;
                }
            } catch (RuntimeException e) {
                DebugLog.error(e.getMessage());
            }
        }
        // Left and right are ±ratio×near, and bottom and top are ±near. With a ratio of 0.5625,
        // that is ±0.28125 by ±0.5 at the 0.5 near plane.
        Matrix.frustumM(projectionMatrix, 0, -ratio * Z_NEAR, ratio * Z_NEAR, -Z_NEAR, Z_NEAR, Z_NEAR, Z_FAR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no content of its own, the view takes the size the parent's specs allow, for
        // example the full exact size under MATCH_PARENT.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Empty because there are no children to place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set first, so a later setCamera starts the preview at once.
        surfaceReady = true;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                // Orientation is refreshed because the display may have rotated; the matrix is
                // rebuilt for the same reason.
                camera.setDisplayOrientation(displayOrientation());
                camera.startPreview();
            } catch (RuntimeException e) {
                DebugLog.error(e.getMessage());
            }
            generateProjectionMatrix();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that setCamera does not attach a camera to a destroyed surface.
        surfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                DebugLog.error(e.getMessage());
            }
        }
    }
}
