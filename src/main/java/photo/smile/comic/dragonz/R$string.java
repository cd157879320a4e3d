/*
 * Maps string resource names to integer Android resource ids.
 */
package photo.smile.comic.dragonz;

public final class R$string
{
  public static int banner_ad_unit_id = 2131558433;
  public static int inter_ad_unit_id = 2131558464;
  public static int native_ad_unit_id = 2131558467;
  public static int native_ad_unit_id2 = 2131558468;
}
