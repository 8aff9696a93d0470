package gr.garrorel.core.framework

import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a build signed with test keys, or an su binary or the
 * Superuser app in one of the usual places.
 */
object RootChecker {

    private val SU_PATHS = listOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
}
