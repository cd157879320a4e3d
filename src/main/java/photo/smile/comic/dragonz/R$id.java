/*
 * Maps view names to integer Android resource ids; every field is a non-final static int, so any
 * code can reassign them while the app runs.
 */
package photo.smile.comic.dragonz;

public final class R$id
{
  public static int cancelapp = 2131230817;
  public static int cancelappr = 2131230818;
  public static int creditOK = 2131230830;
  public static int exitpre = 2131230879;
  public static int getitpre = 2131230893;
  public static int getitprer = 2131230894;
  public static int intu1ok = 2131230916;
  public static int intu2OK = 2131230918;
  public static int intu3OK = 2131230923;
  public static int nativead_view = 2131230949;
  public static int nativead_view2 = 2131230950;
  public static int okrateapps = 2131230958;
  public static int star1 = 2131231016;
  public static int star2 = 2131231017;
  public static int star3 = 2131231018;
  public static int star4 = 2131231019;
  public static int star5 = 2131231020;
}
