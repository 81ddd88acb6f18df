// Stand-in for Android's EGL context (com.google.android.gles_jni.EGLContextImpl), whose GL
// binding is native code that Robolectric lacks: it holds no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
