package app.utils

import au.com.dortelio.entity.UserEntity
import com.google.gson.Gson
import prefs.AppPreferences

/**
 * The signed-in user, read from the preferences that login writes: pref_user_id, pref_user_tkn,
 * pref_centre_id, pref_user_type, pref_centre_name, pref_user_name, pref_first_name, pref_surname
 * and pref_user (the user as JSON). A missing value reads as "".
 */
object UserSession {
    private fun read(key: String): String = AppPreferences.preferences?.getString(key, "") ?: ""

    @JvmStatic
    fun getUserId(): String = read("pref_user_id")

    /** A parent's id is their user id. */
    @JvmStatic
    fun parentId(): String = read("pref_user_id")

    @JvmStatic
    fun getToken(): String = read("pref_user_tkn")

    @JvmStatic
    fun getCentreId(): String = read("pref_centre_id")

    @JvmStatic
    fun getCentreName(): String = read("pref_centre_name")

    @JvmStatic
    fun getUserType(): String = read("pref_user_type")

    @JvmStatic
    fun getUsername(): String = read("pref_user_name")

    /** The signed-in parent's name (the user's own name). */
    @JvmStatic
    fun getParentName(): String = read("pref_user_name")

    /** The signed-in staff member's name (the user's own name). */
    @JvmStatic
    fun getStaffName(): String = read("pref_user_name")

    @JvmStatic
    fun getFirstName(): String = read("pref_first_name")

    @JvmStatic
    fun getSurname(): String = read("pref_surname")

    @JvmStatic
    fun getUser(): UserEntity? = Gson().fromJson(read("pref_user"), UserEntity::class.java)
}
