/*
 * Resolves a Uri to a File. File Uris convert directly, and content Uris are queried. On Android Q
 * and later the content is copied into the external cache directory, while older versions use the
 * path in the DATA column. Other schemes, or an empty cursor, give null.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.MediaStore
import androidx.core.net.toFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.random.Random

fun Uri.convertFile(context: Context): File? {
    var file: File? = null
    when (this.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val cursor: Cursor? = context.contentResolver.query(this, null,
                null, null, null)
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // android.os.FileUtils.copy below needs API 29, which this check also
                        // guarantees.
                        val inputStream: InputStream? = context.contentResolver.openInputStream(this)
                        val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                            ?.let { File(it).name }
                        if (inputStream != null) {
                            // A random number from 0 to 9998 is prefixed to the display name; for
                            // example, 42 and photo.jpg give 42photo.jpg.
                            file = File(context.externalCacheDir?.absolutePath, Random.nextInt(0, 9999).toString() + displayName)
                            // Both streams are closed by use after the copy, even if copying
                            // throws.
                            inputStream.use { FileOutputStream(file).use { fos -> FileUtils.copy(inputStream, fos) } }
                        }
                    } else {
                        // The DATA column is read before Android Q; a provider without it gives index
                        // -1 here, and no file.
                        val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (index >= 0) file = File(cursor.getString(index))
                    }
                }
            }
        }
        ContentResolver.SCHEME_FILE -> {
            file = toFile()
        }
        else -> {}
    }
    return file
}
