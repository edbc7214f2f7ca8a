/*
 * Stores the signed-in User in app-private SharedPreferences as JSON, converted by a Moshi adapter
 * taken from Koin, and caches it in memory. getUser reads storage only while the cached user is
 * null, so later changes must go through saveUser, which updates the cache and commits
 * synchronously. A separate flag reports the first login once.
 */
package app.session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi

object UserPrefs {

    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    private val SP_USER = "sp_user"
    private val SP_IS_FIRST_LOGIN = "sp_is_first_login"

    var user: User? = null

    fun getUser(context: Context): User? {
        if (this.user == null) {
            val string = getPrefs(context).getString(SP_USER, null)
            user = string?.let {
                KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
                    .adapter(User::class.java)
                    .fromJson(it)
            }
        }
        return user
    }

    fun saveUser(context: Context, user: User) {
        this.user = user
        getPrefs(context)
            .edit()
            .putString(SP_USER, KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter(User::class.java).toJson(user))
            .commit()
    }

    /**
     * Returns true only while the flag is absent or true, then stores false, so every later call
     * returns false.
     */
    fun consumeFirstLogin(context: Application): Boolean {
        val firstLogin = getPrefs(context).getBoolean(SP_IS_FIRST_LOGIN, true)
        if (firstLogin) {
            getPrefs(context).edit().putBoolean(SP_IS_FIRST_LOGIN, false).apply()
        }
        return firstLogin
    }

}
