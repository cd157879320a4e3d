/*
 * Holds the user-facing text for buttons, dialogs and notices as public static Strings with
 * English defaults. None of the fields is final, so any code can reassign them at runtime, and
 * every later read returns the new text. Because they are plain shared statics, a change made
 * anywhere is seen everywhere, and no copy of the old value is kept.
 */
package photo.smile.comic.dragonz.toolsall.toolnho;

public  class Configtext {
	public static String buton_back="Back";
	 public static String buton_home="Home";
	 public static String buton_next="Next";
	 public static String buton_save="Save";
	 public static String buton_eye="Eyes";
	 public static String buton_final="Final";
	 public static String buton_show="Show";
	 public static String buton_rotate="Rotate";
	 public static String buton_flip="Flip";
	 public static String buton_Contrast="Contrast";
	 public static String buton_Brightness="Brightness";
	 public static String buton_color="Color";
	 public static String buton_sticker="Sticker";
	 public static String buton_ima="Image";
	 public static String buton_text="Text";

	 public static String buton_cat="Crop";
	 public static String buton_draw="Draw";

	 public static String buton_reset="Reset";
	 public static String buton_setting="Setting";
	 public static String buton_Fx="Fx";

	 public static String lopnoiHelp="Help ?";
	 public static String lopnoicalcu="Calculating....";
	 public static String lopnoishare="Share";

	 public static String diayes="Yes";
	 public static String diano="No";

	 public static String diaexit="Come back to HomeScreen";
	 public static String diaexitsure="Are you sure ?? ";

	 public static String buton_overlay="Overlay";
	 public static String buton_mode="Mode";

	 public static String buton_abj="Adjust";
	 public static String button_list="List";
	 public static String load="Loading";
	 public static String canhbaocamera="Camera not available!";
	 
	 /**
	  * Unlike its neighbours this value is an image file name, not display text, so changing it
	  * changes which file is referred to rather than any label.
	  */
	 public static String anhfls ="splash.png";
	 
	 
	 public static String diagohome="Start!";
	 public static String diasave_share="Share";
		public static String diasave_cancel="Cancel";
		public static String diasave="Save and Share";
		public static String diasave_format="Format: ";

		public static String diachoihaiba_hai="2-eyes";
		public static String diachoihaiba_ba="3rd-eye";

}
