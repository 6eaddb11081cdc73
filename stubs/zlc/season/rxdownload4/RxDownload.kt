/**
 * Stand-in for RxDownload4 (not served by Maven Central): String.download() fetches the URL with OkHttp into the app's
 * download folder (external files "Download", else the files folder), emitting Progress as bytes arrive, and completes
 * when the file is in place; String.file() is where that file is (named after the URL's last path segment).
 */
package zlc.season.rxdownload4

import android.app.Application
import android.os.Environment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.net.URLDecoder

/** Bytes written so far and the length the server announced (-1 when unknown). */
class Progress(val downloadSize: Long = 0L, val totalSize: Long = 0L)

private val client: OkHttpClient by lazy { OkHttpClient() }

/** The running application, found the way the framework keeps it (no Context is passed to these functions). */
private fun application(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

private fun saveDir(): File {
    val app = application()
    return app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.filesDir
}

private fun String.fileName(): String {
    val name = substringBefore('?').substringBefore('#').substringAfterLast('/')
    return if (name.isEmpty()) hashCode().toString() else URLDecoder.decode(name, "UTF-8")
}

fun String.file(): File = File(saveDir(), fileName())

fun String.download(): Flowable<Progress> {
    val url = this
    return Flowable.create(FlowableOnSubscribe<Progress> { emitter: FlowableEmitter<Progress> ->
        val target = url.file()
        target.parentFile?.mkdirs()
        val call = client.newCall(Request.Builder().url(url).build())
        emitter.setCancellable { call.cancel() }
        call.execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP " + response.code() + " for " + url)
            }
            val body = response.body() ?: throw IOException("empty response for $url")
            val total = body.contentLength()
            val temp = File(target.path + ".download")
            var done = 0L
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        emitter.onNext(Progress(done, total))
                    }
                }
            }
            if (!temp.renameTo(target)) {
                temp.copyTo(target, true)
                temp.delete()
            }
        }
        emitter.onComplete()
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
}
