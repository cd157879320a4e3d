/*
 * Maps layout names to integer Android resource ids, stored as non-final static ints.
 */
package photo.smile.comic.dragonz;

public final class R$layout
{
  public static int adsrieng = 2131427357;
  public static int credit = 2131427360;
  public static int exit = 2131427362;
  public static int instu1 = 2131427367;
  public static int instu2 = 2131427368;
  public static int instu3 = 2131427369;
  public static int nativeads = 2131427371;
  public static int nativeads2 = 2131427372;
  public static int rate = 2131427379;
}
