/*
 * Checks the menu's touch handling through Phone taps in virtual coordinates: help shown while
 * held, the info panel with its two links and close button, and the START paw delay before
 * GameScreen. Each test starts after one menu frame, by which point the banner has been asked for
 * twice.
 */
package com.ZenvaBex.catavenger;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;
import android.view.View;

import com.millennialmedia.android.MMAdView;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

	Phone phone = new Phone();
	MainMenuScreen menu;
	MMAdView banner;

	@Before
	public void launch() throws Exception {
		MainActivityTest.turno(false);
		phone.launch();
		phone.surface();
		phone.frames(1);
		menu = (MainMenuScreen) phone.screen();
		banner = (MMAdView) MainActivityTest.campo(phone.activity, "adView");
	}

	@Test
	public void helpShowsOnlyWhileHeld() {
		phone.touch(MotionEvent.ACTION_DOWN, 750, 100);
		assertTrue(phone.drew(menu.ayudaImagen));
		phone.touch(MotionEvent.ACTION_UP, 750, 100);
		assertFalse(phone.drew(menu.ayudaImagen));
	}

	@Test
	public void infoHidesTheBannerAndItsLinksCloseItAndAskForTheBannerAgain() {
		// Closing the info panel asks for the banner once more, so the three rounds take the count
		// from 2 to 5.
		assertEquals(2, banner.adsRequested);
		String[][] salidas = { { "300", "190", "http://www.studio.example" },
				{ "400", "40", "http://www.studio.example/Privacy/Privacy_Policy.htm" }, { "740", "40", null } };
		for (String[] salida : salidas) {
			phone.tap(750, 430);
			assertTrue(phone.drew(menu.infoImagen));
			assertEquals(View.INVISIBLE, banner.getVisibility());
			phone.tap(470, 250);
			// A tap inside the open panel leaves inicia at 0.
			assertEquals(0, menu.inicia);
			phone.tap(Float.parseFloat(salida[0]), Float.parseFloat(salida[1]));
			if (salida[2] != null) {
				MainActivityTest.abre(phone, salida[2]);
			}
			phone.frames(1);
			assertFalse(phone.drew(menu.infoImagen));
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
		assertEquals(5, banner.adsRequested);
	}

	@Test
	public void aWebTapHeldAfterTheInfoClosesDoesNotStartTheGame() {
		phone.tap(750, 430);
		// The finger lands on the panel's web link at START's spot and stays down for two frames
		// after the panel closes, yet the menu must not read it as a START press.
		phone.touch(MotionEvent.ACTION_DOWN, 470, 190);
		phone.frames(2);
		phone.touch(MotionEvent.ACTION_UP, 470, 190);
		MainActivityTest.abre(phone, "http://www.studio.example");
		assertEquals(0, menu.inicia);
	}

	@Test
	public void startShowsThePawAndOpensTheGameFiftyFramesOn() {
		phone.tap(470, 190);
		assertTrue(phone.drew(menu.botonHuellaImagen));
		// The switch lands on the 47th frame after the tap's two frames, which is why
		// GameScreenTest's abre draws 48, the last being the game's own first frame.
		phone.frames(46);
		assertSame(menu, phone.screen());
		phone.frames(1);
		assertTrue(phone.screen() instanceof GameScreen);
	}
}
