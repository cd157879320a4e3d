/*
 * Builds a libGDX FrameBuffer with a depth buffer and exposes its color texture as a
 * TextureRegion. Construction goes through createWithRetry, which calls createbf up to thirteen
 * times. Each createbf call tries RGBA8888, then RGBA4444, then RGB565. All three anonymous
 * FrameBuffer subclasses capture keepTexture, so disposing the buffer can leave the color texture
 * alive, and the region then stays usable after dispose.
 */
package photo.smile.comic.dragonz.toolsall.zzzzzz;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public class Mybuffer {
	/**
	 * Set by each successful createbf; read by the constructor, dispose and getbufer.
	 */
	private FrameBuffer buffer;
	 /**
	  * Wraps the whole color texture of the buffer built at construction and is never rebuilt
	  * afterwards.
	  */
	 private TextureRegion region;;
	 
	 /**
	  * Order matters: the buffer must exist before the region can read its color texture. If every
	  * creation attempt fails, the exception leaves this constructor and no object is made.
	  */
	 public Mybuffer( int newWidth, int newHeight, final boolean keepTexture ){
		 createWithRetry( newWidth, newHeight, keepTexture );
			 region = new TextureRegion( buffer.getColorBufferTexture() );
			 
		 }

	     /**
	      * Catches any Throwable, errors included, and repeats the same call with unchanged
	      * arguments. A failure that persists therefore costs twelve full retries before the last
	      * attempt's exception propagates.
	      */
	     private void createWithRetry( int newWidth, int newHeight, final boolean keepTexture )
	     {
	          try
	          {
	               createbf( newWidth, newHeight, keepTexture );
	          }
	          catch( Throwable t )
	          {
	               try
	               {
	                    createbf( newWidth, newHeight, keepTexture );
	               }
	               catch( Throwable e )
	               {
	                    try
	                    {
	                         createbf( newWidth, newHeight, keepTexture );
	                    }
	                    catch( Throwable tt )
	                    {
	                         try
	                         {
	                              createbf( newWidth, newHeight, keepTexture );
	                         }
	                         catch( Throwable ett )
	                         {
	                              try
	                              {
	                                   createbf( newWidth, newHeight, keepTexture );
	                              }
	                              catch( Throwable ettt )
	                              {
	                                   try
	                                   {
	                                        createbf( newWidth, newHeight, keepTexture );
	                                   }
	                                   catch( Throwable ettqqq )
	                                   {
	                                        try
	                                        {
	                                             createbf( newWidth, newHeight, keepTexture );
	                                        }
	                                        catch( Throwable ettqsaqaq )
	                                        {
	                                             try
	                                             {
	                                                  createbf( newWidth, newHeight, keepTexture );
	                                             }
	                                             catch( Throwable ettqsassssaq )
	                                             {
	                                                  try
	                                                  {
	                                                       createbf( newWidth, newHeight, keepTexture );
	                                                  }
	                                                  catch( Throwable ettqsasssdfdfsdfdsaq )
	                                                  {
	                                                       try
	                                                       {
	                                                            createbf( newWidth, newHeight, keepTexture );
	                                                       }
	                                                       catch( Throwable ettqsasssqw22222aq )
	                                                       {
	                                                            try
	                                                            {
	                                                                 createbf( newWidth, newHeight, keepTexture );
	                                                            }
	                                                            catch( Throwable ettqsasssqw33333aq )
	                                                            {
	                                                                 try
	                                                                 {
	                                                                      createbf( newWidth, newHeight, keepTexture );
	                                                                 }
	                                                                 catch( Throwable ettqsasssqw44444aq )
	                                                                 {
	                                                                      // The thirteenth attempt is not guarded, so whatever
	                                                                      // it throws reaches the caller.
	                                                                      createbf( newWidth, newHeight, keepTexture );
	                                                                 }
	                                                            }
	                                                       }
	                                                  }
	                                             }
	                                        }
	                                   }
	                              }
	                         }
	                    }
	               }
	          }

	     }

	     // Falls back to lower-precision color formats when the preferred one is unsupported.
	     private void createbf( int newWidth, int newHeight, final boolean keepTexture )
	     {
	          // Only IllegalStateException moves on to the next format; any other failure goes
	          // straight back to createWithRetry.
	          try
	          {
	               // The true argument requests a depth attachment, and returning here skips the
	               // fallback formats.
	               buffer = new FrameBuffer( Pixmap.Format.RGBA8888, newWidth, newHeight, true ) {
	                    @Override
	                    protected void disposeColorTexture( Texture colorTexture )
	                    {
	                         // With keepTexture set, dispose frees the frame buffer but not its
	                         // color texture. That texture stays valid for region and must then be
	                         // disposed by whoever holds it.
	                         if( !keepTexture )
	                              super.disposeColorTexture( colorTexture );
	                    }
	               };
	               return;
	          }
	          catch( IllegalStateException t )
	          {
	               try
	               {
	                    // A lower-precision fallback that still keeps an alpha channel, at four
	                    // bits per component.
	                    buffer = new FrameBuffer( Pixmap.Format.RGBA4444, newWidth, newHeight, true ) {
	                         @Override
	                         protected void disposeColorTexture( Texture colorTexture )
	                         {
	                              if( !keepTexture )
	                                   super.disposeColorTexture( colorTexture );
	                         }
	                    };
	                    return;
	               }
	               catch( IllegalStateException e )
	               {
	                    // The last format tried, with no alpha channel; if it also fails, its
	                    // IllegalStateException goes to createWithRetry.
	                    buffer = new FrameBuffer( Pixmap.Format.RGB565, newWidth, newHeight, true ) {
	                         @Override
	                         protected void disposeColorTexture( Texture colorTexture )
	                         {
	                              if( !keepTexture )
	                                   super.disposeColorTexture( colorTexture );
	                         }
	                    };
	                    return;
	               }
	          }
	     }
	 
	 /**
	  * Frees the frame buffer, and releases the color texture too only when keepTexture was false.
	  */
	 public void dispose(){
		 buffer.dispose();
	}
	 
	/**
	 * Returns the same region object every time, built once in the constructor.
	 */
	public TextureRegion getRegion(){
		return region; 
	}
	 
	 /**
	  * Returns the live FrameBuffer rather than a copy, so disposing it through this reference has
	  * the same effect as dispose.
	  */
	 public FrameBuffer getbufer(){
			return buffer; 
		}

}
