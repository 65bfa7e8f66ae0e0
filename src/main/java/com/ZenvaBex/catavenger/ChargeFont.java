/*
 * Loads every font, texture, sound and music track the game shares once in create, keeps them in
 * package-visible fields that screens reach through the game object, and releases them in dispose.
 * The constructor stores the platform AdsController in a static field before create runs, so
 * create and any screen can call it through the class without holding the game. create ends by
 * handing control to MainMenuScreen. From then on render only forwards each frame to whichever
 * screen is current, and screens switch themselves with setScreen.
 */
package com.ZenvaBex.catavenger;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class ChargeFont extends Game {

  SpriteBatch batch;
  BitmapFont font;
  BitmapFont font1;
  BitmapFont font2;
  BitmapFont font3;
  /**
   * Static so screens can call ChargeFont.adsController directly; a second ChargeFont instance
   * would replace the one the first was given.
   */
  static AdsController adsController;
  Texture listoImagen;
  Texture terminadoImagen;
  Texture estrellaImagen;
  Rectangle fachada1;
  Rectangle fachada2;
  Rectangle barda1;
  Rectangle barda2;
  Texture fachadaImage1;
  Texture bardaImage1;
  Texture fachadaImage2;
  Texture bardaImage2;
  Texture gatoImagen;
  Texture corazon;
  Texture menosVida;
  Texture perroImagen;
  Texture ratonImagen;
  Texture peleaImagen;
  Texture huesoImagen;
  Texture botones;
  Texture botonHueso;
  Texture sol;
  Texture luna;
  Texture tReady;
  Texture tGo;
  Texture tGameOver;
  Texture tNewRecord;
  Texture marcadorImagen;
  Texture velocimetroImagen;
  Texture agujaImagen;
  Texture marcadorDeHuesos;
  Texture caratulaReloj;
  Texture huesoArmaImagen;
  Texture prohibido;
  
  TextureRegion frameActual;
  
  
  Sound maullido;
  Sound ladrido;
  Sound chillido;
  Sound gatoComiendo;
  Sound ladridoEnojado;
  Music musicaDeDia;
  Music musicaDeNoche;
	
  public ChargeFont(AdsController adsController)
  {
	  ChargeFont.adsController = adsController;
  }
  
  public void create() {
	  
	  // Runs before any screen exists, so the banner request reaches the platform as soon as the
	  // game surface is created; it relies on the constructor having set adsController.
	  adsController.showBannerAd();
	  
	  batch = new SpriteBatch();
	  
	  // Se usa LibGDX para generar el fuente
	    
	    font = new BitmapFont(Gdx.files.internal("data/computer.fnt"), Gdx.files.internal("data/computer.png"), false);
	    font.getData().scale(-.05f);
	    font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	    
	    font1 = new BitmapFont(Gdx.files.internal("data/juice.fnt"), Gdx.files.internal("data/juice.png"), false);
	    font1.getData().scale(-.4f);
	    font1.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	    
	    font2 = new BitmapFont(Gdx.files.internal("data/ccrige.fnt"), Gdx.files.internal("data/ccrige.png"), false);
	    // Opaque blue, unlike the white of the other three fonts.
	    font2.setColor(0f, 0f, 1.0f, 1.0f);
	    
	    // No files are given, so this uses the built-in default font of libGDX.
	    font3 = new BitmapFont();
	    font3.getData().scale(.7f);
	    font3.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	    	    	    
	    listoImagen =  new Texture(Gdx.files.internal("ready.png"));
	    terminadoImagen = new Texture(Gdx.files.internal("gameover.png"));
	    estrellaImagen = new Texture(Gdx.files.internal("estrella.png"));
	    
	    tReady =  new Texture(Gdx.files.internal("Tready.png"));
	    tGo =  new Texture(Gdx.files.internal("Tgo.png"));
	    tGameOver =  new Texture(Gdx.files.internal("Tgameover.png"));
	    tNewRecord =  new Texture(Gdx.files.internal("Tnewrecord.png"));
	    
	    botones =  new Texture(Gdx.files.internal("botones.png"));
	    botonHueso =  new Texture(Gdx.files.internal("botonhueso.png"));
	    
	    sol =  new Texture(Gdx.files.internal("sol.png"));
	    luna =  new Texture(Gdx.files.internal("luna.png"));
	    
	    
	    // Each strip is loaded twice into separate textures rather than sharing one, so each copy
	    // has its own dispose call below.
	    fachadaImage1 =  new Texture(Gdx.files.internal("fachada.png"));
	    fachada1 = new Rectangle();
	    fachada1.x = 0;
	    fachada1.y = 303;
	    fachada1.height = 160;
	    fachada1.width = 900;
	    
	    fachadaImage2 =  new Texture(Gdx.files.internal("fachada.png"));
	    fachada2 = new Rectangle();
	    // The copy starts one full width (900) to the left, so the two rectangles sit edge to edge
	    // covering x from -900 to 900 at the same height.
	    fachada2.x = -900;
	    fachada2.y = 303;
	    fachada2.height = 160;
	    fachada2.width = 900;
	    
	    bardaImage1 =  new Texture(Gdx.files.internal("barda.png"));
	    barda1 = new Rectangle();
	    barda1.x = 0;
	    // The fence sits 3 units below the facade (300 against 303) and has the same 160 by 900
	    // size.
	    barda1.y = 300;
	    barda1.height= 160;
	    barda1.width = 900;
	    
	    bardaImage2 =  new Texture(Gdx.files.internal("barda.png"));
	    barda2 = new Rectangle();
	    barda2.x = -900;
	    barda2.y = 300;
	    barda2.height= 160;
	    barda2.width= 900;
	    
	    gatoImagen =  new Texture(Gdx.files.internal("gato.png"));
	    maullido = Gdx.audio.newSound(Gdx.files.internal("gatoenojado.mp3"));
	    gatoComiendo = Gdx.audio.newSound(Gdx.files.internal("gatocomiendo.mp3"));
	    ratonImagen =  new Texture(Gdx.files.internal("raton.png"));
	    chillido = Gdx.audio.newSound(Gdx.files.internal("raton.mp3"));
	    perroImagen =  new Texture(Gdx.files.internal("perro.png"));
	    huesoImagen =  new Texture(Gdx.files.internal("hueso.png"));
	    huesoArmaImagen =  new Texture(Gdx.files.internal("huesoarma.png"));
	    ladrido = Gdx.audio.newSound(Gdx.files.internal("perroladrando.mp3"));
	    ladridoEnojado = Gdx.audio.newSound(Gdx.files.internal("perroenojado.mp3"));
	    
	    // Se carga la musica del juego
	    musicaDeDia = Gdx.audio.newMusic(Gdx.files.internal("So_Bueno.mp3"));
	    // Looping tracks keep playing until a screen stops them; nothing here starts either one.
	    musicaDeDia.setLooping(true);
	    musicaDeDia.setVolume(.9f);
	    
	    musicaDeNoche = Gdx.audio.newMusic(Gdx.files.internal("Move_Out.mp3"));
	    musicaDeNoche.setLooping(true);
	    musicaDeNoche.setVolume(.9f);
	    
	    corazon = new Texture(Gdx.files.internal("vida.png"));
	    menosVida = new Texture(Gdx.files.internal("menosvida.png"));
	    marcadorImagen =  new Texture(Gdx.files.internal("marcador.png"));
	    peleaImagen =  new Texture(Gdx.files.internal("pelea.png"));
	    velocimetroImagen =  new Texture(Gdx.files.internal("velocimetro.png"));
	    agujaImagen =  new Texture(Gdx.files.internal("aguja.png"));
	    marcadorDeHuesos =  new Texture(Gdx.files.internal("arma.png"));
	    caratulaReloj =  new Texture(Gdx.files.internal("caratulareloj.png"));
	    prohibido =  new Texture(Gdx.files.internal("prohibido.png"));

	    // Placed after all loading so the first screen finds every shared asset ready.
	    setScreen(new MainMenuScreen(this));
  }

  public void render() {
      // Without this call Game would not pass frames to the current screen, and nothing would be
      // drawn.
      super.render();
  }

  public void dispose() {
      // Releases each texture, sound, music track and font that create made, plus the batch;
      // frameActual and the rectangles hold nothing to release. Screens must not use these assets
      // after this point.
      batch.dispose();
      font.dispose();
      font1.dispose();
      font2.dispose();
      font3.dispose();
      listoImagen.dispose();
      terminadoImagen.dispose();
      estrellaImagen.dispose();
      tReady.dispose();
      tGo.dispose();
      tGameOver.dispose();
      tNewRecord.dispose();
      botones.dispose();
      botonHueso.dispose();
      sol.dispose();
      luna.dispose();
      fachadaImage1.dispose();
      fachadaImage2.dispose();
      bardaImage1.dispose();
      bardaImage2.dispose();
      gatoImagen.dispose();
      maullido.dispose();
      gatoComiendo.dispose();
      ratonImagen.dispose();
      chillido.dispose();
      perroImagen.dispose();
      ladrido.dispose();
      ladridoEnojado.dispose();
      musicaDeDia.dispose();
      musicaDeNoche.dispose();
      corazon.dispose();
      menosVida.dispose();
      velocimetroImagen.dispose();
      agujaImagen.dispose();
      marcadorImagen.dispose();
      peleaImagen.dispose();
      huesoImagen.dispose();
      marcadorDeHuesos.dispose();
      caratulaReloj.dispose();
      huesoArmaImagen.dispose();
      prohibido.dispose();
      
  }
}
