/*
 * Pairs a SpriteBatch with an orthographic camera that can be resized to a drawing target's pixel
 * size.
 */
package photo.smile.comic.dragonz.toolsall.manager;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Camerabuffer {
	private OrthographicCamera cam;

	public SpriteBatch spritebatch;

	Camerabuffer() {
         cam = new OrthographicCamera();
		 cam.setToOrtho(false);
        spritebatch = new SpriteBatch();

	}

	/**
	 * Sets a y-up w-by-h projection with the origin at bottom-left, so one unit is one pixel of
	 * the target.
	 */
	public void resizeBatchforbuffer(int w,int h){
		cam.setToOrtho(false,w,h);
       spritebatch.setProjectionMatrix(cam.combined);

	}



}
