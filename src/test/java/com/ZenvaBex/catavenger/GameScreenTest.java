/*
 * Drives GameScreen through Phone. Each test taps START on a menu that has an MMAdView banner and
 * lets READY and GO pass. It then sets the screen's fields directly, draws frames and checks
 * fields, saved preferences, music and the textures the last frame bound. The helpers build on
 * each other in order: abre reaches the game and juega reaches play. pelea and termina put a dog
 * on the cat, so the next frame's collision check applies.
 */
package com.ZenvaBex.catavenger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	Phone phone = new Phone();
	ChargeFont game;
	GameScreen juego;

	@Before
	public void launch() throws Exception {
		// turno(false) runs before launch so that the activity builds the MMAdView banner, which
		// the ad assertions below read by reflection.
		MainActivityTest.turno(false);
		phone.launch();
		game = phone.surface();
	}

	/** From the menu: START and the paw delay. */
	void abre() {
		phone.tap(470, 190);
		// The menu switches screens on the 47th frame after the START tap's two frames, so the
		// 48th draws GameScreen once, with cuadros at 1, still under LISTO.
		phone.frames(48);
		juego = (GameScreen) phone.screen();
	}

	/** Then READY and GO. */
	void juega() {
		abre();
		// VAMOS more frames bring cuadros to 101, so the first frame of play has already run when
		// this returns.
		phone.frames(GameScreen.VAMOS);
	}

	/** A dog on the cat: the fight happens on the next frame. */
	void pelea() {
		// The dog is a copy of the cat's own rectangle. It moves about 3 pixels before the check,
		// which still leaves it overlapping the cat.
		juego.perros.add(new Rectangle(juego.gato));
		phone.frames(1);
	}

	void termina(int puntos) {
		juego.puntos = puntos;
		// With one life left, a single fight ends the game in the same frame, with puntos already
		// set for the record check.
		juego.vidas = 1;
		pelea();
	}

	@Test
	public void playStartsAfterReadyAndGoWithTheDayMusicAndTheStreetRunsAndWraps() throws Exception {
		abre();
		// The game's constructor hides the banner, which leaves the MMAdView INVISIBLE.
		assertEquals(View.INVISIBLE, ((MMAdView) MainActivityTest.campo(phone.activity, "adView")).getVisibility());
		assertTrue(phone.drew(game.tReady) && phone.drew(game.listoImagen));
		phone.frames(GameScreen.LISTO);
		assertTrue(phone.drew(game.tGo));
		assertFalse(game.musicaDeDia.isPlaying());
		// The 1 + 60 + 39 frames leave cuadros at exactly VAMOS, the frame that starts the day
		// music; play itself begins on the next frame.
		phone.frames(GameScreen.VAMOS - GameScreen.LISTO - 1);
		assertTrue(game.musicaDeDia.isPlaying());
		game.fachada1.x = 899;
		game.barda2.x = -900;
		phone.frames(1);
		// 899 plus speed 2.002 passes 900, so it wraps by 1800: 901.002 - 1800 = -898.998, which
		// is -901 plus the speed.
		assertEquals(-901 + juego.velocidad, game.fachada1.x, 0.01f);
		assertEquals(-900 + juego.velocidad, game.barda2.x, 0.01f);
		assertTrue(phone.drew(game.gatoImagen) && phone.drew(game.sol) && phone.drew(game.prohibido));
		phone.frames(GameScreen.LLEGADA);
		// Only cuadros 135 in 102..146 is a multiple of LLEGADA, so exactly one comer arrives, and
		// it is still on screen after moving about 22 pixels.
		assertEquals(1, juego.ratones.size + juego.perros.size + juego.huesosCalle.size);
	}

	@Test
	public void padMovesTheCatUpAndDownWithinTheStreet() {
		juega();
		float y = juego.gato.y;
		phone.touch(MotionEvent.ACTION_DOWN, 750, 140);
		assertEquals(y + 4, juego.gato.y, 0);
		phone.touch(MotionEvent.ACTION_UP, 750, 140);
		phone.touch(MotionEvent.ACTION_DOWN, 750, 60);
		phone.frames(100);
		// The touch frame and 100 more would take 124 down by 404, so Math.max holds the cat at 0.
		assertEquals(0, juego.gato.y, 0);
	}

	@Test
	public void theCatEatsAMouseAndPicksUpABone() {
		juega();
		juego.ratones.add(new Rectangle(juego.gato));
		juego.huesosCalle.add(new Rectangle(juego.gato));
		// The copies of the cat still overlap it after the street moves them by the speed, so both
		// are met and removed in this frame.
		phone.frames(1);
		assertEquals(1, juego.puntos);
		assertEquals(1, juego.huesos);
		assertEquals(0, juego.ratones.size + juego.huesosCalle.size);
		assertTrue(phone.drew(game.botonHueso));
	}

	@Test
	public void aFightCostsALifeAndTheThirdEndsTheGame() {
		juega();
		pelea();
		assertEquals(2, juego.vidas);
		assertEquals(0, juego.perros.size);
		assertTrue(phone.drew(game.peleaImagen) && phone.drew(game.menosVida));
		pelea();
		pelea();
		assertTrue(juego.terminado);
		assertTrue(phone.drew(game.tGameOver) && phone.drew(game.terminadoImagen));
		assertFalse(game.musicaDeDia.isPlaying() || game.musicaDeNoche.isPlaying());
	}

	@Test
	public void theBoneButtonThrowsOnlyWithBonesAndDrivesADogOff() {
		juega();
		phone.tap(60, 60);
		assertEquals(0, juego.huesosLanzados.size);
		juego.huesos = 1;
		juego.perros.add(new Rectangle(500, juego.gato.y, 80, 60));
		// The throw in the touch frame puts a 30x15 bone at x 570. The dog, moved to about 503 and
		// 80 wide, overlaps it, so the same frame's check removes both before the dog can reach
		// the cat at 600.
		phone.tap(60, 60);
		assertEquals(0, juego.huesos);
		assertEquals(0, juego.perros.size);
		assertEquals(3, juego.vidas);
	}

	@Test
	public void nightFallsWithTheMoonStarsAndNightMusic() {
		juega();
		// One frame brings reloj to DIA, which resets the clock, flips noche and swaps the music;
		// that frame then draws the night sky.
		juego.reloj = GameScreen.DIA - 1;
		phone.frames(1);
		assertTrue(juego.noche);
		assertTrue(phone.drew(game.luna) && phone.drew(game.estrellaImagen));
		assertFalse(phone.drew(game.sol));
		assertTrue(game.musicaDeNoche.isPlaying());
		assertFalse(game.musicaDeDia.isPlaying());
	}

	@Test
	public void theRecordIsSavedOnlyWhenBeatenAndATapGoesBackToTheMenu() {
		juega();
		Gdx.app.getPreferences("catavenger").putInteger("record", 5).flush();
		juego.record = 5;
		// A score of 3 does not beat 5, so nothing is written and the saved 5 stays.
		termina(3);
		assertFalse(juego.nuevoRecord);
		assertEquals(5, Gdx.app.getPreferences("catavenger").getInteger("record"));
		// A tap while terminado goes back to the menu on its touch-down frame.
		phone.tap(400, 400);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		juega();
		// The new GameScreen reads the record back from preferences in its constructor.
		assertEquals(5, juego.record);
		termina(7);
		assertTrue(phone.drew(game.tNewRecord));
		assertEquals(7, Gdx.app.getPreferences("catavenger").getInteger("record"));
	}

	@Test
	public void theInterstitialShowsAtGameOverOnlyOnWifi() throws Exception {
		juega();
		ConnectivityManager cm = phone.activity.getSystemService(ConnectivityManager.class);
		MMInterstitial intersticial = (MMInterstitial) MainActivityTest.campo(phone.activity, "fetchAvailableDisplayInterstitial");
		// With no wifi info, isWifiConnected is false, so no interstitial is even fetched.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		termina(0);
		assertFalse(intersticial.fetched);
		phone.tap(400, 400);
		juega();
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		termina(0);
		// Phone.frames idles the main looper after the frame, so the fetch posted there completes
		// before this check.
		assertTrue(intersticial.displayed);
	}
}
