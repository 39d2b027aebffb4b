package app.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import au.com.dortelio.mvvm.base.BaseActivity
import au.com.dortelio.ui.browser.WebViewActivity

/** Opens web pages and media in the in-app browser, and builds the media picker intent. */
object MediaHelper {
    /** Opens url in the in-app browser; print offers printing it. */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context, url: String?, title: String, print: Boolean = false) {
        open(context, url ?: "", title, "", print)
    }

    /** Opens a media item's URL; post is shown as the page title. */
    @JvmStatic
    fun openMedia(context: Context, url: String?, post: String?) {
        open(context, url ?: "", post ?: "", "")
    }

    /** Opens a post's custom program page by its program id. */
    @JvmStatic
    fun openCustomProgram(activity: BaseActivity, programId: String?) {
        open(activity, "", "", programId ?: "")
    }

    /** An intent that picks images from the device; multiple allows choosing more than one. */
    @JvmStatic
    fun createIntent(activity: FragmentActivity, multiple: Boolean): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    private fun open(context: Context, url: String, title: String, customProgram: String, print: Boolean = false) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("intent_web_url", url)
        intent.putExtra("intent_web_title", title)
        intent.putExtra("intent_web_custom_program", customProgram)
        intent.putExtra("intent_web_print", print)
        context.startActivity(intent)
    }
}
