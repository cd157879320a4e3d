package photo.smile.comic.dragonz.lopabandau;

/**
 * Holds one static, mutable limit read across the app.
 */
public class ConfigBanDau {

    public static int Gioihansoluonganhluu = 20; /** MaxSaves
    khong vuot qua 20 **/

    public ConfigBanDau() {

    }


}
