/*
 * Adds a header, whose name and Bearer value come from the App instance, to every request passing
 * through OkHttp, then sends the rebuilt request down the chain.
 */
package app.auth

import android.app.Application
import com.queenbaster.rlcraftpackmod.App
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AuthInterceptor(private val application: Application) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        // Adding token to request header
        val builder: Request.Builder = original.newBuilder()

        val app = application as App
        // addHeader appends, so an existing header of the same name is kept alongside this one.
        builder.addHeader(
            app.secretKeyName,
            "Bearer " + app.secretKeyValue
        )
        val request: Request = builder.build()
        return chain.proceed(request)
    }
}
