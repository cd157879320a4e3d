/*
 * An editable sticker: a scene2d group wrapping a GroupSticker that holds the sprite, plus four
 * handle images on the stage root for rotating, free scaling, uniform scaling and deleting.
 * Touches act only while the current screen is STICKER_MENU and
 * ConfigSticker.Bangstickercodanghienko is false. A tap or pan on an unselected sticker selects it
 * by turning on the inner sticker's debug flag and showing the handles; later gestures move,
 * pinch-scale or rotate it. Gesture and handle changes are followed by Kiemsoatanh, which maps the
 * sticker's corners to stage coordinates, stores them in the bounding polygon and moves the
 * handles onto them. The texture setters size the inner sticker so its center sits on the inner
 * group's origin, then copy another sticker's transform and effects or fall back to ConfigSticker
 * defaults.
 */
package photo.smile.comic.dragonz.lopsticker.phusticker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.lopsticker.NhomanhSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

/**
 * Selection state lives in the inner sticker actor's debug flag, read and written here through
 * checkdebug and setdebug.
 */
public class Mysticker extends Group
{

	/**
	 * Scratch vectors for pinch: copies of the four gesture points rescaled by the baseline scale,
	 * refilled on every pinch event instead of allocating new ones.
	 */
	private Vector2 initialPointer1x = new Vector2();
	private Vector2 initialPointer2x = new Vector2();
	private Vector2 pointer1x = new Vector2();
	private Vector2 pointer2x = new Vector2();
	
	/**
	 * Inner group scale captured when a selected sticker is pressed or tapped; pinch multiplies it
	 * by the finger-distance ratio, so zoom is relative to the gesture start rather than
	 * compounding per event.
	 */
	private float scaleofzoommaininnix, scaleofzoommaininniy;
    /**
     * Inner group rotation captured at the same moment, reduced with Java's %, which keeps the
     * sign: -30 stays -30 and 400 becomes 40.
     */
    private float rotateofbegin;
	private float sc;
	private float scaleofzoommxONscaleofzoommy;
    private boolean isTouch = true;
    private NhomanhSticker nhomanhsticker;
	private Sprite sprite;
	private Stage stage;  
	private Image ctxoay;
	private Image ctvuong;
	private Image ctdelete;
	private Image ct;

	/**
	 * Stage-coordinate copies of the touch on each handle, filled by the handle listeners.
	 */
	private Vector2 touchPoint = new Vector2();
	private Vector2 xuayPoint = new Vector2();
	private Vector2 vuongPoint = new Vector2();
	private Vector2 dltPoint = new Vector2();
	
	/**
	 * Scratch points for Kiemsoatanh: the sticker actor's top-right, left-middle, bottom-right and
	 * top-left points and its origin, converted in place to stage coordinates.
	 */
	private Vector2 touchPointxxx = new Vector2();
	private Vector2 xuayPointxxx = new Vector2();
	private Vector2 vuongPointxxx = new Vector2();
	private Vector2 dltPointxxx = new Vector2();
	private Vector2 gocuvongooxxx =new Vector2();
	
	/**
	 * Touch points in handle-local coordinates; the control methods convert them in place to this
	 * group's local space, so each must be set fresh before every call.
	 */
	private Vector2 touchPointback = new Vector2();
	private Vector2 xuayPointback = new Vector2();
	private Vector2 vuongPointback = new Vector2();
	private Vector2 dltPointback = new Vector2();

	/**
	 * Quad of the sticker's corners in stage coordinates, rebuilt by Kiemsoatanh.
	 */
	public Polygon  hinhchunhatbaoquanhsticker;
	/**
	 * Eight floats, an x,y pair for each of four corners; the same array is handed to the polygon
	 * every time.
	 */
	public float[] verts;  
	private GroupSticker omtext;
	
	/**
	 * Boquathe, when not null, is the sticker whose transform and effects this one copies; dc is
	 * passed to GroupSticker unchanged. Listeners are attached before the handles exist, and
	 * Kiemsoatanh runs once before the texture setup sizes the sticker.
	 */
	public Mysticker(NhomanhSticker nhomanhsticker,Stage stage, Sprite sprite,boolean dc,final	 Mysticker Boquathe)
	{

		 this.stage = stage;
		this.sprite = sprite;

		this.nhomanhsticker=nhomanhsticker;
		omtext = new GroupSticker( this.stage, this.sprite ,dc);

	
		verts = new float[]
		{ 	 
			0,0,	 	
			0,0,	
			0,0,
			0,0
		};
		
		
		
		hinhchunhatbaoquanhsticker = new Polygon();	
	
		
		
		// Gestures on the inner group handle press, tap and pinch; pan is handled by the listener
		// on this outer group instead.
		omtext.addListener(new ActorGestureListener(){
			 @Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
			 if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU && !ConfigSticker.Bangstickercodanghienko)
			 {
				 // A press on an unselected sticker only logs; selection happens in tap or pan. A
				 // press on a selected one recaptures the scale and rotation baseline, so a pinch
				 // that follows starts from the current transform.
				 if (checkdebug() != true) {
					
					 Gdx.app.error("tdouwn", ";true");
					 
					 }
				 else
					{

				

	         		setdebug(true);
	         		hiencongcuchinhco(true);
	         		
	         		scaleofzoommaininnix=omtext.getScaleX();
	         		scaleofzoommaininniy=omtext.getScaleY();  
	         		scaleofzoommxONscaleofzoommy=scaleofzoommaininnix/scaleofzoommaininniy;
	                
	         		rotateofbegin=omtext.getRotation()%360;  
	                    
					
					}

	
     		}
			// super always runs, so the gesture detector still sees the press even when the menu
			// check fails.
			super.touchDown(event, x, y, pointer, button);
			 }
		 
			// A tap on a selected sticker only refreshes the baseline; on an unselected one it
			// selects the sticker, shows the handles and places them with Kiemsoatanh.
			public void tap(InputEvent event, float x, float y, int count, int button) {
				super.tap(event, x, y, count, button);
				
				

				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					if(ConfigSticker.Bangstickercodanghienko)return;
					if (checkdebug() == true) {
		
						ASManager.getInstance().stickerservice.Runoutoopt(false);
					
						scaleofzoommaininnix=omtext.getScaleX();
		         		scaleofzoommaininniy=omtext.getScaleY();   
		         		scaleofzoommxONscaleofzoommy=scaleofzoommaininnix/scaleofzoommaininniy;	 
		         		rotateofbegin=omtext.getRotation()%360;   
						}
					 else
						{
						 	

							setdebug(true);
			         		hiencongcuchinhco(true);
			         		
			         		
			             
			        		ASManager.getInstance().stickerservice.Runoutoopt(false);
						
			         		
			         		
			         		Kiemsoatanh();
						
						}
				 }
			}
			

			  @Override
				  public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
			 
				  
				  // Points are multiplied by the scale the inner group had when the gesture began,
				  // weighting x and y distances by it so the measured finger angle is not skewed
				  // when scaleX and scaleY differ.
				  initialPointer1x.set(initialPointer1.x, initialPointer1.y).scl(scaleofzoommaininnix,	scaleofzoommaininniy);
					initialPointer2x.set(initialPointer2.x, initialPointer2.y).scl(scaleofzoommaininnix, scaleofzoommaininniy);
					pointer1x.set(pointer1.x, pointer1.y).scl(scaleofzoommaininnix, scaleofzoommaininniy);
					pointer2x.set(pointer2.x, pointer2.y).scl(scaleofzoommaininnix, scaleofzoommaininniy);
				  
				  
				  float  angle;
				
					// Compute angle
					Vector2 initialVector = initialPointer2x.sub(initialPointer1x).nor();
					Vector2 currentVector = pointer2x.sub(pointer1x).nor();
					

					// Difference of the two finger-line angles in degrees, shifted by 360 and
					// taken mod 360: an initial line at 0° and a current one at -90° give (-90 +
					// 360) % 360 = 270.
					angle = (float)(((float)(Math.atan2(currentVector.y, currentVector.x)
										- Math.atan2(initialVector.y, initialVector.x))
										* 180.0f / Math.PI + 360) % 360); 
				    
					
					
			
				     // Unlike tap, pinch changes only a sticker that is already selected.
				     if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU && !ConfigSticker.Bangstickercodanghienko)
						 {
							 if (checkdebug() == true) {
					
							 
					         		
								 
								 ASManager.getInstance().stickerservice.Runoutoopt(false);
					         		


								 // Scale is the baseline times current finger distance over
								 // initial distance, measured on the raw pointers: a baseline of 2
								 // with fingers moving from 100 to 150 apart gives 3.
								 omtext.setScale( getZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2), scaleofzoommaininnix), getZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2), scaleofzoommaininniy));

								 
								 // Rotation is the baseline plus the gesture angle, so an angle of
								 // 270 looks the same as -90.
								 omtext.setRotation(angle+rotateofbegin);
						         
						         Kiemsoatanh();
						         controlpinch(); 
							
								
								
							 }
					   
						 }
					     super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
		}
			  
		 });
			
			
			
		  
		// Pan on this outer group moves the whole sticker, or selects it if it is not yet
		// selected.
		addListener(new ActorGestureListener() {
			
			 @Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				 
			     if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU && !ConfigSticker.Bangstickercodanghienko)
				 {
					 if (checkdebug() == true) {
					
		        		ASManager.getInstance().stickerservice.Runoutoopt(false);
						 
						// Pan deltas are in this group's local units, so they are multiplied by
						// its scale to become parent units; the X scale is used for both axes.
						setPosition(getX() + deltaX*getScaleX(), getY() + deltaY*getScaleX());
						Kiemsoatanh(); 
					
					 }
			 
					 else
					{

				
						ASManager.getInstance().stickerservice.Runoutoopt(false);
						setdebug(true);
						hiencongcuchinhco(true);
			           			  
				
					}
		        
				 }
		        super.pan(event, x, y, deltaX, deltaY);
		       
		    }
			 

		});
	

		// The inner group must be a child before Kiemsoatanh, whose stage conversion walks up the
		// parent chain.
		addActor(omtext);
		Taodaocat();
		Kiemsoatanh();
		
		// Called with the sprite's own texture, to size the inner sticker and either copy from
		// Boquathe or reset to defaults.
		settexxturemoichostickercu(this.sprite.getTexture(),Boquathe);
	}

	/**
	 * Builds the four handles from the shared atlas and wires them; the handles live on the stage
	 * root, so their touches are converted through stage coordinates.
	 */
	private void Taodaocat() {

		ctxoay = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("btquay"));
	
	    ct = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("btgoc"));
		ctvuong = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("btvuong"));

		ctdelete = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("btdlt"));

		
		// Rotate handle: press and drag both feed the touch point to controlxoay, then re-place
		// the handles.
		ctxoay.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 // When blocked, the event still goes to ClickListener, so its return value,
					 // which decides whether drag and up events reach this listener, is unchanged.
					 if(ConfigSticker.Bangstickercodanghienko)return super.touchDown(event, x, y, pointer, button);
					 // xuayPointback keeps the handle-local point for controlxoay to convert;
					 // xuayPoint gets a stage copy.
					 xuayPointback.set(x, y);
					 xuayPoint.set(x, y);
					 ctxoay.localToStageCoordinates(xuayPoint);
					 isTouch = true;
					 controlxoay();
					 
					 Kiemsoatanh();
	   			  
						 
				 }
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					 xuayPointback.set(x, y);
					 xuayPoint.set(x, y);
					 ctxoay.localToStageCoordinates(xuayPoint);
					 isTouch = true;
					 controlxoay();
					 Kiemsoatanh();
	   			  
					 
				 }
				
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					 isTouch = false;
					 
				 }

			}

		});
		// Handle at the sticker's top-right: dragging sets the X and Y scale independently through
		// controlaround.
		ct.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return super.touchDown(event, x, y, pointer, button);
					 touchPointback.set(x, y);
					 touchPoint.set(x, y);
					 ct.localToStageCoordinates(touchPoint);
					 isTouch = true;
					 controlaround();
					 
					 Kiemsoatanh();
	   			  
					 
				 }
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					 touchPointback.set(x, y);
					 touchPoint.set(x, y);
					 ct.localToStageCoordinates(touchPoint);
					 isTouch = true;
					 controlaround();
					 Kiemsoatanh(); 					 
				 }
				
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					 isTouch = false;
					 
				 }

			}

		});
		
		// Handle at the sticker's bottom-right: dragging scales both axes by the same factor
		// through controvuong.
		ctvuong.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return super.touchDown(event, x, y, pointer, button);
					 vuongPointback.set(x, y);
					 vuongPoint.set(x, y);
					 ctvuong.localToStageCoordinates(vuongPoint);
					 isTouch = true;
					 controvuong();
					 
					 Kiemsoatanh();
	   			  
					 
				 }
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					 vuongPointback.set(x, y);
					 vuongPoint.set(x, y);
					 ctvuong.localToStageCoordinates(vuongPoint);
					 isTouch = true;
					 controvuong();
					 Kiemsoatanh();
	   			  
					 
				 }
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					 isTouch = false;
					 
				 }

			}

		});
		
		// Acts on a full click, not a press, so ClickListener cancels it if the finger is lifted
		// off the handle.
		ctdelete.addListener(new ClickListener() {
			 
			 @Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(ASManager.getInstance().g.getCurrent()==Anime.Ty.STICKER_MENU)
				 {
					 if(ConfigSticker.Bangstickercodanghienko)return;
					ASManager.getInstance().stickerservice.Runoutoopt(true);
						 nhomanhsticker.bodebugtatcasticker();
					 dltPointback.set(x, y);
					 dltPoint.set(x, y);
					 ctdelete.localToStageCoordinates(dltPoint);
					  isTouch = true; 
					  
					  // The handles sit on the stage root, so removing the sticker alone would
					  // leave them on screen; they are removed right after and the debug flag is
					  // cleared.
					  nhomanhsticker.Removeandisposesticker(Mysticker.this);	
					     	hiencongcuchinhco(false);
							setdebug(false);
						
												
				 }
				
				
				
			}
			 
		 });
		
		 // Fixed 70x70 size; Kiemsoatanh subtracts half of it to center each handle on its point.
		 ctdelete.setSize(70, 70);
			ct.setSize(70, 70);
			ctxoay.setSize(70, 70);
			ctvuong.setSize(70, 70);
		}

	/**
	 * All four handles are removed first, so showing twice never adds duplicates. They are shown
	 * only when this sticker has a parent and is not inside nhomanhsticker's tree; isAscendantOf
	 * also returns true for the actor itself.
	 */
	public void hiencongcuchinhco(boolean hien) {
		
        ctdelete.remove();
		ct.remove();
		ctxoay.remove();
		ctvuong.remove();
		
		if(hien) {
			if (!nhomanhsticker.isAscendantOf(this) && hasParent()) {
				
				stage.addActor(ctdelete);		
				stage.addActor(ctxoay);			
				stage.addActor(ctvuong);			
				stage.addActor(ct);			
				Kiemsoatanh();
			}  
		} else {
			
			 ctdelete.remove();
				ct.remove();
				ctxoay.remove();
				ctvuong.remove();
			
		}
	}
	public boolean checkdebug() {
		return omtext.Getsticker().getDebug();
	}

	public void setdebug(boolean dataa) {
		omtext.Getsticker().setDebug(dataa);
	}

	/**
	 * Scale is dodai times second over fist, clamped to [-10, 10]. An exact 0 becomes 0.001, so
	 * controvuong, which divides by the absolute scale, does not get zero. With fist 0 and second
	 * positive the ratio is infinite and clamps to 10.
	 */
	private float getZZ(float second, float fist, float dodai) {

		
		
		sc = dodai * second / fist;

		if (sc > 10) {
			sc = 10;
			return sc;
		} else if (sc < -10) {
			sc = -10;
			return sc;
		} else if (sc == 0)
			sc = 0.001f;
		return sc;
		

	}

	/**
	 * Maps the sticker actor's local points through every parent transform to stage coordinates,
	 * stores the corners in the order bottom-left, bottom-right, top-right, top-left of the
	 * sticker's own frame, and centers each handle on its point. Call it after a change to
	 * position, scale, rotation or size, or the bounds and handles go stale.
	 */
	public void Kiemsoatanh() {
		touchPointxxx.set(omtext.Getsticker().getWidth(), omtext.Getsticker().getHeight());
		xuayPointxxx.set(0, omtext.Getsticker().getHeight()/2.0f);
		vuongPointxxx.set(omtext.Getsticker().getWidth(), 0);
		dltPointxxx.set(0, omtext.Getsticker().getHeight());

		gocuvongooxxx.set(0,0);

		
		
		omtext.Getsticker().localToStageCoordinates(touchPointxxx);
		omtext.Getsticker().localToStageCoordinates(xuayPointxxx);
		omtext.Getsticker().localToStageCoordinates(vuongPointxxx);		
		omtext.Getsticker().localToStageCoordinates(dltPointxxx);
		
		omtext.Getsticker().localToStageCoordinates(gocuvongooxxx);
		
		
		
		
		verts[0] = gocuvongooxxx. x;
		verts[1] = gocuvongooxxx. y;
		
		verts[2] = vuongPointxxx. x;
		verts[3] = vuongPointxxx. y;
		
		verts[4] = touchPointxxx. x;
		verts[5] = touchPointxxx. y;
		
		verts[6] = dltPointxxx. x;
		verts[7] = dltPointxxx. y;

		// setVertices is called each time although the array is the same object, so the polygon
		// marks its cached transformed vertices as stale.
		hinhchunhatbaoquanhsticker.setVertices(verts);
		// Rotate handle on the left middle, corner handle top-right, uniform handle bottom-right,
		// delete handle top-left.
		ctxoay.setPosition(-ctxoay.getWidth() / 2+xuayPointxxx.x, -ctxoay.getHeight() / 2+xuayPointxxx.y);
		ct.setPosition(-ct.getWidth() / 2+touchPointxxx.x, -ct.getHeight() / 2+touchPointxxx.y);
		ctvuong.setPosition(-ctvuong.getWidth() / 2+vuongPointxxx.x, -ctvuong.getHeight() / 2+vuongPointxxx.y);
		ctdelete.setPosition(-ctdelete.getWidth() / 2+dltPointxxx.x, -ctdelete.getHeight() / 2+dltPointxxx.y);

	
	}

	/**
	 * Moves the corner handle's touch into this group's local space, then undoes the inner
	 * rotation so the point is in the sticker's unrotated frame. The corner lies half the size
	 * from the center, so for a 200x100 sticker a point at (150, 75) gives 1.5 on both axes before
	 * the multiplication by this group's scale. A point left of or below the center gives a
	 * negative scale, mirroring the sticker.
	 */
	private void controlaround() {
		ct.localToStageCoordinates(touchPointback);
		stageToLocalCoordinates(touchPointback);
		touchPointback.rotateDeg(-omtext.getRotation());
		
		// A zero coordinate or zero size is skipped, since it would give a zero scale or a
		// division by zero.
		if ((touchPointback.x != 0) && (touchPointback.y != 0)&&((omtext.Getsticker().getWidth()!= 0)) && (omtext.Getsticker().getHeight()!= 0)) 
		{
			omtext.setScale((touchPointback.x / (omtext.Getsticker().getWidth()/2.0f)) * getScaleX(), (touchPointback.y / (omtext.Getsticker().getHeight()/2.0f)) * getScaleY());
			
			
			// Only the upper limit of 10 is applied here.
			if (omtext.getScaleX() >= 10) {
			omtext.setScaleX(10);

		}
		if (omtext.getScaleY() >= 10) {
			omtext.setScaleY(10);

		}
		
		
		}
		
	
	}
	
	/**
	 * The rotate handle sits at the sticker's left middle, 180° from the center in the unrotated
	 * frame, so 180 is subtracted: a touch at (-100, 0) gives 180 - 180 = 0, and one at (0, -100)
	 * gives 270 - 180 = 90. With a non-positive X scale the sticker is mirrored, the handle starts
	 * on the right at 0°, and no offset is used.
	 */
	private void controlxoay()
	{
		ctxoay.localToStageCoordinates(xuayPointback);
		stageToLocalCoordinates(xuayPointback);
		if ( omtext.getScaleX()>0)
			omtext.setRotation(xuayPointback.angleDeg() - 180);
		else
			omtext.setRotation(xuayPointback.angleDeg());
	}
	
	/**
	 * The factor is the touch's distance from this group's origin over the sticker's half
	 * diagonal: for 200x100 the half diagonal is about 111.8, so a point 223.6 away gives 2. It
	 * replaces the magnitude on both axes while keeping each sign, so a mirrored (-1, 1) becomes
	 * (-2, 2), and unequal scales from the corner handle become equal.
	 */
	private void controvuong() {
		ctvuong.localToStageCoordinates(vuongPointback);
		stageToLocalCoordinates(vuongPointback);
		
		
	
			if ((vuongPointback.x != 0) && (vuongPointback.y != 0)&&((omtext.Getsticker().getWidth()!= 0)) && (omtext.Getsticker().getHeight() != 0)) {
				float scale =  ((float)(vuongPointback.dst(0, 0) / Math.sqrt(Math.pow(omtext.Getsticker().getWidth()/2.0f, 2)
						+ Math.pow( omtext.Getsticker().getHeight()/2.0f, 2))));
				
				omtext.setScale((omtext.getScaleX() * scale)/Math.abs(omtext.getScaleX()), (scale * omtext.getScaleY())/Math.abs(omtext.getScaleY()));
				
	
			// Only X is checked; both axes now share one magnitude, so setting both to 10 with
			// their own signs keeps the mirroring.
			if (Math.abs(omtext.getScaleX()) >= 10) {
				omtext.setScale(Math.signum(omtext.getScaleX()) * 10, Math.signum(omtext.getScaleY()) * 10);

			}
					}
		
		
	}
	
	
	
	
	/**
	 * Same upper clamp as controlaround, applied after a pinch.
	 */
	private void controlpinch()
	{
		if (omtext.getScaleX() >= 10) {
			omtext.setScaleX(10);

		}
		if (omtext.getScaleY() >= 10) {
			omtext.setScaleY(10);

		}
	}
	
	
	public GroupSticker Gettext()

	{
		return omtext;
	}

	/**
	 * Current as of the last Kiemsoatanh call.
	 */
	public Polygon getBound() {

		return hinhchunhatbaoquanhsticker;
	}
	 
	/**
	 * Resizes the sprite and sticker actor to the texture and places the actor at (-w/2, -h/2)
	 * with its origin at its center, so its middle lies on the inner group's origin used by
	 * rotation and scaling. With Boquathe it copies the outer position, inner geometry, transform,
	 * tint and effect fields; otherwise resetthuoctinh restores defaults. Only the reset path ends
	 * with Kiemsoatanh.
	 */
	public void settexxturemoichostickercu(Texture tex,final	 Mysticker Boquathe)
	{
		// setRegion makes the sprite cover the whole texture, unlike the setTexture call in the
		// other two setters.
		sprite.setRegion(tex);
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprite.setSize(tex.getWidth(), tex.getHeight());
	
		 
		omtext.Getsticker().setSize(sprite.getWidth(), sprite.getHeight());
		omtext.Getsticker().setOrigin(sprite.getWidth()/2.0f, sprite.getHeight()/2.0f);
		omtext.Getsticker().setPosition(-sprite.getWidth()/2.0f, -sprite.getHeight()/2.0f);
		
		
		if (Boquathe!= null) {
			setPosition(Boquathe.getX(),Boquathe.getY());
			omtext.setSize(Boquathe.Gettext().getWidth(),Boquathe.Gettext().getHeight());
			omtext.setPosition(Boquathe.Gettext().getX(),Boquathe.Gettext().getY());
			omtext.setOrigin(Boquathe.Gettext().getOriginX(),Boquathe.Gettext().getOriginY());
			omtext.setScale(Boquathe.Gettext().getScaleX(),Boquathe.Gettext().getScaleY());
			omtext.setRotation(Boquathe.Gettext().getRotation());
			omtext.Getsticker().setColor(Boquathe.Gettext().Getsticker().getColor());
			omtext.Getsticker().dkmausac= Boquathe.Gettext().Getsticker().dkmausac;
			omtext.Getsticker().hue= Boquathe.Gettext().Getsticker().hue;
			omtext.Getsticker().contra= Boquathe.Gettext().Getsticker().contra;
			omtext.Getsticker().bright= Boquathe.Gettext().Getsticker().bright;
			omtext.Getsticker().color= Boquathe.Gettext().Getsticker().color;
			omtext.Getsticker().dkpixel= Boquathe.Gettext().Getsticker().dkpixel;
			omtext.Getsticker().dkposter= Boquathe.Gettext().Getsticker().dkposter;
			omtext.Getsticker().dkinvert= Boquathe.Gettext().Getsticker().dkinvert;
			omtext.Getsticker().dkgrayscale= Boquathe.Gettext().Getsticker().dkgrayscale;
			omtext.Getsticker().sosha= Boquathe.Gettext().Getsticker().sosha;
			omtext.Getsticker().datshahayko= Boquathe.Gettext().Getsticker().datshahayko;
		} else {
			resetthuoctinh();
		}
		 
	}
	 
	/**
	 * Places this group at Boquathe's scaled center: x 100, width 200 and scale 0.5 give 150. The
	 * inner group gets zero size, position and origin, Boquathe's scale, no rotation, and a white
	 * tint with Boquathe's alpha; effects come from ConfigSticker except sosha. With a null
	 * Boquathe the transform is left as it was.
	 */
	public void settexxturemoichostickercublur(Texture tex,final	 Blursticker Boquathe)
	{
		sprite.setTexture(tex);
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprite.setSize(tex.getWidth(), tex.getHeight());
	
		 
		omtext.Getsticker().setSize(sprite.getWidth(), sprite.getHeight());
		omtext.Getsticker().setPosition(-sprite.getWidth()/2.0f, -sprite.getHeight()/2.0f);
		omtext.Getsticker().setOrigin(sprite.getWidth()/2.0f, sprite.getHeight()/2.0f);
				
		if (Boquathe!= null) {
			setPosition(Boquathe.getX()+Boquathe.getWidth()/2.0f*Boquathe.getScaleX(),Boquathe.getY()+Boquathe.getHeight()/2.0f*Boquathe.getScaleY());
			omtext.setSize(0,0);
			omtext.setPosition(0,0);
			omtext.setOrigin(0,0);
			omtext.setScale(Boquathe.getScaleX(),Boquathe.getScaleY());
			omtext.setRotation(0);
			omtext.Getsticker().setColor(new Color(1,1,1,  Boquathe.getColor().a));
			omtext.Getsticker().dkmausac= ConfigSticker.dkmausac;
			omtext.Getsticker().hue= ConfigSticker.hue;
			omtext.Getsticker().contra= ConfigSticker.contra;
			omtext.Getsticker().bright= ConfigSticker.bright;
			omtext.Getsticker().color= ConfigSticker.color;
			omtext.Getsticker().dkpixel= ConfigSticker.dkpixel;
			omtext.Getsticker().dkposter= ConfigSticker.dkposter;
			omtext.Getsticker().dkinvert= ConfigSticker.dkinvert;
			omtext.Getsticker().dkgrayscale= ConfigSticker.dkgrayscale;
			omtext.Getsticker().sosha= Boquathe.sosha;
			omtext.Getsticker().datshahayko= ConfigSticker.datshahayko;
		} 
		 
	}
	
	
	/**
	 * Same as the blur variant, except that the inner group's size and origin are left as they
	 * were.
	 */
	public void settexxturemoichostickercudraw(Texture tex,final	PixveSticker Boquathe	)
	{
		sprite.setTexture(tex);
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprite.setSize(tex.getWidth(), tex.getHeight());
	
		 
		omtext.Getsticker().setSize(sprite.getWidth(), sprite.getHeight());
		omtext.Getsticker().setPosition(-sprite.getWidth()/2.0f, -sprite.getHeight()/2.0f);
		omtext.Getsticker().setOrigin(sprite.getWidth()/2.0f, sprite.getHeight()/2.0f);
				
		if (Boquathe!= null) {
			setPosition(Boquathe.getX()+Boquathe.getWidth()/2.0f*Boquathe.getScaleX(),Boquathe.getY()+Boquathe.getHeight()/2.0f*Boquathe.getScaleY());
			omtext.setPosition(0,0);
			omtext.setScale(Boquathe.getScaleX(),Boquathe.getScaleY());
			omtext.setRotation(0);
			omtext.Getsticker().setColor(new Color(1,1,1,  Boquathe.getColor().a));
			omtext.Getsticker().dkmausac= ConfigSticker.dkmausac;
			omtext.Getsticker().hue= ConfigSticker.hue;
			omtext.Getsticker().contra= ConfigSticker.contra;
			omtext.Getsticker().bright= ConfigSticker.bright;
			omtext.Getsticker().color= ConfigSticker.color;
			omtext.Getsticker().dkpixel= ConfigSticker.dkpixel;
			omtext.Getsticker().dkposter= ConfigSticker.dkposter;
			omtext.Getsticker().dkinvert= ConfigSticker.dkinvert;
			omtext.Getsticker().dkgrayscale= ConfigSticker.dkgrayscale;
			omtext.Getsticker().sosha= Boquathe.sosha;
			omtext.Getsticker().datshahayko= ConfigSticker.datshahayko;
		} 
		 
	}
	/**
	 * Centers the sticker actor, puts both groups at (0,0), fits the scale, clears rotation, sets
	 * an opaque white tint and the ConfigSticker effect defaults, then refreshes bounds and
	 * handles.
	 */
	public  void resetthuoctinh() {

		omtext.Getsticker().setSize(sprite.getWidth(), sprite.getHeight());
		omtext.Getsticker().setPosition(-sprite.getWidth()/2.0f, -sprite.getHeight()/2.0f);
		omtext.Getsticker().setOrigin(sprite.getWidth()/2.0f, sprite.getHeight()/2.0f);
		
		setPosition(0,0);
		omtext.setPosition(0,0);
		
		// fit the sticker to two thirds of the usable area, by width or by height
		if (sprite.getWidth() / sprite.getHeight() >= ConfigSticker.detectngang * 2.0f / 3.0f / ((1600.0f - ConfigSticker.ADShighDC - 70) * 2.0f / 3.0f)) {
			// The one-argument setScale keeps the aspect ratio by using the same factor on both
			// axes.
			omtext.setScale(ConfigSticker.detectngang * 2.0f / 3.0f / sprite.getWidth());
		} else {
			omtext.setScale((1600.0f - ConfigSticker.ADShighDC - 70) * 2.0f / 3.0f / sprite.getHeight());
		}
		 
		omtext.setRotation(0);
		omtext.Getsticker().setColor(new Color(1,1,1,1));
		omtext.Getsticker().dkmausac= ConfigSticker.dkmausac;
		omtext.Getsticker().hue= ConfigSticker.hue;
		omtext.Getsticker().contra= ConfigSticker.contra;
		omtext.Getsticker().bright= ConfigSticker.bright;
		omtext.Getsticker().color= ConfigSticker.color;
		omtext.Getsticker().dkpixel= ConfigSticker.dkpixel;
		omtext.Getsticker().dkposter= ConfigSticker.dkposter;
		omtext.Getsticker().dkinvert= ConfigSticker.dkinvert;
		omtext.Getsticker().dkgrayscale= ConfigSticker.dkgrayscale;
		omtext.Getsticker().sosha= ConfigSticker.sosha;
		omtext.Getsticker().datshahayko= ConfigSticker.datshahayko;
		
		Kiemsoatanh();
	}
	
 
}
