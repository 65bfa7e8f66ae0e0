package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Stand-in for the device's EGL context (test class path only), beside the EGLContext stand-in. */
public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
