/*
 * Shows the info image in a stage that scrolls only vertically. create() builds the stage, routes
 * input through a multiplexer and loads the image at full screen width; it must run before
 * render(), which clears to white, then steps the stage by Home.deltatime and draws it.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class infopage {

static Texture infotex;
static InputMultiplexer inputMultiplexer;
static Stage stage;

public static void create() {


    stage = new Stage();
    
    // The multiplexer tries processors in order, so the stage receives an event only when
    // inits.controller does not handle it.
    inputMultiplexer = new InputMultiplexer(inits.controller, stage);

    Gdx.input.setInputProcessor (inputMultiplexer);

    infotex = new Texture(Gdx.files.internal ("infopage.png"), true);
    infotex.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
	Image info = new Image(infotex);
	Table infotable = new Table();
	infotable.add(info).width(Gdx.graphics.getWidth()).height(Gdx.graphics.getWidth());
	ScrollPane scroller = new ScrollPane(infotable); 
	scroller.setScrollingDisabled(true, false);
    scroller.setCancelTouchFocus(false);
	scroller.addListener(new InputListener(){
		// Stopping the event keeps the press from reaching parent actors, and returning true keeps
		// later events for that pointer on the pane.
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { event.stop();
			return true; }
        public void touchDragged(InputEvent event, float x, float y, int pointer) {}
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {}});

	scroller.setWidth(Gdx.graphics.getWidth());
	// The pane starts at the bottom, so the top Home.a*260 pixels of the screen stay uncovered.
	scroller.setHeight(Gdx.graphics.getHeight() - Home.a * 260f); 

	stage.addActor(scroller);
}


		public static void render() {

	        Gdx.gl.glClearColor(1, 1, 1, 1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	        stage.act(Home.deltatime);
	        stage.draw();
	       

	}


	public void resize(int i, int i0) {
		
	}

}
