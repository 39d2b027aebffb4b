/*
 * Process-wide holder of the shared preferences and their editor. Both are null until set.
 */
package prefs

import android.content.SharedPreferences

/** The app's one preferences file, opened by MyApplication.attachBaseContext. */
class AppPreferences {
    companion object {
        @JvmField
        var preferences: SharedPreferences? = null

        @JvmField
        var editor: SharedPreferences.Editor? = null

        /**
         * editor!! throws NullPointerException if the editor was never set.
         */
        fun setString(key: String, value: String?) {
            editor!!.putString(key, value).apply()
        }
    }
}
