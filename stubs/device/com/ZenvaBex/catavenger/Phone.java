package com.ZenvaBex.catavenger;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for the phone (test class path only): it launches MainActivity under Robolectric, gives
 * the game its 800x480 surface, draws frames and taps at the game's virtual coordinates (y up).
 * Run alone, as mvn -q test -Dtest=Phone, it is the start: it plays the taps of -Dtaps for 30
 * seconds of frames and prints what the game shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

	ActivityController<MainActivity> controller;
	MainActivity activity;
	AndroidGraphics graphics;
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	/** Launches MainActivity as the launcher does; the game has no surface yet. */
	MainActivity launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		return activity;
	}

	/** Gives the game its surface, which runs ChargeFont.create. */
	ChargeFont surface() {
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
		return (ChargeFont) activity.getApplicationListener();
	}

	Screen screen() {
		return ((ChargeFont) activity.getApplicationListener()).getScreen();
	}

	boolean drew(Texture texture) {
		return ShadowGLES20.bound.contains(texture.getTextureObjectHandle());
	}

	/** Draws n frames, each followed by what the main thread has queued; ShadowGLES20.bound then holds the textures of the last. */
	void frames(int n) {
		for (; n > 0; n--) {
			ShadowGLES20.bound.clear();
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Puts the finger down (or lifts it) at x, y and draws a frame. */
	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 480 - y, 0));
		frames(1);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The start: taps are frame:x:y, separated by commas; by default START, then the pad and the bone button. */
	@Test
	public void start() {
		launch();
		surface();
		String[] taps = System.getProperty("taps", "70:470:190,300:750:140,500:60:60,700:750:60,1000:60:60").split(",");
		float[] dedo = null;
		for (int frame = 1, siguiente = 0; frame <= 1800; frame++) {
			String[] tap = siguiente < taps.length ? taps[siguiente].split(":") : null;
			if (dedo != null) {
				touch(MotionEvent.ACTION_UP, dedo[0], dedo[1]);
				dedo = null;
			} else if (tap != null && Integer.parseInt(tap[0]) <= frame) {
				dedo = new float[] { Float.parseFloat(tap[1]), Float.parseFloat(tap[2]) };
				touch(MotionEvent.ACTION_DOWN, dedo[0], dedo[1]);
				siguiente++;
			} else {
				frames(1);
			}
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
				System.out.println("browser opens " + intent.getData());
			}
			if (frame % 60 == 0) {
				String linea = "frame " + frame + ": " + screen().getClass().getSimpleName();
				if (screen() instanceof GameScreen) {
					GameScreen juego = (GameScreen) screen();
					linea += ", score " + juego.puntos + ", lives " + juego.vidas + ", bones " + juego.huesos
							+ (juego.noche ? ", night" : ", day") + (juego.terminado ? ", game over" : "");
				}
				System.out.println(linea);
			}
		}
	}
}
