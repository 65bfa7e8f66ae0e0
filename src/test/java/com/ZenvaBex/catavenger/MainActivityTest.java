/*
 * Checks MainActivity under Robolectric: which ad network a launch picks, and how each banner is
 * laid out, shown, hidden and kept through the lifecycle. It also checks the browser links, the
 * interstitial and the wifi check. The static helpers turno and campo reach into fields by
 * reflection and are shared with the screen tests, as is abre for checking browser intents. Each
 * test relaunches through Phone after setting the turn.
 */
package com.ZenvaBex.catavenger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	Phone phone = new Phone();

	/** Makes the next launch a Tappx one, or a Millennial one. */
	static void turno(boolean tappx) throws Exception {
		// setAccessible lifts Java's access check. The null target works because the field is
		// static, so the write holds for every later launch.
		Field turno = SessionInfo.class.getDeclaredField("mAdTurn");
		turno.setAccessible(true);
		turno.setFloat(null, tappx ? 0 : -1);
	}

	static Object campo(Object objeto, String nombre) throws Exception {
		// getDeclaredField sees only fields declared by the object's exact class, so inherited
		// fields cannot be read this way.
		Field campo = objeto.getClass().getDeclaredField(nombre);
		campo.setAccessible(true);
		return campo.get(objeto);
	}

	ViewGroup content() {
		// android.R.id.content is the frame that holds the views the activity set or added.
		return phone.activity.findViewById(android.R.id.content);
	}

	@Test
	public void launchCreatesTheGameOnTheMenuAndAsksForTheBanner() throws Exception {
		turno(false);
		phone.launch();
		ChargeFont game = phone.surface();
		assertNotNull(game.batch);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		// No frame has been drawn yet, so the count is 1; MainMenuScreenTest sees 2 after the
		// menu's first frame.
		assertEquals(1, ((MMAdView) campo(phone.activity, "adView")).adsRequested);
	}

	@Test
	public void adTurnIsTappxOnTurnsOneSixElevenAndMillennialOtherwise() throws Exception {
		turno(false);
		String turnos = "";
		for (int i = 0; i < 12; i++) {
			// Each call advances the turn, so the string records twelve turns in a row: T lands on
			// zero-based calls 1, 6 and 11, every fifth after the first.
			turnos += SessionInfo.isTappxTurn() ? "T" : "M";
		}
		assertEquals("MTMMMMTMMMMT", turnos);
	}

	@Test
	public void millennialLaunchPinsTheWidestBannerThatFits() throws Exception {
		// Each case gives the screen width in dp, then the expected banner width and height. 728
		// and 480 are the smallest widths for the two larger banners, so 727 falls to 480x60 and
		// 479 falls to 320x50.
		int[][] casos = { { 728, 728, 90 }, { 727, 480, 60 }, { 480, 480, 60 }, { 479, 320, 50 } };
		for (int[] caso : casos) {
			// mdpi means a density of one, so layout sizes in pixels equal the dp sizes in the
			// cases.
			RuntimeEnvironment.setQualifiers("w" + caso[0] + "dp-mdpi");
			turno(false);
			phone.launch();
			RelativeLayout layout = (RelativeLayout) content().getChildAt(0);
			// The game's GL view is the layout's first child and fills the width; the banner is
			// the second child, pinned to the bottom centre.
			assertSame(phone.graphics.getView(), layout.getChildAt(0));
			assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getChildAt(0).getLayoutParams().width);
			RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams();
			assertSame(campo(phone.activity, "adView"), layout.getChildAt(1));
			assertEquals(caso[1] + "x" + caso[2], banner.width + "x" + banner.height);
			assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
			assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		}
	}

	@Test
	public void tappxLaunchShowsTheTappxBannerAtTheBottomAndTakesItAway() throws Exception {
		turno(true);
		phone.launch();
		// Before showBannerAd the content holds only the GL view. The banner is added beside it as
		// a second child and is removed again on hide.
		assertEquals(1, content().getChildCount());
		assertSame(phone.graphics.getView(), content().getChildAt(0));
		phone.activity.showBannerAd();
		assertSame(MainActivity.mTappxAd, content().getChildAt(1));
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) MainActivity.mTappxAd.getLayoutParams()).gravity);
		phone.activity.hideBannerAd();
		assertEquals(1, content().getChildCount());
	}

	@Test
	public void millennialBannerShowsWithAnAdRequestAndHides() throws Exception {
		turno(false);
		// Showing makes the banner visible with a request set, and the count stays at one request
		// in all.
		phone.launch().showBannerAd();
		MMAdView banner = (MMAdView) campo(phone.activity, "adView");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertNotNull(banner.request);
		assertEquals(1, banner.adsRequested);
		phone.activity.hideBannerAd();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	/** The address the activity last opened in the browser. */
	static void abre(Phone phone, String direccion) {
		// getNextStartedActivity takes the intent out of the shadow's record, so a later call sees
		// a different one.
		Intent intent = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(direccion, intent.getDataString());
	}

	@Test
	public void linksOpenTheBrowser() {
		phone.launch().web();
		abre(phone, "http://www.studio.example");
		phone.activity.policyPrivacy();
		abre(phone, "http://www.studio.example/Privacy/Privacy_Policy.htm");
	}

	@Test
	public void interstitialIsDisplayedOnceFetched() throws Exception {
		phone.launch().showIntersticial();
		MMInterstitial intersticial = (MMInterstitial) campo(phone.activity, "fetchAvailableDisplayInterstitial");
		// The fetch is posted to the main looper, so it runs only when the looper idles. display
		// keeps whether the fetch had completed, so both flags being true means display came after
		// the fetch.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(intersticial.fetched && intersticial.displayed);
	}

	@Test
	public void wifiIsConnectedOnlyWhenItsInfoSaysSo() {
		phone.launch();
		ConnectivityManager cm = phone.activity.getSystemService(ConnectivityManager.class);
		// A null info and then a DISCONNECTED one both read as not connected; only CONNECTED reads
		// true.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(phone.activity.isWifiConnected());
		for (boolean conectada : new boolean[] { false, true }) {
			shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
					ConnectivityManager.TYPE_WIFI, 0, true, conectada ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
			assertEquals(conectada, phone.activity.isWifiConnected());
		}
	}

	@Test
	public void lifecycleKeepsTheTappxBannerUntilDestroyAndLetsMillennialBe() throws Exception {
		turno(true);
		phone.launch().showBannerAd();
		// Pause and resume leave the banner in place as the second content child.
		phone.controller.pause().resume();
		assertSame(MainActivity.mTappxAd, content().getChildAt(1));
		// Destroy takes the banner out of the view tree, so it has no parent afterwards.
		phone.controller.pause().stop().destroy();
		assertNull(MainActivity.mTappxAd.getParent());
		turno(false);
		// mTappxAd is a static field on MainActivity. The second launch runs the whole lifecycle
		// with the MMAdView banner and passes as long as no call throws.
		phone.launch();
		phone.controller.pause().resume().pause().stop().destroy();
	}
}
