/*
 * Keeps program-wide settings as public static mutable fields that any class can read and write
 * directly, and provides Luuanh, which saves a Pixmap in libGDX's CIM format. Luuanh prepares the
 * target one step at a time: it creates the parent folders, then the file, then tries an empty
 * write, and only then writes the image.
 */
package photo.smile.comic.dragonz.toolsall.toolnho;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.IOException;

public  class Config {
	 public static boolean mt		= false;
	 public static boolean loading			= false;
	 public static boolean loadbanergiuachung		= false;
	 public static boolean trenandroid6		= false;
	 public static int zoom_size			= 3;
	 public static int Minsize				= 850;
	 public static float Menuopthigh		= 60;
	 public static float Subhigh			= 45;
	 public static int Maxsize				= 1756;
	 public static float tyledaocat			= 0f;
	 public static boolean phachinh			= true;
	 public static int sodiemtrenmimat		= 204;
	 public static float VITRIMENU			= 0;
	 public static float TOADOTAMYMOI	= 0;
	 public static int Adshigh = 0;
	 public static int Bamuoi				= 30;
	 public static boolean CATHAI			= true;
	 public static int detectngang			= 400;

	  public static boolean 	pressmat			= true;
	  public static float 	spacepoint			= 50;
	  public static float 	spaceactor			= 5;
	  public static float 	timeuout			= 0.4f;
	  public static void Luuanh (FileHandle handle , Pixmap pixmap ) {
		  // Triggers when the parent is missing or is a plain file, and mkdirs cannot replace such
		  // a file.
		  if(!handle.file().getParentFile().exists() || !handle.file().getParentFile().isDirectory())
		  {
			  handle.file().getParentFile(). mkdirs ();
		  }
		
		    
			if(!handle.file().exists())
			{
				try {
					handle.file().createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(!handle.file().exists())
			{
				try {
					handle.writeBytes(new byte[0], false);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			
			// Writes only if an earlier step produced the file; otherwise nothing is saved and the
			// errors are only printed.
			if(handle.file().exists()){  PixmapIO.writeCIM(handle, pixmap);
			}
			
		}
}
