/*
 * Picks the EGL configuration for the game's GL surface when a GLES 2 context is not requested.
 */
package com.jallatro.zombieKiller3D.qq;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    final MainActivity activity;

    EglConfigChooser(final MainActivity a){
        super();
        activity = a;
    }   

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Only a depth buffer of at least 16 bits is required, and every other attribute takes the
        // EGL default.
        int[] configSpec = {
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] configSpecface = new int[1];
        // Asks for at most one match and writes the match count into configSpecface; if nothing
        // matches, configs[0] stays null.
        egl.eglChooseConfig(display, configSpec, configs, 1, configSpecface);
        return configs[0];
    }
}
