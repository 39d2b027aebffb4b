package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import au.com.dortelio.services.FileUploadService
import au.com.dortelio.services.SignatureUploadService
import okhttp3.ResponseBody
import upload.UploadResultReceiver
import java.io.ByteArrayOutputStream
import java.io.IOException

/** Uploads of signatures, and reading of a server body as text. */
object ImageUploader {
    /** Uploads the signature as a JPEG at 40 % of its height; receiver gets its URL (intent_upload_service_media_url). */
    fun uploadSignature(context: Context, bitmap: Bitmap, receiver: UploadResultReceiver.Receiver) {
        val height = bitmap.height * 40 / 100
        val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width * height / bitmap.height, height, false)
        val stream = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        FileUploadService.cancelled = false
        val resultReceiver = UploadResultReceiver(Handler())
        resultReceiver.callback = receiver
        val intent = Intent(context, SignatureUploadService::class.java)
        intent.putExtra("intent_upload_service_sign", stream.toByteArray())
        intent.putExtra("intent_upload_service_media_url", null as String?)
        intent.putExtra("intent_upload_service_receiver", resultReceiver)
        context.startService(intent)
    }

    /** Reads body as text and hands it to listener on the activity's thread; false and null when it can't be read or is null (a refused call). */
    fun readResponse(activity: Activity, body: ResponseBody?, listener: ResultListener) {
        val text = try {
            body?.string()
        } catch (e: IOException) {
            null
        }
        activity.runOnUiThread { listener.onResult(text != null, text) }
    }

    interface ResultListener {
        fun onResult(result: Boolean, data: String?)
    }
}
