/*
 * Serves coupons and terms from the remote API on the injected I/O dispatcher. getCoupons emits
 * the raw fetched items into the shared flow, which getCoupon reads to find a code without a new
 * request, so a list must be emitted first. getTerms requests terms in a language picked from the
 * device country and turns every failure into empty terms.
 */
package gr.garrorel.coupons.data

import com.google.gson.GsonBuilder
import gr.garrorel.core.annotations.LanguageCode
import gr.garrorel.coupons.data.local.RemoteCouponListStateFlow
import gr.garrorel.coupons.data.model.response.RemoteCoupon.Companion.COUPON_TYPE_DISCOUNT
import gr.garrorel.coupons.data.model.response.RemoteCoupon.Companion.COUPON_TYPE_GIFT
import gr.garrorel.coupons.data.model.response.RemoteTerms
import gr.garrorel.coupons.data.remote.CoralApi
import gr.garrorel.coupons.domain.entities.Coupon
import gr.garrorel.coupons.domain.entities.Terms
import gr.garrorel.coupons.domain.repositories.CouponRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import java.util.Locale

class CouponRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val remoteCouponListStateFlow: RemoteCouponListStateFlow
) : CouponRepository {

    /**
     * Lenient so slightly malformed terms JSON still parses; it is built on first use.
     */
    private val gson by lazy { GsonBuilder().setLenient().create() }

    /**
     * This is the locale's country, not its language, read once at construction; in the mapping
     * below only "US" picks English, so en_GB, with country "GB", gets Greek.
     */
    private val deviceLang = Locale.getDefault().country

    private val languageId =
        when (deviceLang) {
            "GR" -> LanguageCode.GREEK
            "US" -> LanguageCode.ENGLISH
            else -> LanguageCode.GREEK
        }

    override suspend fun getCoupons(): List<Coupon> =
        withContext(ioDispatcher) {

            // The raw list, null included, is emitted before mapping so getCoupon can find codes
            // without a new request. A coupon of another type than the two known ones is left
            // out, so the others still show.
            coralApi.fetchRemoteCouponList().items.also { list -> remoteCouponListStateFlow.emit(list) }
                ?.let { list ->
                    list.filter { it.couponType == COUPON_TYPE_DISCOUNT || it.couponType == COUPON_TYPE_GIFT }
                        .map { it.toCoupon() }
                }
                ?: emptyList()
        }

    override suspend fun getCoupon(code: String): Coupon =
        withContext(ioDispatcher) {

            val list = remoteCouponListStateFlow.first()

            // Null entries or null codes never match and the first match wins; a null list or no
            // match reaches the throw below.
            val coupon = list?.firstOrNull { it?.couponCode == code }?.toCoupon()

            coupon ?: throw IllegalArgumentException("No coupon found with code $code")

        }

    override suspend fun getTerms(code: String): Terms =

        withContext(ioDispatcher) {
            try {

                coralApi.fetchRemoteTerms(code, languageId).let {

                    if (it.isSuccessful) {

                        // A null body becomes empty text and so takes the fallback below.
                        val body = it.body()?.string() ?: ""

                        if (body.isNotEmpty()) {

                            val terms = gson.fromJson(body, RemoteTerms::class.java)

                            return@withContext terms.toTerms()

                        }

                        // Each fallback uses a null response, which toTerms maps to empty text, so
                        // callers get empty terms instead of an error.
                        RemoteTerms(false, null, null).toTerms()

                    } else

                        RemoteTerms(false, null, null).toTerms()
                }

            } catch (e: HttpException) {

                RemoteTerms(false, null, null).toTerms()

            } catch (e: Exception) {

                RemoteTerms(false, null, null).toTerms()
            }
        }
}
