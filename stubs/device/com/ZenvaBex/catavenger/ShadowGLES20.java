package com.ZenvaBex.catavenger;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import android.opengl.GLES20;

/**
 * Stand-in for the device's OpenGL ES 2.0 (test class path only): shaders compile and link, texture
 * ids are handed out in turn, and the textures bound since Phone last began a frame are kept, so a
 * run or a test can see what that frame drew. Nothing is rendered.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {

	static int texturas = 0;
	static final Set<Integer> bound = new HashSet<>();

	@Implementation
	protected static int glCreateShader(int type) {
		return 1;
	}

	@Implementation
	protected static int glCreateProgram() {
		return 1;
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(0, pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(0, pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

	@Implementation
	protected static void glGenTextures(int n, int[] textures, int offset) {
		for (int i = 0; i < n; i++) {
			textures[offset + i] = ++texturas;
		}
	}

	@Implementation
	protected static void glBindTexture(int target, int texture) {
		bound.add(texture);
	}
}
