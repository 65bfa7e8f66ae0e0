/*
 * Draws the start menu in an 800 by 480 camera space and, each frame, polls the current touch
 * against fixed boxes rather than using input events. The fields inicia, info and anuncio carry
 * state between frames. A start tap begins a frame count that shows a paw and then replaces this
 * screen with GameScreen. The info box opens an overlay whose links call the AdsController, and
 * closing it requests the banner again. The screen reads the shared batch from ChargeFont and owns
 * only its four textures.
 */
package com.ZenvaBex.catavenger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen implements Screen {

	final ChargeFont game;
	
	OrthographicCamera camera;
	
	Texture ayudaImagen;
    Texture inicioImagen;
    Texture infoImagen;
    Texture botonHuellaImagen;
    
    /**
     * inicia: 0 means idle, and above 0 it counts frames after start is tapped. info: 1 shows the
     * info overlay, and 2 waits after it closes for the finger to lift. anuncio: 1 requests the
     * banner on the next frame.
     */
    int inicia = 0;
    int info = 0;
    int anuncio = 1;

    public MainMenuScreen(final ChargeFont gam)
	{
		game = gam;
		
		camera = new OrthographicCamera();
        // Touches are unprojected into these 800 by 480 units, so every hit box below holds on any
        // screen size.
        camera.setToOrtho(false, 800, 480);
        
        ayudaImagen = new Texture(Gdx.files.internal("ayuda.png"));
        inicioImagen = new Texture(Gdx.files.internal("inicio.png"));
        infoImagen = new Texture(Gdx.files.internal("info.png"));
        botonHuellaImagen = new Texture(Gdx.files.internal("botonhuella.png"));
	}
    
	public void render(float delta) {
		
		if (anuncio == 1){
			ChargeFont.adsController.showBannerAd();
			anuncio = 0;
		}
		
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        game.batch.draw(inicioImagen, 0, 0, 800, 480);
        
        // The touch that closed the overlay reaches the menu only after the finger lifts.
        if ((info == 2) && !Gdx.input.isTouched()){
        	info = 0;
        }
        
        // These checks repeat on every frame the finger is down, so the help image shows only
        // while the help box is held.
        if (Gdx.input.isTouched()) {
            Vector3 touchPos = new Vector3();
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPos);
            
            if ((touchPos.x > 710) && (touchPos.x < 790) && (touchPos.y > 70 ) && (touchPos.y < 130) && (info == 0)){
            	game.batch.draw(ayudaImagen, 20, 80);
            }
            
            if ((touchPos.x > 710) && (touchPos.x < 790) && (touchPos.y > 390 ) && (touchPos.y < 470) && (info == 0)){
            	info = 1;
            }
            
            if ((touchPos.x > 400) && (touchPos.x < 540) && (touchPos.y > 100 ) && (touchPos.y < 280) && (info == 0)){
            	// Reset to 1 on every held frame, so the countdown below moves only after the
            	// finger leaves the start box.
            	inicia = 1;
            }
         }
        
        if (info == 1){
        	// Called on every frame the overlay is open, not just once.
        	ChargeFont.adsController.hideBannerAd();
        	game.batch.draw(infoImagen, 0, 0);
        	if (Gdx.input.isTouched()) {
	            Vector3 touchPos = new Vector3();
	            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	            camera.unproject(touchPos);
	            if ((touchPos.x > 237) && (touchPos.x < 552) && (touchPos.y > 175 ) && (touchPos.y < 213) ){
	            	ChargeFont.adsController.web();	//Web
	            	info = 2;
	            	anuncio = 1;
	            }
	            if ((touchPos.x > 333) && (touchPos.x < 469) && (touchPos.y > 25 ) && (touchPos.y < 56) ){
	            	ChargeFont.adsController.policyPrivacy();	//Privacy
	            	info = 2;
	            	anuncio = 1;
	            }
	            if ((touchPos.x > 699) && (touchPos.x < 785) && (touchPos.y > 14 ) && (touchPos.y < 74) ){
	            	info = 2;
	            	anuncio = 1;
	            }
	         }
        }
        
        // Counts one per frame from 1, so reaching 50 takes 49 frames, during which the paw is
        // drawn over the start box.
        if (inicia > 0){
        	inicia ++;
        	game.batch.draw(botonHuellaImagen, 385, 107, 160, 160);
        }
        
        if (inicia == 50 )
        {
        	// The switch happens mid-batch, so the paw is drawn before its texture is freed.
        	game.setScreen(new GameScreen(game));
        	game.batch.flush();
            // Frees only this screen's textures; the shared assets in ChargeFont stay loaded for
            // GameScreen.
            dispose();
        }
    
        
        game.batch.end();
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
		ayudaImagen.dispose();
		inicioImagen.dispose();
		infoImagen.dispose();
		botonHuellaImagen.dispose();
	}

}
