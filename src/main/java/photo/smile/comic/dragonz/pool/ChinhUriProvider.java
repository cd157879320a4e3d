/*
 * Builds a content URI for a file through the androidx FileProvider with the given authority, and
 * falls back to a plain file URI if that call throws anything.
 */
package photo.smile.comic.dragonz.pool;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ChinhUriProvider {
    public static Uri getUriForFile(Context context, String authority, File file){
        try{
            return FileProvider.getUriForFile(context,authority,file);
        }catch (Throwable e){
            return Uri.fromFile(file);
        }
    }
}
