package photo.smile.comic.dragonz.pool;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class GetPathui {
	/**
	 * The file-system path of a picked image: file URIs give their path, document URIs are
	 * resolved through their provider, content URIs through the _data column. Null when the URI
	 * names no file; the callers catch what fails.
	 */
	public static String laypathhon19coda(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String id = DocumentsContract.getDocumentId(uri);
			String[] split = id.split(":");
			switch (uri.getAuthority()) {
				case "com.android.externalstorage.documents":
					return "primary".equalsIgnoreCase(split[0]) ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
				case "com.android.providers.downloads.documents":
					if (id.startsWith("raw:")) {
						return id.substring(4);
					}
					if (!id.matches("\\d+")) {
						return laycotdata(context, uri, null, null);
					}
					return laycotdata(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
				case "com.android.providers.media.documents":
					return laycotdata(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{split[1]});
				default:
					return null;
			}
		}
		return laycotdata(context, uri, null, null);
	}

	private static String laycotdata(Context context, Uri uri, String selection, String[] args) {
		try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		}
		return null;
	}
}
