package com.ZenvaBex.catavenger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * The street game, in the same 800x480 virtual space as the menu. The cat stays at one x below the
 * wall while the street, with its mice, dogs and bones, runs right towards it.
 */
public class GameScreen implements Screen {

	/** Frames until READY gives way to GO, until play begins, of a day or a night, between comers. */
	static final int LISTO = 60;
	static final int VAMOS = 100;
	static final int DIA = 900;
	static final int LLEGADA = 45;

	final ChargeFont game;

	OrthographicCamera camera;
	Preferences preferencias;
	TextureRegion[] cuadrosGato;
	TextureRegion aguja;

	Rectangle gato = new Rectangle(600, 120, 64, 64);
	Rectangle pelea;
	Array<Rectangle> ratones = new Array<Rectangle>();
	Array<Rectangle> perros = new Array<Rectangle>();
	Array<Rectangle> huesosCalle = new Array<Rectangle>();
	Array<Rectangle> huesosLanzados = new Array<Rectangle>();

	/**
	 * cuadros counts the frames since the screen opened and reloj those of the day or night.
	 * peleaCuadros counts down the frames the fight and the lost life still show.
	 */
	int cuadros = 0;
	int reloj = 0;
	int peleaCuadros = 0;
	int puntos = 0;
	int vidas = 3;
	int huesos = 0;
	int record;
	float velocidad = 2;
	boolean noche = false;
	boolean terminado = false;
	boolean nuevoRecord = false;

	public GameScreen(final ChargeFont gam)
	{
		game = gam;

		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);

		cuadrosGato = TextureRegion.split(game.gatoImagen, game.gatoImagen.getWidth() / 4, game.gatoImagen.getHeight())[0];
		aguja = new TextureRegion(game.agujaImagen);

		preferencias = Gdx.app.getPreferences("catavenger");
		record = preferencias.getInteger("record");

		ChargeFont.adsController.hideBannerAd();
	}

	public void render(float delta) {

		cuadros++;
		if (cuadros == VAMOS) {
			game.musicaDeDia.play();
		}
		if (cuadros > VAMOS && !terminado) {
			juega();
		}

		Gdx.gl.glClearColor(0, 0, noche ? 0.1f : 0.6f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		game.batch.draw(game.fachadaImage1, game.fachada1.x, game.fachada1.y, game.fachada1.width, game.fachada1.height);
		game.batch.draw(game.fachadaImage2, game.fachada2.x, game.fachada2.y, game.fachada2.width, game.fachada2.height);
		game.batch.draw(game.bardaImage1, game.barda1.x, game.barda1.y, game.barda1.width, game.barda1.height);
		game.batch.draw(game.bardaImage2, game.barda2.x, game.barda2.y, game.barda2.width, game.barda2.height);

		if (noche) {
			for (int i = 0; i < 5; i++) {
				game.batch.draw(game.estrellaImagen, 60 + i * 130, 440 - i % 2 * 20);
			}
			game.batch.draw(game.luna, 720, 400);
		} else {
			game.batch.draw(game.sol, 720, 400);
		}

		dibuja(game.ratonImagen, ratones);
		dibuja(game.perroImagen, perros);
		dibuja(game.huesoImagen, huesosCalle);
		dibuja(game.huesoArmaImagen, huesosLanzados);
		game.frameActual = cuadrosGato[cuadros / 8 % cuadrosGato.length];
		game.batch.draw(game.frameActual, gato.x, gato.y);
		if (peleaCuadros > 0) {
			game.batch.draw(game.peleaImagen, pelea.x, pelea.y);
		}

		// Score board: score, a heart for each life, bones, record, speed and clock.
		game.batch.draw(game.marcadorImagen, 10, 420);
		game.font.draw(game.batch, "SCORE " + puntos, 20, 455);
		for (int i = 0; i < vidas; i++) {
			game.batch.draw(game.corazon, 200 + i * 36, 430);
		}
		if (peleaCuadros > 0) {
			peleaCuadros--;
			game.batch.draw(game.menosVida, 200 + vidas * 36, 430);
		}
		game.batch.draw(game.marcadorDeHuesos, 10, 360);
		game.font1.draw(game.batch, "x " + huesos, 50, 390);
		game.font2.draw(game.batch, "RECORD " + record, 320, 455);
		game.batch.draw(game.velocimetroImagen, 480, 410);
		game.batch.draw(aguja, 530, 410, 0, 2, 40, 4, 1, 1, 180 - velocidad * 15);
		game.batch.draw(game.caratulaReloj, 620, 405);
		game.batch.draw(aguja, 650, 435, 0, 2, 28, 4, 1, 1, 90 - reloj * 360f / DIA);

		game.batch.draw(game.botones, 710, 20);
		game.batch.draw(huesos > 0 ? game.botonHueso : game.prohibido, 20, 20);

		if (cuadros < VAMOS) {
			game.batch.draw(game.listoImagen, 200, 140);
			game.batch.draw(cuadros < LISTO ? game.tReady : game.tGo, 250, 210);
		}

		if (terminado) {
			game.batch.draw(game.terminadoImagen, 200, 140);
			game.batch.draw(game.tGameOver, 250, 260);
			game.font3.draw(game.batch, "" + puntos, 380, 230);
			if (nuevoRecord) {
				game.batch.draw(game.tNewRecord, 250, 150);
			}
			// A tap goes back to the menu, which asks for the banner again.
			if (Gdx.input.justTouched()) {
				game.setScreen(new MainMenuScreen(game));
				dispose();
			}
		}

		game.batch.end();
	}

	/** One frame of play: moves everything, reads the buttons and applies what the cat meets. */
	void juega() {
		velocidad += 0.002f;
		mueveCalle(game.fachada1);
		mueveCalle(game.fachada2);
		mueveCalle(game.barda1);
		mueveCalle(game.barda2);

		if (cuadros % LLEGADA == 0) {
			int cual = MathUtils.random(2);
			if (cual == 0) {
				llega(ratones, game.ratonImagen);
			} else if (cual == 1) {
				llega(perros, game.perroImagen);
				game.ladrido.play();
			} else {
				llega(huesosCalle, game.huesoImagen);
			}
		}
		mueve(ratones, velocidad);
		mueve(huesosCalle, velocidad);
		mueve(perros, velocidad * 1.5f);
		mueve(huesosLanzados, -8);

		if (Gdx.input.isTouched()) {
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);

			// The pad: its upper half moves the cat up, its lower half down.
			if ((touchPos.x > 710) && (touchPos.x < 790) && (touchPos.y > 100) && (touchPos.y < 180)) {
				gato.y = Math.min(gato.y + 4, 236);
			}
			if ((touchPos.x > 710) && (touchPos.x < 790) && (touchPos.y > 20) && (touchPos.y < 100)) {
				gato.y = Math.max(gato.y - 4, 0);
			}
			// The bone button throws once a tap, and only with bones in hand.
			if ((touchPos.x > 20) && (touchPos.x < 100) && (touchPos.y > 20) && (touchPos.y < 100) && Gdx.input.justTouched() && (huesos > 0)) {
				huesos--;
				huesosLanzados.add(new Rectangle(gato.x - 30, gato.y + 24, 30, 15));
			}
		}

		if (choca(ratones, gato) != null) {
			puntos++;
			game.gatoComiendo.play();
			game.chillido.play();
		}
		if (choca(huesosCalle, gato) != null) {
			huesos++;
		}
		for (int i = huesosLanzados.size - 1; i >= 0; i--) {
			if (choca(perros, huesosLanzados.get(i)) != null) {
				huesosLanzados.removeIndex(i);
				game.ladrido.play();
			}
		}
		Rectangle perro = choca(perros, gato);
		if (perro != null) {
			pelea = perro;
			peleaCuadros = 30;
			vidas--;
			game.ladridoEnojado.play();
			game.maullido.play();
		}

		reloj++;
		if (reloj == DIA) {
			reloj = 0;
			noche = !noche;
			paraMusica();
			(noche ? game.musicaDeNoche : game.musicaDeDia).play();
		}

		if (vidas == 0) {
			terminado = true;
			paraMusica();
			if (puntos > record) {
				record = puntos;
				nuevoRecord = true;
				preferencias.putInteger("record", record);
				preferencias.flush();
			}
			if (ChargeFont.adsController.isWifiConnected()) {
				ChargeFont.adsController.showIntersticial();
			}
		}
	}

	/** Moves a facade or wall right with the street, and back one pair's width once it is past. */
	void mueveCalle(Rectangle parte) {
		parte.x += velocidad;
		if (parte.x >= 900) {
			parte.x -= 1800;
		}
	}

	/** A comer comes in at the left edge at a random street height. */
	void llega(Array<Rectangle> cosas, Texture imagen) {
		cosas.add(new Rectangle(-imagen.getWidth(), MathUtils.random(0, 300 - imagen.getHeight()), imagen.getWidth(), imagen.getHeight()));
	}

	/** Moves each one by paso, and drops those that have left the screen. */
	void mueve(Array<Rectangle> cosas, float paso) {
		for (int i = cosas.size - 1; i >= 0; i--) {
			Rectangle cosa = cosas.get(i);
			cosa.x += paso;
			if (cosa.x > 800 || cosa.x + cosa.width < 0) {
				cosas.removeIndex(i);
			}
		}
	}

	/** Takes out and returns the first one that meets zona, or null. */
	Rectangle choca(Array<Rectangle> cosas, Rectangle zona) {
		for (int i = 0; i < cosas.size; i++) {
			if (cosas.get(i).overlaps(zona)) {
				return cosas.removeIndex(i);
			}
		}
		return null;
	}

	void dibuja(Texture imagen, Array<Rectangle> cosas) {
		for (Rectangle cosa : cosas) {
			game.batch.draw(imagen, cosa.x, cosa.y, cosa.width, cosa.height);
		}
	}

	void paraMusica() {
		game.musicaDeDia.stop();
		game.musicaDeNoche.stop();
	}

	public void resize(int width, int height) {

	}

	public void show() {

	}

	public void hide() {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void dispose() {
		paraMusica();
	}

}
